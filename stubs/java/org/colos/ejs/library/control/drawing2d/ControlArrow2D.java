package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** Stand-in for the EJS runtime's ControlArrow2D: an ElementArrow with its extra (tail) colour. */
public class ControlArrow2D extends ControlElement2D {
  public ControlArrow2D() { super(new ElementArrow()); }

  protected void set(String property, Object value) {
    if ("extraColor".equals(property)) {
      ((ElementArrow) element).extraColor = color(value);
    } else {
      super.set(property, value);
    }
  }
}
