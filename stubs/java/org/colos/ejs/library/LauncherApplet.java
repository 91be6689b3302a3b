package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the EJS runtime's LauncherApplet: the applet that holds a model, its simulation and
 * its view, and shows a window of the view inside the page.
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame holding the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * Shows the content of the model's window of that name inside the applet; the frame holding the
   * applet then takes that window's title, size and visibility. With no such frame the window
   * stays on its own.
   */
  public void captureWindow(Model model, String name) {
    Frame host = getParentFrame();
    if (host != null) {
      ((ControlFrame) ((EjsControl) model._getView()).getElement(name)).capture(this, host);
    }
  }
}
