package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the EJS runtime's ControlButton: a JButton with an image and an action. */
public class ControlButton extends ControlSwing {
  public ControlButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> act("action"));
  }

  protected void set(String property, Object value) {
    if ("image".equals(property)) {
      ((JButton) component).setIcon(new ImageIcon(ResourceLoader.getURL(value.toString())));
    } else {
      super.set(property, value);
    }
  }
}
