package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EJS runtime's Model: the base of a simulation's model, with the hooks that
 * Simulation calls and the register of the model's HTML pages.
 */
public abstract class Model {
  private static final Map<String, String> htmlPages = new HashMap<>();

  /** Registers the HTML file (a resource path) of a page, for a locale keyword or "_default_". */
  public static void _addHtmlPageInfo(String pageName, String locale, String title, String link) {
    htmlPages.put(pageName + ":" + locale, link);
  }

  /** The HTML file of a page for a locale keyword, else the page's default one. */
  static String htmlPage(String pageName, String locale) {
    String link = htmlPages.get(pageName + ":" + locale);
    return link != null ? link : htmlPages.get(pageName + ":_default_");
  }

  public Simulation getSimulation() { return _getSimulation(); }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** The applet that started the model, or null. */
  public abstract LauncherApplet _getApplet();

  /** Gives every variable its start value. */
  public abstract void _resetModel();

  /** Computes what the start values imply. */
  public abstract void _initializeModel();

  /** Advances the model one step. */
  public abstract void _stepModel();

  /** Recomputes the fixed relations. */
  public abstract void _updateModel();
}
