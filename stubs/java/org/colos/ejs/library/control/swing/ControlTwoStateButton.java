package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * Stand-in for the EJS runtime's ControlTwoStateButton: its variable gives the state; on, it shows
 * textOn and a click runs actionOn; off, textOff and actionOff.
 */
public class ControlTwoStateButton extends ControlSwing {
  private boolean on = true;
  private String textOn = "";
  private String textOff = "";

  public ControlTwoStateButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> act(on ? "actionOn" : "actionOff"));
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = b(value); break;
      case "textOn": textOn = value.toString(); break;
      case "textOff": textOff = value.toString(); break;
      default: super.set(property, value); return;
    }
    ((JButton) component).setText(on ? textOn : textOff);
  }
}
