package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the EJS runtime's ControlImage2D: an ElementImage whose file ResourceLoader finds. */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  protected void set(String property, Object value) {
    if ("imageFile".equals(property)) {
      ((ElementImage) element).image = new ImageIcon(ResourceLoader.getURL(value.toString())).getImage();
    } else {
      super.set(property, value);
    }
  }
}
