package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the EJS runtime's EjsControl: the table of a view's variables and its elements by
 * name. update() sends the model's values (propagateValues) and refreshes every element's bound
 * properties; a variable changed in the view is read back into the model (read) when it was
 * registered with addListener. Actions name a method of a target ("_model.method()"), of
 * "_simulation" when they name none.
 */
public abstract class EjsControl {
  /** A variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Value> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String simName, Frame frame) {
    this.simulation = simulation;
  }

  public abstract void propagateValues();

  public abstract void read(String name);

  public abstract void blockVariable(String name);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  /** No user codebase is used by this stand-in: resources come through ResourceLoader. */
  public void setUserCodebase(URL codebase) { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String name) { listeners.add(name); }

  public void setValue(String name, Object value) { variables.put(name, new Value(value)); }

  public Value getValue(String name) { return variables.get(name); }

  public boolean getBoolean(String name) { return (Boolean) getValue(name).getObject(); }

  public int getInt(String name) { return ((Number) getValue(name).getObject()).intValue(); }

  public double getDouble(String name) { return ((Number) getValue(name).getObject()).doubleValue(); }

  public String getString(String name) { return String.valueOf(getValue(name).getObject()); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** Gives every plotting panel the simulation's popup menu. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof PlottingPanel2D) {
        ((JComponent) element.getObject()).setComponentPopupMenu(simulation.getPopupMenu());
      }
    }
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void reset() { update(); }

  public void onExit() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** A variable's value, or the value of a method ("_model.method()"). */
  Object value(String expression) {
    return expression.endsWith(")") ? invoke(expression) : getValue(expression).getObject();
  }

  /** A variable changed in the view: blocked while it is set, then read back into the model. */
  void variableChanged(String name, Object value) {
    boolean readBack = updateSimulation && listeners.contains(name);
    if (readBack) blockVariable(name);
    setValue(name, value);
    if (readBack) read(name);
  }

  Object invoke(String action) {
    int dot = action.indexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : action.substring(0, dot));
    try {
      return target.getClass().getMethod(action.substring(dot + 1, action.indexOf('('))).invoke(target);
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(action, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(action, exc);
    }
  }
}
