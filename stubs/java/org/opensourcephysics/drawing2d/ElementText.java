package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** Stand-in for the OSP ElementText: a text CENTERED on its place, or with its NORTH or SOUTH edge there. */
public class ElementText extends Element {
  public String text = "";
  public Font font = new Font("Dialog", Font.PLAIN, 12);

  protected void draw(Graphics2D g, PlottingPanel2D p) {
    g.setFont(font);
    g.setColor(lineColor);
    FontMetrics fm = g.getFontMetrics();
    int base = p.yPix(worldY());
    base += "NORTH".equals(position) ? fm.getAscent() : "SOUTH".equals(position) ? -fm.getDescent()
        : (fm.getAscent() - fm.getDescent()) / 2;
    g.drawString(text, p.xPix(worldX()) - fm.stringWidth(text) / 2, base);
  }
}
