package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/** Stand-in for the EJS runtime's ControlText2D: an ElementText with its text and font. */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  protected void set(String property, Object value) {
    ElementText text = (ElementText) element;
    switch (property) {
      case "text": text.text = value.toString(); break;
      case "font": text.font = font(value); break;
      default: super.set(property, value);
    }
  }
}
