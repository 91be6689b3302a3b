package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the EJS runtime's Simulation: it plays a model at a frame rate on the event thread
 * (each frame: the model's steps, its fixed relations, the view's update), resets it, and keeps
 * the locale and the description pages, which its popup menu opens.
 */
public class Simulation {
  public MoodleConnection moodle;
  public VideoUtil videoUtil;

  private Model model;
  private View view;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String, Dimension> pages = new LinkedHashMap<>();
  private final Map<String, JFrame> descriptions = new HashMap<>();
  private final JPopupMenu popupMenu = new JPopupMenu();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  /** Resources come through ResourceLoader's search paths, so the codebase is not kept. */
  public void setCodebase(URL codebase) { }

  /** Whether the editor runs it: this stand-in behaves the same either way. */
  public void setUnderEjs(boolean underEjs) { }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** With autoplay on, a reset starts playing. */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** One frame. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** The second action of every element: the model's fixed relations, then the view. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Stops the simulation and closes its windows. */
  public void onExit() {
    pause();
    descriptions.values().forEach(Window::dispose);
    view.onExit();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the locale-dependent properties of the view; a generated simulation overrides it. */
  protected void setViewLocale() { }

  /** The applet that started the model, or null. */
  public LauncherApplet initMoodle() { return model._getApplet(); }

  /** Adds a page, a window of that size, to the description; shown in the popup menu if asked. */
  public void addDescriptionPage(String name, int width, int height, boolean inMenu) {
    pages.put(name, new Dimension(width, height));
    if (inMenu) {
      JMenuItem item = new JMenuItem(name);
      item.addActionListener(e -> descriptions.get(name).setVisible(true));
      popupMenu.add(item);
    }
  }

  /** Makes the description's windows anew, each with its page's HTML file for the locale. */
  public void recreateDescriptionPanel() {
    descriptions.values().forEach(Window::dispose);
    descriptions.clear();
    pages.forEach((name, size) -> {
      JEditorPane html = new JEditorPane();
      html.setEditable(false);
      try {
        html.setPage(ResourceLoader.getURL(Model.htmlPage(name, localeItem.getKeyword())));
      } catch (IOException exc) {
        html.setText("No page: " + exc.getMessage());
      }
      JFrame window = new JFrame(name);
      window.add(new JScrollPane(html));
      window.setSize(size);
      descriptions.put(name, window);
    });
  }

  public JPopupMenu getPopupMenu() { return popupMenu; }
}
