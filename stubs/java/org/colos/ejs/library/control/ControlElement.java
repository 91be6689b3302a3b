package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EJS runtime's ControlElement: one element of a view and its properties. A value
 * that is a variable's name, or "%name%", binds the property to that variable; "%_model.method()%"
 * binds it to the method's value; an action property names a method; anything else is a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  public abstract Object getObject();

  /** Applies a property's value: a constant's text, or the bound variable's or method's value. */
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (property.toLowerCase().contains("action")) {
      actions.put(property, value);
      return this;
    }
    String bound = value.length() > 1 && value.startsWith("%") && value.endsWith("%")
        ? value.substring(1, value.length() - 1) : control.isVariable(value) ? value : null;
    if (bound != null) bindings.put(property, bound);
    set(property, bound == null ? value : control.value(bound));
    return this;
  }

  void refresh() {
    bindings.forEach((property, bound) -> set(property, control.value(bound)));
  }

  /** The view changed the property: its bound variable, if any, takes the value. */
  protected void changed(String property, Object value) {
    String bound = bindings.get(property);
    if (bound != null && control.isVariable(bound)) control.variableChanged(bound, value);
  }

  /** Runs the action of that property, then the element's second action. */
  protected void act(String property) {
    for (String action : new String[] {actions.get(property), actions.get("_ejs_SecondAction_")}) {
      if (action != null) control.invoke(action);
    }
  }

  protected static double d(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean b(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** "731,498" as {731, 498}. */
  protected static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** A colour by name: "RED", "LIGHTGRAY", "green". */
  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().toUpperCase()
          .replaceAll("(LIGHT|DARK)GRAY", "$1_GRAY")).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + value, exc);
    }
  }

  /** "Dialog,BOLD,12". */
  protected static Font font(Object value) {
    String[] parts = value.toString().split(",");
    return new Font(parts[0], "BOLD".equals(parts[1]) ? Font.BOLD : "ITALIC".equals(parts[1]) ? Font.ITALIC
        : Font.PLAIN, Integer.parseInt(parts[2].trim()));
  }
}
