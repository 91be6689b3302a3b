package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Stand-in for the EJS runtime's ControlFrame: a window (title, size, location, resizable,
 * visible) whose content pane holds the child elements. Captured by an applet, its content shows
 * in the applet and the frame holding the applet takes the window's properties.
 */
public class ControlFrame extends ControlSwing {
  private final JFrame frame;
  private final Container content;
  private Frame window;

  public ControlFrame() {
    super(new JFrame());
    frame = (JFrame) component;
    content = frame.getContentPane();
    window = frame;
  }

  protected Container container() { return content; }

  protected void set(String property, Object value) {
    switch (property) {
      case "title": window.setTitle(value.toString()); break;
      case "size": window.setSize(ints(value)[0], ints(value)[1]); break;
      case "location": window.setLocation(ints(value)[0], ints(value)[1]); break;
      case "resizable": window.setResizable(b(value)); break;
      case "visible": window.setVisible(b(value)); break;
      default: super.set(property, value);
    }
  }

  @SuppressWarnings("removal")
  public void capture(JApplet applet, Frame host) {
    applet.setContentPane(content);
    frame.dispose();
    window = host;
  }
}
