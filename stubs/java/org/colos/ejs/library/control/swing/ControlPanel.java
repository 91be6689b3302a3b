package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/** Stand-in for the EJS runtime's ControlPanel: a JPanel. */
public class ControlPanel extends ControlSwing {
  public ControlPanel() { super(new JPanel()); }
}
