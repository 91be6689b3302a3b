package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * Stand-in for the OSP ElementArrow: the vector (sizeX·scalex, sizeY·scaley) turned by the
 * transformation's angle, from its place or CENTERED on it, drawn as a rhombus whose head half
 * has the fill colour and whose tail half the extra colour.
 */
public class ElementArrow extends Element {
  public Color extraColor = Color.BLUE;

  protected void draw(Graphics2D g, PlottingPanel2D p) {
    double vx = sizeX * scaleX, vy = sizeY * scaleY, c = Math.cos(angle), s = Math.sin(angle);
    double ux = vx * c - vy * s, uy = vx * s + vy * c;
    boolean centred = "CENTERED".equals(position);
    rhombus(g, p, worldX() - (centred ? ux / 2 : 0), worldY() - (centred ? uy / 2 : 0), ux, uy, fillColor, extraColor);
  }

  /** A rhombus from (x, y) along (vx, vy) in world units, a fifth as wide as it is long. */
  static void rhombus(Graphics2D g, PlottingPanel2D p, double x, double y, double vx, double vy, Color head, Color tail) {
    int x0 = p.xPix(x), y0 = p.yPix(y), x1 = p.xPix(x + vx), y1 = p.yPix(y + vy);
    int mx = (x0 + x1) / 2, my = (y0 + y1) / 2, wx = (y1 - y0) / 10, wy = (x0 - x1) / 10;
    g.setColor(head);
    g.fillPolygon(new Polygon(new int[] {mx + wx, x1, mx - wx}, new int[] {my + wy, y1, my - wy}, 3));
    g.setColor(tail);
    g.fillPolygon(new Polygon(new int[] {mx + wx, x0, mx - wx}, new int[] {my + wy, y0, my - wy}, 3));
  }
}
