package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/** Stand-in for the OSP ElementImage: an image stretched over the element's box. */
public class ElementImage extends Element {
  public Image image;

  protected void draw(Graphics2D g, PlottingPanel2D p) {
    Rectangle r = box(p);
    g.drawImage(image, r.x, r.y, r.width, r.height, null);
  }
}
