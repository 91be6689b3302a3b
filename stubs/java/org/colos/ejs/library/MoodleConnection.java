package org.colos.ejs.library;

/**
 * Stand-in for the connection to a Moodle server: it keeps the applet (whose parameters name the
 * course, the user and the upload file) and the simulation it was given, and does no network work.
 */
public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
