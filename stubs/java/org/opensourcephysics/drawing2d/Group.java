package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Stand-in for the OSP Group: its members are placed and shown relative to it. */
public class Group extends Element {
  protected void draw(Graphics2D g, PlottingPanel2D p) { }
}
