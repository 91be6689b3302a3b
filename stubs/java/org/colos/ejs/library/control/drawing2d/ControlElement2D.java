package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the EJS runtime's base of 2D drawing elements: parent (a plotting panel or a
 * group), place, size, look, and dragging; other properties are accepted and ignored. A drag
 * writes the element's x and y back to their variables, and runs its drag action.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.onMove = () -> {
      changed("x", element.x);
      changed("y", element.y);
    };
    element.onDrag = () -> act("dragAction");
  }

  public Object getObject() { return element; }

  protected void set(String property, Object value) {
    switch (property) {
      case "parent":
        Object parent = control.getElement(value.toString()).getObject();
        if (parent instanceof Group) {
          element.group = (Group) parent;
          parent = element.group.panel;
        }
        ((PlottingPanel2D) parent).add(element);
        break;
      case "x": element.x = d(value); break;
      case "y": element.y = d(value); break;
      case "sizeX": element.sizeX = d(value); break;
      case "sizeY": element.sizeY = d(value); break;
      case "scalex": element.scaleX = d(value); break;
      case "scaley": element.scaleY = d(value); break;
      case "transformation": element.angle = d(value); break;
      case "visible": element.visible = b(value); break;
      case "style": element.style = value.toString(); break;
      case "elementposition": element.position = value.toString(); break;
      case "enabledPosition": element.enabledPosition = b(value); break;
      case "movesGroup": element.movesGroup = b(value); break;
      case "sensitivity": element.sensitivity = (int) d(value); break;
      case "fillColor": element.fillColor = color(value); break;
      case "lineColor": element.lineColor = color(value); break;
      default: // accepted and ignored
    }
  }
}
