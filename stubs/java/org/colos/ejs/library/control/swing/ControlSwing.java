package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS runtime's base of Swing elements: parent and position (a border layout's
 * side), layout, size, visible and text; other properties are accepted and ignored.
 */
public abstract class ControlSwing extends ControlElement {
  protected final Component component;
  private String position = "center";

  protected ControlSwing(Component component) { this.component = component; }

  public Object getObject() { return component; }

  /** Where child elements go. */
  protected Container container() { return (Container) component; }

  protected void set(String property, Object value) {
    String text = value.toString();
    switch (property) {
      case "parent":
        ((ControlSwing) control.getElement(text)).container().add(component,
            Character.toUpperCase(position.charAt(0)) + position.substring(1));
        break;
      case "position": position = text; break;
      case "layout": container().setLayout(layout(text, container())); break;
      case "size": component.setPreferredSize(new Dimension(ints(value)[0], ints(value)[1])); break;
      case "visible": component.setVisible(b(value)); break;
      case "text": ((AbstractButton) component).setText(text); break;
      // Properties outside this switch, such as background, foreground, font, tooltip or enabled,
      // are ignored here, unlike the EJS runtime, which applies them.
      default: // accepted and ignored
    }
  }

  /** "border", "GRID:rows,columns,hgap,vgap", "HBOX", "FLOW:left|center|right,hgap,vgap". */
  private static LayoutManager layout(String spec, Container container) {
    String[] parts = spec.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "GRID":
        return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
            Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "FLOW":
        return new FlowLayout(Arrays.asList("left", "center", "right").indexOf(parts[1]),
            Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
      // Any other spec, VBOX among them, gives a border layout here, while EJS builds the layout
      // the spec names.
      default: return new BorderLayout();
    }
  }
}
