package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

/** Stand-in for the OSP ElementShape: an ellipse, a RECTANGLE or a ROUND_RECTANGLE. */
public class ElementShape extends Element {
  protected void draw(Graphics2D g, PlottingPanel2D p) {
    Rectangle r = box(p);
    Shape shape = "RECTANGLE".equals(style) ? r
        : "ROUND_RECTANGLE".equals(style) ? new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, 10, 10)
        : new Ellipse2D.Double(r.x, r.y, r.width, r.height);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(lineColor);
    g.draw(shape);
  }
}
