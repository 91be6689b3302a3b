/*
 * Exercises the applet end to end: open() starts it in a window through Browser.open and keeps the
 * applet, window, model and view in fields that every helper reads, so each test calls open first
 * and close() undoes it afterwards. Actions run on the Swing event thread through edt(), and the
 * checks compare the model's arrays and compass values with field(), a second computation of the
 * dipole sum written in a different form. Mouse drags are sent as real events at pixel positions,
 * so expected positions pass through the same world-to-pixel rounding.
 */
package users.dav.wc.em.MagneticBarField_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import browser.Browser;

/** What a user does with the applet, started as the browser stand-in starts it, under a display (Xvfb). */
public class MagneticBarFieldAppletTest {
  private MagneticBarFieldApplet applet;
  private JFrame window;
  private MagneticBarField model;
  private MagneticBarFieldView view;

  /**
   * Browser.open has already run init() and start() on the event thread when it returns, so the
   * model and view read here are built and the simulation is playing.
   */
  private void open(String... parameters) throws Exception {
    applet = new MagneticBarFieldApplet();
    window = Browser.open(applet, parameters);
    model = (MagneticBarField) applet._model;
    view = (MagneticBarFieldView) applet._view;
  }

  @After
  public void close() throws Exception {
    // The null check covers tests that never call open(), such as the one using a local applet;
    // stopping before disposing halts the timer before the window goes.
    if (applet != null) edt(() -> { applet.stop(); window.dispose(); });
  }

  /**
   * invokeAndWait blocks until the action has run, so the assertions that follow see its effects;
   * an exception inside the action reaches the test as a thrown Exception.
   */
  private static void edt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /** The field at (x, y) of the model's dipoles, each of moment m along +x. */
  private double[] field(double x, double y) {
    double bx = 0, by = 0;
    for (double[] dipole : model.dipoles) {
      double rx = x - model.xMagnet - dipole[0], ry = y - model.yMagnet - dipole[1], r = Math.hypot(rx, ry);
      // (3rx²/r² − 1)/r³ equals the model's (3rx² − r²)/r⁵, so agreement checks the formula rather
      // than repeating it; for one dipole at the origin and the point (1, 0), bx = 2m and by = 0.
      bx += model.m * (3 * rx * rx / (r * r) - 1) / Math.pow(r, 3);
      by += model.m * 3 * rx * ry / Math.pow(r, 5);
    }
    return new double[] {bx, by};
  }

  /** The arrow at grid point (i, j) shows the field's direction there. */
  private void assertArrow(int i, int j) {
    // Uses the same grid mapping as computeField: for i = 3, j = 10 with xmax 1.6, nx 21, ymax 1,
    // ny 13, the point is (−1.12, 0.667).
    double[] b = field(-model.xmax + 2 * model.xmax * i / (model.nx - 1), -model.ymax + 2 * model.ymax * j / (model.ny - 1));
    // Arrows are normalised, so only the direction is compared with the reference field.
    assertEquals(Math.atan2(b[1], b[0]), Math.atan2(model.yField[i][j], model.xField[i][j]), 1e-9);
    assertEquals(1, Math.hypot(model.xField[i][j], model.yField[i][j]), 1e-9);
  }

  /** The compass's equilibrium and field value follow the field at its place. */
  private void assertCompass() {
    double[] b = field(model.xCompass, model.yCompass);
    assertEquals(Math.atan2(b[1], b[0]), model.equilibriumTheta, 1e-9);
    // The text is compared after the same %.2f rounding, so both sides must round to the same two
    // decimals.
    assertEquals(String.format("%.2f", Math.hypot(b[0], b[1])), model.fieldValue);
  }

  private void drag(double x0, double y0, double x1, double y1) throws Exception {
    PlottingPanel2D panel = view.vectorFieldPlottingPanel;
    // The three events go in one runnable so no timer frame runs between press, drag and release.
    edt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, x0, y0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, x1, y1);
      mouse(panel, MouseEvent.MOUSE_RELEASED, x1, y1);
    });
  }

  private static void mouse(PlottingPanel2D panel, int id, double x, double y) {
    // xPix and yPix round to whole pixels, which is why the tests expect xWorld(xPix(x)) instead
    // of x itself.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        panel.xPix(x), panel.yPix(y), 1, false, MouseEvent.BUTTON1));
  }

  // ----- the start -----

  @Test
  public void startShowsTheFieldAndTheNeedleSettlesInIt() throws Exception {
    open();
    assertTrue(applet._simulation.isPlaying());
    assertEquals("Bar Magnet", window.getTitle());
    assertEquals(731, window.getWidth());
    assertEquals(498, window.getHeight());
    assertTrue(view.vectorFieldPlottingPanel.isShowing());
    // The view's field element holds the model's own array, so recomputing the model's arrows
    // needs no copy.
    assertSame(model.xField, view.vectorField2D.xComponent);
    assertEquals(108, view.imageMagnet.image.getWidth(null));
    assertArrow(3, 10);
    assertCompass();
    assertEquals(model.fieldValue, view.fieldText.text);
    // The pause lets the timer run some frames so t has advanced; the 300 manual steps then cover
    // 30 time units, long enough for damping with b = 2 to settle the needle.
    Thread.sleep(400);
    edt(() -> {
      applet._simulation.pause();
      assertTrue(model.t > 0);
      for (int i = 0; i < 300; i++) applet._simulation.step();
    });
    // Comparing sin and cos of the difference accepts a needle that has turned whole revolutions
    // away from equilibriumTheta.
    assertEquals(0, Math.sin(model.theta - model.equilibriumTheta), 1e-4);
    assertEquals(1, Math.cos(model.theta - model.equilibriumTheta), 1e-4);
    assertEquals(model.theta, view.compassArrow.angle, 0);
  }

  // ----- dragging -----

  @Test
  public void draggingTheMagnetMovesItAndItsField() throws Exception {
    open();
    drag(0.5, 0, -0.7, 0.4);
    PlottingPanel2D panel = view.vectorFieldPlottingPanel;
    assertEquals(panel.xWorld(panel.xPix(-0.7)), model.xMagnet, 1e-9);
    assertEquals(panel.yWorld(panel.yPix(0.4)), model.yMagnet, 1e-9);
    assertEquals(model.xMagnet, view.imageMagnet.x, 0);
    assertArrow(3, 10);
    assertCompass();
    // The magnet now sits near (−0.7, 0.4), so a press at (0.7, 0.4) misses it and its y stays
    // put.
    drag(0.7, 0.4, 1.4, -0.8); // outside the magnet: nothing moves
    assertEquals(panel.yWorld(panel.yPix(0.4)), model.yMagnet, 1e-9);
  }

  @Test
  public void draggingTheCompassPivotMovesTheCompass() throws Exception {
    open();
    PlottingPanel2D panel = view.vectorFieldPlottingPanel;
    drag(0.9 + 10 / panel.scale(true), 0.5, -0.8, -0.5); // within the pivot's sensitivity
    assertEquals(panel.xWorld(panel.xPix(-0.8)), model.xCompass, 1e-9);
    assertEquals(panel.yWorld(panel.yPix(-0.5)), model.yCompass, 1e-9);
    assertEquals(model.xCompass, view.compassGroup.x, 0);
    // The group carries the pivot, whose own x stays 0.
    assertEquals(0, view.compassPivotShape.x, 0);
    assertCompass();
    assertEquals(model.fieldValue, view.fieldText.text);
  }

  @Test
  public void theHiddenFieldsMarkerIsDraggedByItsMiddle() throws Exception {
    open();
    // While the field shows, the marker is hidden and a drag from its place leaves it untouched,
    // hence the exact comparison.
    drag(-1.0, -0.6, 0.3, 0.2); // the marker is hidden while the field shows
    assertEquals(-1.0, model.xMarker, 0);
    edt(view.hideMagnetButton::doClick);
    drag(-1.0, -0.6, 0.3, 0.2);
    PlottingPanel2D panel = view.vectorFieldPlottingPanel;
    assertEquals(panel.xWorld(panel.xPix(0.3)), model.xMarker, 1e-9);
    assertEquals(panel.yWorld(panel.yPix(0.2)), model.yMarker, 1e-9);
    assertEquals(model.xMarker, view.markerGroup.x, 0);
  }

  // ----- the controls -----

  @Test
  public void intensityFadesWeakArrows() throws Exception {
    open();
    edt(view.intensityCheckBox::doClick);
    assertTrue(model.intensityScale);
    double[] b = field(-model.xmax, -model.ymax);
    // Corner (−xmax, −ymax) is grid point (0, 0); with intensity on, its arrow holds the raw field
    // strength.
    assertEquals(Math.hypot(b[0], b[1]), model.magField[0][0], 1e-9);
    assertSame(model.magField, view.vectorField2D.magnitude);
    edt(view.intensityCheckBox::doClick);
    assertFalse(model.intensityScale);
    assertEquals(4, model.magField[0][0], 0);
  }

  @Test
  public void hideFieldHidesTheFieldAndShowFieldBringsItBack() throws Exception {
    open();
    Element[] hidden = {view.vectorField2D, view.imageMagnet, view.text, view.textBoxShape, view.fieldText};
    // The first click hides and the second shows, matching the start state where hideField is
    // false.
    for (boolean hide : new boolean[] {true, false}) {
      edt(view.hideMagnetButton::doClick);
      assertEquals(hide, model.hideField);
      assertEquals(hide ? "Show Field" : "Hide Field", view.hideMagnetButton.getText());
      for (Element element : hidden) {
        assertEquals(!hide, element.visible);
      }
      assertEquals(!hide, view.checkPanel.isVisible());
      assertEquals(hide, view.markerGroup.visible);
      assertEquals(hide, view.randomPanel.isVisible());
    }
  }

  @Test
  public void randomLocationKeepsTheMagnetInsideThePanel() throws Exception {
    open();
    // The field is hidden first because the random panel with its button shows only then.
    edt(view.hideMagnetButton::doClick);
    edt(view.randomizeButton::doClick);
    assertTrue(model.xMagnet != 0);
    // The randomize formula bounds |xMagnet| by xmax − 0.54 = 1.06 and |yMagnet| by ymax − 0.11 =
    // 0.89.
    assertTrue(Math.abs(model.xMagnet) + 0.54 <= model.xmax);
    assertTrue(Math.abs(model.yMagnet) + 0.11 <= model.ymax);
    assertArrow(3, 10);
    assertCompass();
  }

  @Test
  public void resetBringsBackTheStart() throws Exception {
    open();
    drag(0, 0, -0.7, 0.4);
    edt(view.intensityCheckBox::doClick);
    edt(view.hideMagnetButton::doClick);
    edt(view.resetButton::doClick);
    assertEquals(0, model.xMagnet, 0);
    assertEquals(0, model.yMagnet, 0);
    assertFalse(model.intensityScale);
    assertFalse(model.hideField);
    // The tolerance allows a frame of dt = 0.1 that the restarted timer may run before this check.
    assertEquals(0, model.t, 0.11);
    assertFalse(view.intensityCheckBox.isSelected());
    assertEquals("Hide Field", view.hideMagnetButton.getText());
    assertTrue(view.vectorField2D.visible);
    assertEquals(0, view.imageMagnet.x, 0);
    assertArrow(3, 10);
    assertTrue(applet._simulation.isPlaying());
  }

  // ----- the page -----

  @Test
  public void pageScriptsResetInitializeAndStop() throws Exception {
    open();
    edt(() -> {
      model.xMagnet = 0.5;
      // _initialize recomputes the arrows from current variables without resetting them, so the
      // moved magnet stays at 0.5.
      applet._initialize();
    });
    assertEquals(0.5, model.xMagnet, 0);
    assertArrow(3, 10);
    edt(applet::_reset);
    assertEquals(0, model.xMagnet, 0);
    assertTrue(applet._simulation.isPlaying());
    edt(applet::stop);
    assertFalse(applet._simulation.isPlaying());
  }

  @Test
  public void initWithoutAFrameShowsTheViewsOwnWindow() throws Exception {
    // No window holds this applet, so getParentFrame returns null and captureWindow leaves the
    // view's own window showing; @After does not see this local applet, hence the finally.
    MagneticBarFieldApplet alone = new MagneticBarFieldApplet();
    alone.setStub(new Browser(MagneticBarFieldApplet.class));
    edt(alone::init);
    try {
      assertNull(alone.getParentFrame());
      assertNotNull(alone._simulation);
      assertTrue(((Component) ((MagneticBarFieldView) alone._view).mainFrame).isShowing());
    } finally {
      edt(alone::stop);
    }
  }

  @Test
  public void localeParameterSetsTheLocaleItem() throws Exception {
    open("locale=es");
    assertEquals("es", applet._simulation.getLocaleItem().getLocale().getLanguage());
    assertEquals("Drag Me", view.dragMe.text);
  }

  @Test
  public void moodleNeedsEveryParameter() throws Exception {
    String[] parameters = {"moodle_upload_file=up.txt", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=ann"};
    open(parameters);
    assertSame(applet, applet._simulation.moodle.applet);
    close();
    // Dropping the last parameter, username, leaves no Moodle connection; close() runs first so
    // the first window is disposed before the second opens.
    open(java.util.Arrays.copyOf(parameters, 5));
    assertNull(applet._simulation.moodle);
  }

  @Test
  public void popupMenuOpensTheDescription() throws Exception {
    open();
    JMenuItem item = (JMenuItem) view.vectorFieldPlottingPanel.getComponentPopupMenu().getComponent(0);
    assertEquals("Magnetic Bar Field", item.getText());
    edt(item::doClick);
    JFrame page = null;
    // The description window is found among all frames by its title, as the popup item opens it
    // without returning it.
    for (Frame frame : Frame.getFrames()) {
      if (frame.isVisible() && "Magnetic Bar Field".equals(frame.getTitle())) page = (JFrame) frame;
    }
    // The size is the one registered for the page with addDescriptionPage.
    assertEquals(679, page.getWidth());
    assertEquals(297, page.getHeight());
    JEditorPane html = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(html.getPage().toString().endsWith("/users/dav/wc/em/MagneticBarField/MagneticBarField.html"));
  }
}
