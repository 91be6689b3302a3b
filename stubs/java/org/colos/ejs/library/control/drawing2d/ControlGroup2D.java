package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Group;

/** Stand-in for the EJS runtime's ControlGroup2D: a Group. */
public class ControlGroup2D extends ControlElement2D {
  public ControlGroup2D() { super(new Group()); }
}
