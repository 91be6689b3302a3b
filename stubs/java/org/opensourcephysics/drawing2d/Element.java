package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Stand-in for the OSP 2D drawing library's Element: a drawable of a PlottingPanel2D, placed in
 * world units relative to its group, that may be dragged when its position is enabled.
 */
public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1, scaleX = 1, scaleY = 1, angle;
  public boolean visible = true, enabledPosition, movesGroup;
  public int sensitivity = 5;
  public String style = "", position = "CENTERED";
  public Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  public Group group;
  public PlottingPanel2D panel;
  /** Run after a drag moved this element: carries its position back. */
  public Runnable onMove = () -> { };
  /** Run after this element was dragged: its drag action. */
  public Runnable onDrag = () -> { };

  protected abstract void draw(Graphics2D g, PlottingPanel2D p);

  public double worldX() { return x + (group == null ? 0 : group.worldX()); }

  public double worldY() { return y + (group == null ? 0 : group.worldY()); }

  public boolean shown() { return visible && (group == null || group.shown()); }

  /** The element's box in pixels, centred on its place. */
  protected Rectangle box(PlottingPanel2D p) {
    int w = (int) Math.round(sizeX * scaleX * p.scale(true)), h = (int) Math.round(sizeY * scaleY * p.scale(false));
    return new Rectangle(p.xPix(worldX()) - w / 2, p.yPix(worldY()) - h / 2, w, h);
  }

  /** Whether a pixel is within the element's sensitivity of its box. */
  boolean hit(PlottingPanel2D p, int px, int py) {
    Rectangle r = box(p);
    r.grow(sensitivity, sensitivity);
    return r.contains(px, py);
  }
}
