package users.dav.wc.em.MagneticBarField_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* An EJS simulation. Main class
*/
public class MagneticBarFieldApplet extends LauncherApplet {
  static { // turn off some not needed OSP utilities
    // Runs once at class load, so these flags are already set before any instance's init() builds
    // the model and view.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }

  /** Initialize the shared code that goes into a generated html page. */
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/dav/wc/em/"); // for auto-loading
    ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/em/"); // for auto-loading offline and online image, jar, media, and html files
    ResourceLoader.addSearchPath("users/dav/wc/em/"); // for auto-loading offline and online image, jar, media,and html files.

    MagneticBarField._addHtmlPageInfo("Magnetic Bar Field","_default_","Magnetic Bar Field","/users/dav/wc/em/MagneticBarField/MagneticBarField.html");
    // With a host frame the window is named "mainFrame", the name the simulation captures and
    // lists; without one, both name and frame are null.
    if (getParentFrame() != null) { // the model may start with no frame
      _model = new MagneticBarField("mainFrame", getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new MagneticBarField(null, null, getCodeBase(),this, null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Called only after _simulation is assigned in either branch.
    _simulation.initMoodle();
  }

  // reset & initialize
  public void _reset() { ((MagneticBarField)_model)._reset(); }
  public void _initialize() { ((MagneticBarField)_model)._initialize(); }


  /** Stop the simulation when the applet is stopped */
  public void stop() {  _model.getSimulation().onExit(); }

} // end of MagneticBarFieldApplet class
