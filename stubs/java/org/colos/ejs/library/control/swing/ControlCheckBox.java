package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/** Stand-in for the EJS runtime's ControlCheckBox: a click sets its variable, then runs its action. */
public class ControlCheckBox extends ControlSwing {
  public ControlCheckBox() {
    super(new JCheckBox());
    JCheckBox box = (JCheckBox) component;
    box.addActionListener(e -> {
      changed("variable", box.isSelected());
      act("action");
    });
  }

  protected void set(String property, Object value) {
    if ("variable".equals(property)) {
      ((JCheckBox) component).setSelected(b(value));
    } else {
      super.set(property, value);
    }
  }
}
