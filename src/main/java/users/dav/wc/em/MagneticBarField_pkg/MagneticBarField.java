package users.dav.wc.em.MagneticBarField_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model: a bar magnet, a line of nd magnetic dipoles along x, whose field is drawn as arrows
 * on a grid, and a compass whose needle swings, damped, into the field where it stands.
 */
public class MagneticBarField extends Model {
  public MagneticBarFieldSimulation _simulation;
  public MagneticBarFieldView _view;
  private final LauncherApplet _applet;

  public boolean intensityScale; // arrows show the field's strength
  public int nd; // number of dipoles in the magnet
  public double[][] dipoles; // offsets {x, y} of the dipoles from the magnet's centre
  public String fieldValue; // the field's strength at the compass, as text
  public double m; // moment of each dipole, along +x
  public double xmax, ymax; // the panel shows [-xmax, xmax]x[-ymax, ymax]
  public int nx, ny; // arrows of the field along x and y
  public double[][] xField, yField; // the field's direction at each grid point
  public double[][] magField; // the arrows' strength on the range 0..4
  public double xMarker, yMarker; // the marker for guessing where the hidden magnet is
  public double xMagnet, yMagnet; // the magnet's centre
  public double xCompass, yCompass; // the compass's centre
  public double equilibriumTheta; // the field's angle at the compass
  public boolean hideField; // the game: field and magnet hidden, the marker shown
  public double k, b; // the needle's restoring and damping constants
  public double theta, omega; // the needle's angle and angular speed
  public double t, dt; // time and time step

  public MagneticBarField(String windowName, Frame frame, URL codebase, LauncherApplet applet, String[] args, boolean autoStart) {
    _applet = applet;
    new MagneticBarFieldSimulation(this, windowName, frame, codebase, autoStart); // links itself and its view to this model
  }

  public MagneticBarFieldSimulation _getSimulation() { return _simulation; }

  public MagneticBarFieldView _getView() { return _view; }

  public LauncherApplet _getApplet() { return _applet; }

  public boolean _isApplet() { return _applet != null; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _resetModel() {
    intensityScale = false;
    nd = 10;
    // field() walks nd entries of this array, so nd and dipoles must change together.
    dipoles = new double[nd][2];
    // Spreads the dipoles evenly from −0.45 to 0.45 along x, 0.1 apart for nd = 10; their y
    // offsets stay 0. nd must be at least 2, or this divides by zero.
    for (int i = 0; i < nd; i++) dipoles[i][0] = -0.45 + 0.9 * i / (nd - 1);
    fieldValue = "";
    m = 0.03;
    xmax = 1.6;
    ymax = 1.0;
    nx = 21;
    ny = 13;
    // computeField() fills these for every i < nx, j < ny, so the grids must be rebuilt when nx or
    // ny change.
    xField = new double[nx][ny];
    yField = new double[nx][ny];
    magField = new double[nx][ny];
    xMarker = -1.0;
    yMarker = -0.6;
    xMagnet = 0;
    yMagnet = 0;
    xCompass = 0.9;
    yCompass = 0.5;
    equilibriumTheta = 0;
    hideField = false;
    k = 20;
    b = 2;
    theta = 0;
    omega = 0;
    t = 0;
    // With k = 20 the needle's natural rate is √20 ≈ 4.5 per unit time, so a step of 0.1 covers
    // about 0.45 radian of its swing.
    dt = 0.1;
  }

  /**
   * The arrows are computed here and on the actions below, not each step: a change of the magnet's
   * place or of intensityScale must call computeField().
   */
  public void _initializeModel() { computeField(); }

  /** The needle: dθ/dt = ω, dω/dt = −k·sin(θ − equilibriumTheta) − b·ω, semi-implicit Euler. */
  public void _stepModel() {
    // omega is updated first and theta then uses the new omega. Swapping the two lines gives
    // explicit Euler, which makes the swing grow. theta is never wrapped, so it may settle at the
    // equilibrium plus a multiple of 2π.
    omega += dt * (-k * Math.sin(theta - equilibriumTheta) - b * omega);
    theta += dt * omega;
    t += dt;
  }

  /** The compass's equilibrium and the field's strength where it stands. */
  public void _updateModel() {
    // Recomputed on every update because the compass can be dragged without computeField() being
    // called.
    double[] field = field(xCompass, yCompass);
    // atan2 gives (−π, π]; with zero field at the compass it gives 0.
    equilibriumTheta = Math.atan2(field[1], field[0]);
    // Uses the default locale's decimal sign.
    fieldValue = String.format("%.2f", Math.hypot(field[0], field[1]));
  }

  /** The magnet's field at (x, y): the sum of its dipoles' fields. */
  private double[] field(double x, double y) {
    double bx = 0, by = 0;
    for (int i = 0; i < nd; i++) {
      double rx = x - xMagnet - dipoles[i][0], ry = y - yMagnet - dipoles[i][1];
      // r5 is r⁵, so each term is the point-dipole field, with the physical constants folded into
      // m. On the axis, at distance r from one dipole, bx = 2m/r³. A point on a dipole gives r2 =
      // 0 and an infinite or NaN field.
      double r2 = rx * rx + ry * ry, r5 = r2 * r2 * Math.sqrt(r2);
      bx += m * (3 * rx * rx - r2) / r5;
      by += m * 3 * rx * ry / r5;
    }
    return new double[] {bx, by};
  }

  /** The arrows: the field's direction at each grid point, and its strength if intensityScale. */
  private void computeField() {
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        // Grid point (i, j) runs from −xmax to xmax and from −ymax to ymax: 0.16 apart in x
        // (3.2/20) and about 0.167 in y (2/12).
        double[] field = field(-xmax + 2 * xmax * i / (nx - 1), -ymax + 2 * ymax * j / (ny - 1));
        double strength = Math.hypot(field[0], field[1]);
        // Unit vector, so the arrows show direction only; zero strength makes both components NaN.
        xField[i][j] = field[0] / strength;
        yField[i][j] = field[1] / strength;
        // Without intensityScale every arrow has the same strength, 4.
        magField[i][j] = intensityScale ? strength : 4;
      }
    }
  }

  public double _method_for_vectorFieldPlottingPanel_minimumX() { return -xmax; }

  public double _method_for_vectorFieldPlottingPanel_minimumY() { return -ymax; }

  public double _method_for_vectorField2D_minimumX() { return -xmax; }

  public double _method_for_vectorField2D_minimumY() { return -ymax; }

  public boolean _method_for_vectorField2D_visible() { return !hideField; }

  public boolean _method_for_imageMagnet_visible() { return !hideField; }

  public boolean _method_for_text_visible() { return !hideField; }

  public boolean _method_for_textBoxShape_visible() { return !hideField; }

  public boolean _method_for_fieldText_visible() { return !hideField; }

  public boolean _method_for_checkPanel_visible() { return !hideField; }

  public boolean _method_for_hideMagnetButton_variable() { return !hideField; }

  public void _method_for_hideMagnetButton_actionOn() { hideField = true; }

  public void _method_for_hideMagnetButton_actionOff() { hideField = false; }

  public void _method_for_imageMagnet_dragAction() { computeField(); }

  public void _method_for_intensityCheckBox_action() { computeField(); }

  /** Puts the magnet anywhere the whole of it stays inside the panel. */
  public void _method_for_randomizeButton_action() {
    // (2·random − 1) lies in [−1, 1), so the centre stays within ±1.06 in x and ±0.89 in y.
    xMagnet = (2 * Math.random() - 1) * (xmax - 0.54);
    yMagnet = (2 * Math.random() - 1) * (ymax - 0.11);
    computeField();
  }

  public void _method_for_resetButton_action() { _reset(); }
}
