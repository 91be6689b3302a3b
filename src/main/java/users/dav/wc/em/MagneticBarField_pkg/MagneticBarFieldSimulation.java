/*
 * Builds the MagneticBarField simulation's runtime. The model, this simulation and its view are
 * tied together: the constructor gives the model references to both, hands the view to the base
 * class, sets timing, resets, then adds the description page and locale. setViewLocale pushes
 * titles, texts, images, sizes and tooltips to view elements looked up by name. initMoodle adds a
 * Moodle connection only when the hosting applet supplies every required parameter.
 */
package users.dav.wc.em.MagneticBarField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class MagneticBarFieldSimulation extends Simulation {

  private MagneticBarFieldView mMainView; // shortcut for the view

  /**
  * MagneticBarFieldSimulation constructor
  *
  * @param model MagneticBarField
  * @param windowName String
  * @param parentFrame Frame
  * @param codebase URL
  * @param autoStart boolean
  */
  public MagneticBarFieldSimulation(MagneticBarField model, String windowName, Frame parentFrame, URL codebase,boolean autoStart) {
    super();

    videoUtil = new VideoUtil();

    try {
      // With osp_ejs unset, getProperty returns null and equals throws a NullPointerException,
      // which the catch turns into false; a SecurityException ends the same way.
      this.setUnderEjs(System.getProperty("osp_ejs").equals("true"));
    } catch (Exception exc) { // property missing or not accessible
      this.setUnderEjs(false);
    }
    setCodebase(codebase);

    setModel(model);
    // The model keeps direct references to both this simulation and, below, the view, so it can
    // reach them without going through the base class.
    model._simulation = this;

    mMainView = new MagneticBarFieldView(this,windowName,parentFrame);
    model._view = mMainView; // the model must have a shortcut to this view
    setView(model._view);
    // In applet mode the main window is captured under "mainFrame", the same name getWindowsList
    // and getMainWindow report.
    if (model._isApplet()) {
      model._getApplet().captureWindow(model,"mainFrame");
    }

    // The display refreshes at 10 frames per second, and the number of model steps per refresh
    // comes from the model's preference.
    this.setFPS(10);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches call reset and turn on autoplay; only the order differs, with autoplay set
    // first when autoStart is true.
    if (autoStart) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }

    addDescriptionPage("Magnetic Bar Field",679,297,true);
    recreateDescriptionPanel();
    // An applet "locale" parameter overrides the locale; otherwise the simulation's current locale
    // item is applied again.
    if ((model._getApplet()!=null) && (model._getApplet().getParameter("locale") != null)) {
      setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    } else {
      setLocaleItem(this.getLocaleItem(),false);
    }

  }

  /*
  * Provides an array of all the possible windows that this simulation may show
  * @return List
  */
  public List<String> getWindowsList() {
    // A new single-entry list is built on each call; its one name must match getMainWindow and the
    // captured window.
    List<String> windowList = new ArrayList<String>();
    windowList.add("mainFrame");
    return windowList;
  }


  /*
    * Provides the public/main window that should be used
    * @return String
    */
  public String getMainWindow() {
    return "mainFrame";
  }


  /** Sets the locale-dependent properties of the view elements. */
  protected void setViewLocale() {
    // Sizes are "width,height" strings; elements fetched here without any setProperty call get no
    // locale-dependent values.
    mMainView.getConfigurableElement("mainFrame")
          .setProperty("title","Bar Magnet")
          .setProperty("size","731,498");
    mMainView.getConfigurableElement("vectorFieldPlottingPanel");
    mMainView.getConfigurableElement("vectorField2D");
    mMainView.getConfigurableElement("markerGroup");
    mMainView.getConfigurableElement("leftMarker");
    mMainView.getConfigurableElement("rightMarker");
    mMainView.getConfigurableElement("middleMarker");
    mMainView.getConfigurableElement("dragMe")
          .setProperty("text","Drag Me");
    mMainView.getConfigurableElement("toMagnetPosition")
          .setProperty("text","(To Magnet Location)");
    mMainView.getConfigurableElement("imageMagnet")
          .setProperty("imageFile","./MagneticBarField/magnet.gif");
    mMainView.getConfigurableElement("text")
          .setProperty("text","Drag me");
    mMainView.getConfigurableElement("compassGroup");
    mMainView.getConfigurableElement("backGroundShape");
    mMainView.getConfigurableElement("imageCircle")
          .setProperty("imageFile","./MagneticBarField/circle.gif");
    mMainView.getConfigurableElement("compassArrow");
    mMainView.getConfigurableElement("compassPivotShape");
    mMainView.getConfigurableElement("textBoxShape");
    mMainView.getConfigurableElement("fieldText");
    mMainView.getConfigurableElement("controlPanel");
    mMainView.getConfigurableElement("buttonPanel");
    mMainView.getConfigurableElement("resetButton")
          .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
          .setProperty("size","33,25")
          .setProperty("tooltip","Reset button.");
    mMainView.getConfigurableElement("hideMagnetButton")
          .setProperty("size","100,25")
          .setProperty("tooltip","Hide magnet and field.")
          .setProperty("textOn","Hide Field")
          .setProperty("textOff","Show Field");
    mMainView.getConfigurableElement("randomPanel");
    mMainView.getConfigurableElement("randomizeButton")
          .setProperty("text","Set magnet to a random location");
    mMainView.getConfigurableElement("checkPanel")
          .setProperty("size","150,25");
    mMainView.getConfigurableElement("intensityCheckBox")
          .setProperty("text","Intensity")
          .setProperty("tooltip","Fade arrows to indicate weak a field.");
    // The base class runs only after every element above has its values.
    super.setViewLocale();
  }

  /** Initialize the Moodle connection if an applet tag with all the appropriate params is found */
  public LauncherApplet initMoodle() {
    LauncherApplet applet = super.initMoodle();
    // A connection is created only when moodle_upload_file and all five of ejsapp_id, user_id,
    // context_id, language and username are present; otherwise moodle is left untouched and the
    // applet is still returned.
    if ((applet != null) && (applet.getParameter("moodle_upload_file") != null)) { // check for moodle info is available
      if ((applet.getParameter("ejsapp_id") != null) && (applet.getParameter("user_id") != null) &&
        (applet.getParameter("context_id") != null) && (applet.getParameter("language") != null) &&
        (applet.getParameter("username")!=null)) {
          moodle = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }

} // End of MagneticBarFieldSimulation class
