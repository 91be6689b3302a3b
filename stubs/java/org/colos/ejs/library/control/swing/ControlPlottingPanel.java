package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Stand-in for the EJS runtime's ControlPlottingPanel: a PlottingPanel2D and its world's bounds. */
public class ControlPlottingPanel extends ControlSwing {
  /**
   * No axes or gutters are drawn here, unlike the EJS plotting panel.
   */
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void set(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) component;
    switch (property) {
      case "minimumX": panel.minX = d(value); break;
      case "maximumX": panel.maxX = d(value); break;
      case "minimumY": panel.minY = d(value); break;
      case "maximumY": panel.maxY = d(value); break;
      case "square": panel.square = b(value); break;
      case "interiorBackground": panel.interior = color(value); break;
      default: super.set(property, value);
    }
  }
}
