package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.VectorField;

/** Stand-in for the EJS runtime's ControlVectorField2D: a VectorField, its grid and its data. */
public class ControlVectorField2D extends ControlElement2D {
  public ControlVectorField2D() { super(new VectorField()); }

  protected void set(String property, Object value) {
    VectorField field = (VectorField) element;
    switch (property) {
      case "xcomponent": field.xComponent = (double[][]) value; break;
      case "ycomponent": field.yComponent = (double[][]) value; break;
      case "magnitude": field.magnitude = (double[][]) value; break;
      case "minimumX": field.minX = d(value); break;
      case "maximumX": field.maxX = d(value); break;
      case "minimumY": field.minY = d(value); break;
      case "maximumY": field.maxY = d(value); break;
      case "minimum": field.minimum = d(value); break;
      case "maximum": field.maximum = d(value); break;
      case "length": field.length = d(value); break;
      default: super.set(property, value);
    }
  }
}
