package org.colos.ejs.library;

/**
 * Stand-in for the EJS runtime's View: what a Simulation asks of the view it drives.
 */
public interface View {
  /** Restores the elements' fixed properties and shows the current values. */
  void reset();

  /** Sends the model's values to the elements and redraws them. */
  void update();

  /** Closes the view's own windows. */
  void onExit();
}
