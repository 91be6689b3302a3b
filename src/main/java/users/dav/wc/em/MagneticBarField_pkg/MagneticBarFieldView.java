/*
 * Connects a bar-magnet simulation model to its window of plot elements and Swing controls, moving
 * values both ways by variable name. The constructor wires the simulation and model together,
 * builds all elements on the event dispatch thread between two update passes, and then registers
 * the model variables. Each registered variable has a boolean flag. read copies one value from the
 * view into the model and sets the flag, blockVariable clears it, and propagateValues writes every
 * flagged value from the model into the view. reset restores fixed element properties and sets
 * every flag again before handing over to the superclass.
 */
package users.dav.wc.em.MagneticBarField_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * Package-private view class. The model keeps a back reference to it in _view, set in the
 * constructor. The per-variable flags are the state through which read, blockVariable,
 * propagateValues and reset decide which values go from model to view.
 */
class MagneticBarFieldView extends EjsControl implements View {

// ------------------------------------
// -----   Constructor   --------------
// ------------------------------------

	public MagneticBarFieldView(final MagneticBarFieldSimulation _simulation, final String _simName, final Frame _frame) {
		// Java requires this call first. Everything after it, such as addTarget, addElement and
		// addListener, is inherited from EjsControl and works with the simulation, name and frame
		// passed here.
		super(_simulation,_simName,_frame);
		this._simulation = _simulation;
		// The cast requires the simulation's model to be a MagneticBarField. Any other model type
		// throws ClassCastException here, before any element or listener exists.
		this._model = (MagneticBarField) _simulation.getModel();
		// The model gets its back reference to this view before _resetModel and initialize run, so
		// the link is already set during both calls.
		_model._view = this;
		// These names match the _model prefix of the action and property strings used in
		// createControl, such as _model._method_for_resetButton_action().
		addTarget("_simulation",this._simulation);
		addTarget("_model",this._model);

		// _resetModel runs before initialize and before createControl, so the elements are built
		// against a model that has already been through it.
		_model._resetModel();
		initialize();
		// Simulation updates stay off across both update passes and element creation, and are
		// turned back on only after the second pass.
		setUpdateSimulation(false); // disables the update of simulation
		// Establishes default URLBase
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(final Exception exc) { }
		// No element exists yet at this first pass; createControl comes after it.
		update(); // first time to create names
		// invokeAndWait blocks until createControl returns on the event dispatch thread. The lines
		// after this block therefore run once the elements exist, unless one of the exceptions
		// below was caught.
		if (SwingUtilities.isEventDispatchThread()) {
			// On the event dispatch thread invokeAndWait would throw an Error, so createControl is
			// called directly here.
			createControl();
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (final InvocationTargetException exc) {
				// A failure inside createControl arrives wrapped here. It is only printed, and
				// construction carries on with whatever elements were added before the failure.
				exc.printStackTrace();
			} catch (final InterruptedException exc) {
				// If this thread is interrupted while waiting, the trace is printed and
				// construction continues even though createControl may not have finished.
				exc.printStackTrace();
			}
		}
		addElementsMenuEntries(); // This is after creating the control
		update(); // second time to assign values
		setUpdateSimulation(true); // enables the update of simulation

		// -------------------------------------------
		// -----   Registers listeners for the model variables   --------
		// -------------------------------------------
		// Each name registered here must match a branch in read, propagateValues and blockVariable
		// and a "_canBeChanged__" flag; a name left out of any of these is silently never copied
		// in that direction.
		addListener("intensityScale");
		// nd, dipoles, m, nx, ny, equilibriumTheta, k, b, omega, t and dt are not named by any
		// element property in createControl. Registering them still lets read and propagateValues
		// carry them between view and model.
		addListener("nd");
		addListener("dipoles");
		addListener("fieldValue");
		addListener("m");
		// xmax and ymax give the upper bounds of both the plot and the vector field; the lower
		// bounds come from _model methods instead.
		addListener("xmax");
		addListener("ymax");
		addListener("nx");
		addListener("ny");
		// xField, yField and magField supply the arrow components and magnitudes of vectorField2D.
		addListener("xField");
		addListener("yField");
		addListener("magField");
		// xMarker and yMarker position markerGroup; xCompass and yCompass position compassGroup.
		addListener("xMarker");
		addListener("yMarker");
		// xMagnet and yMagnet place both the magnet image and its Drag me text.
		addListener("xMagnet");
		addListener("yMagnet");
		addListener("xCompass");
		addListener("yCompass");
		addListener("equilibriumTheta");
		// hideField is also the visible property of markerGroup and randomPanel.
		addListener("hideField");
		addListener("k");
		addListener("b");
		// theta is used as the transformation property of compassArrow.
		addListener("theta");
		addListener("omega");
		addListener("t");
		addListener("dt");
	}

// ---------------------------------------
// -----   Read values from the view   -----
// ---------------------------------------

	public void read() { }
	/**
	 * Copies one named variable from the view into the model and sets its flag again, so
	 * propagateValues resumes sending it after a blockVariable. The tests are separate ifs rather
	 * than else-if, so every branch is checked on each call, but at most one matches because the
	 * names differ. An unknown or null name changes nothing. The no-argument read above is empty,
	 * so values reach the model only through this method.
	 */
	public void read(final String _name) {
		if ("intensityScale".equals(_name)) {
			_model.intensityScale = getBoolean("intensityScale");
			__intensityScale_canBeChanged__ = true;
		}
		// nd, nx and ny are read with getInt, intensityScale and hideField with getBoolean,
		// fieldValue with getString, and the remaining scalars with getDouble. Each getter must
		// match the type of the model field it is assigned to.
		if ("nd".equals(_name)) {
			_model.nd = getInt("nd");
			__nd_canBeChanged__ = true;
		}
		if ("dipoles".equals(_name)) {
			// The incoming values are copied cell by cell into the model's existing dipoles array,
			// which is never replaced, so any other holder of that array sees the change.
			double[][] _newValue = (double[][]) getValue("dipoles").getObject();
			int _n0 = _newValue.length; // first index
			// Rows are clipped to the model's row count. A 5-row input into a 4-row model array
			// copies rows 0 to 3 and drops row 4, while a 3-row input leaves model row 3
			// unchanged.
			if (_n0>_model.dipoles.length) _n0 = _model.dipoles.length; // security check
			for (int i=0; i<_n0; i++) {
				int _n1 = _newValue[i].length; // second index
				// Columns are clipped row by row, so ragged input works. A row of 3 values into a
				// model row of 4 updates indices 0 to 2 and keeps the old value at index 3.
				if (_n1>_model.dipoles[i].length) _n1 = _model.dipoles[i].length; // security check
				for (int j=0; j<_n1; j++) _model.dipoles[i][j] = _newValue[i][j];
			}
			// The flag is set only after the copy completes, so an exception during the copy
			// leaves the flag as it was.
			__dipoles_canBeChanged__ = true;
		}
		if ("fieldValue".equals(_name)) {
			// fieldValue is a String; fieldText shows it inside the compass group.
			_model.fieldValue = getString("fieldValue");
			__fieldValue_canBeChanged__ = true;
		}
		if ("m".equals(_name)) {
			_model.m = getDouble("m");
			__m_canBeChanged__ = true;
		}
		if ("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("nx".equals(_name)) {
			_model.nx = getInt("nx");
			__nx_canBeChanged__ = true;
		}
		if ("ny".equals(_name)) {
			_model.ny = getInt("ny");
			__ny_canBeChanged__ = true;
		}
		if ("xField".equals(_name)) {
			// xField, yField and magField use the same clipped in-place copy as dipoles. A view
			// array of a different size therefore never changes the model's array dimensions.
			double[][] _newValue = (double[][]) getValue("xField").getObject();
			int _n0 = _newValue.length; // first index
			if (_n0>_model.xField.length) _n0 = _model.xField.length; // security check
			for (int i=0; i<_n0; i++) {
				int _n1 = _newValue[i].length; // second index
				if (_n1>_model.xField[i].length) _n1 = _model.xField[i].length; // security check
				for (int j=0; j<_n1; j++) _model.xField[i][j] = _newValue[i][j];
			}
			__xField_canBeChanged__ = true;
		}
		if ("yField".equals(_name)) {
			double[][] _newValue = (double[][]) getValue("yField").getObject();
			int _n0 = _newValue.length; // first index
			if (_n0>_model.yField.length) _n0 = _model.yField.length; // security check
			for (int i=0; i<_n0; i++) {
				int _n1 = _newValue[i].length; // second index
				if (_n1>_model.yField[i].length) _n1 = _model.yField[i].length; // security check
				for (int j=0; j<_n1; j++) _model.yField[i][j] = _newValue[i][j];
			}
			__yField_canBeChanged__ = true;
		}
		if ("magField".equals(_name)) {
			double[][] _newValue = (double[][]) getValue("magField").getObject();
			int _n0 = _newValue.length; // first index
			if (_n0>_model.magField.length) _n0 = _model.magField.length; // security check
			for (int i=0; i<_n0; i++) {
				int _n1 = _newValue[i].length; // second index
				if (_n1>_model.magField[i].length) _n1 = _model.magField[i].length; // security check
				for (int j=0; j<_n1; j++) _model.magField[i][j] = _newValue[i][j];
			}
			__magField_canBeChanged__ = true;
		}
		if ("xMarker".equals(_name)) {
			_model.xMarker = getDouble("xMarker");
			__xMarker_canBeChanged__ = true;
		}
		if ("yMarker".equals(_name)) {
			_model.yMarker = getDouble("yMarker");
			__yMarker_canBeChanged__ = true;
		}
		if ("xMagnet".equals(_name)) {
			_model.xMagnet = getDouble("xMagnet");
			__xMagnet_canBeChanged__ = true;
		}
		if ("yMagnet".equals(_name)) {
			_model.yMagnet = getDouble("yMagnet");
			__yMagnet_canBeChanged__ = true;
		}
		if ("xCompass".equals(_name)) {
			_model.xCompass = getDouble("xCompass");
			__xCompass_canBeChanged__ = true;
		}
		if ("yCompass".equals(_name)) {
			_model.yCompass = getDouble("yCompass");
			__yCompass_canBeChanged__ = true;
		}
		if ("equilibriumTheta".equals(_name)) {
			_model.equilibriumTheta = getDouble("equilibriumTheta");
			__equilibriumTheta_canBeChanged__ = true;
		}
		if ("hideField".equals(_name)) {
			// hideField is read as a boolean, which fits its use as a visible property in
			// createControl.
			_model.hideField = getBoolean("hideField");
			__hideField_canBeChanged__ = true;
		}
		if ("k".equals(_name)) {
			_model.k = getDouble("k");
			__k_canBeChanged__ = true;
		}
		if ("b".equals(_name)) {
			_model.b = getDouble("b");
			__b_canBeChanged__ = true;
		}
		if ("theta".equals(_name)) {
			_model.theta = getDouble("theta");
			__theta_canBeChanged__ = true;
		}
		if ("omega".equals(_name)) {
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
	}

// ---------------------------------------
// -----   Send values to the view   -----
// ---------------------------------------

	public void propagateValues() {
		// These two have no flag and are written on every pass from the simulation's current play
		// and pause state.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());

		// Each remaining variable is written only while its flag is true. After blockVariable
		// clears a flag, the view keeps whatever value it holds until read or reset sets the flag
		// again.
		if (__intensityScale_canBeChanged__)
			setValue("intensityScale",_model.intensityScale);

		if (__nd_canBeChanged__)
			setValue("nd",_model.nd);

		// Arrays go through the same flag check as scalars. dipoles, xField, yField and magField
		// are passed to setValue as the model's own array objects.
		if (__dipoles_canBeChanged__)
			setValue("dipoles",_model.dipoles);

		if (__fieldValue_canBeChanged__)
			setValue("fieldValue",_model.fieldValue);

		if (__m_canBeChanged__)
			setValue("m",_model.m);

		if (__xmax_canBeChanged__)
			setValue("xmax",_model.xmax);

		if (__ymax_canBeChanged__)
			setValue("ymax",_model.ymax);

		if (__nx_canBeChanged__)
			setValue("nx",_model.nx);

		if (__ny_canBeChanged__)
			setValue("ny",_model.ny);

		if (__xField_canBeChanged__)
			setValue("xField",_model.xField);

		if (__yField_canBeChanged__)
			setValue("yField",_model.yField);

		if (__magField_canBeChanged__)
			setValue("magField",_model.magField);

		if (__xMarker_canBeChanged__)
			setValue("xMarker",_model.xMarker);

		if (__yMarker_canBeChanged__)
			setValue("yMarker",_model.yMarker);

		if (__xMagnet_canBeChanged__)
			setValue("xMagnet",_model.xMagnet);

		if (__yMagnet_canBeChanged__)
			setValue("yMagnet",_model.yMagnet);

		if (__xCompass_canBeChanged__)
			setValue("xCompass",_model.xCompass);

		if (__yCompass_canBeChanged__)
			setValue("yCompass",_model.yCompass);

		if (__equilibriumTheta_canBeChanged__)
			setValue("equilibriumTheta",_model.equilibriumTheta);

		if (__hideField_canBeChanged__)
			setValue("hideField",_model.hideField);

		if (__k_canBeChanged__)
			setValue("k",_model.k);

		if (__b_canBeChanged__)
			setValue("b",_model.b);

		if (__theta_canBeChanged__)
			setValue("theta",_model.theta);

		if (__omega_canBeChanged__)
			setValue("omega",_model.omega);

		if (__t_canBeChanged__)
			setValue("t",_model.t);

		if (__dt_canBeChanged__)
			setValue("dt",_model.dt);

	}

   /**
    * Clears the flag of one named variable so propagateValues stops writing it into the view; an
    * unknown name changes nothing. For example, after blockVariable("theta"), changes the model
    * makes to theta are not sent until read("theta") or reset() sets the flag again, while every
    * other variable keeps flowing.
    */
   public void blockVariable(final String _name) {
		if ("intensityScale".equals(_name))
			__intensityScale_canBeChanged__ = false;

		if ("nd".equals(_name))
			__nd_canBeChanged__ = false;

		if ("dipoles".equals(_name))
			__dipoles_canBeChanged__ = false;

		if ("fieldValue".equals(_name))
			__fieldValue_canBeChanged__ = false;

		if ("m".equals(_name))
			__m_canBeChanged__ = false;

		if ("xmax".equals(_name))
			__xmax_canBeChanged__ = false;

		if ("ymax".equals(_name))
			__ymax_canBeChanged__ = false;

		if ("nx".equals(_name))
			__nx_canBeChanged__ = false;

		if ("ny".equals(_name))
			__ny_canBeChanged__ = false;

		if ("xField".equals(_name))
			__xField_canBeChanged__ = false;

		if ("yField".equals(_name))
			__yField_canBeChanged__ = false;

		if ("magField".equals(_name))
			__magField_canBeChanged__ = false;

		if ("xMarker".equals(_name))
			__xMarker_canBeChanged__ = false;

		if ("yMarker".equals(_name))
			__yMarker_canBeChanged__ = false;

		if ("xMagnet".equals(_name))
			__xMagnet_canBeChanged__ = false;

		if ("yMagnet".equals(_name))
			__yMagnet_canBeChanged__ = false;

		if ("xCompass".equals(_name))
			__xCompass_canBeChanged__ = false;

		if ("yCompass".equals(_name))
			__yCompass_canBeChanged__ = false;

		if ("equilibriumTheta".equals(_name))
			__equilibriumTheta_canBeChanged__ = false;

		if ("hideField".equals(_name))
			__hideField_canBeChanged__ = false;

		if ("k".equals(_name))
			__k_canBeChanged__ = false;

		if ("b".equals(_name))
			__b_canBeChanged__ = false;

		if ("theta".equals(_name))
			__theta_canBeChanged__ = false;

		if ("omega".equals(_name))
			__omega_canBeChanged__ = false;

		if ("t".equals(_name))
			__t_canBeChanged__ = false;

		if ("dt".equals(_name))
			__dt_canBeChanged__ = false;

	}

// -----------------------------------------
// -----   Declaration of the elements   -----
// -----------------------------------------

	public Component mainFrame;
	/**
	 * Each element field, mainFrame included, is assigned once in createControl. Its value is the
	 * object of the control element added there, cast to the type declared here, and the field
	 * stays null until createControl runs.
	 */
	public PlottingPanel2D vectorFieldPlottingPanel;
	public VectorField vectorField2D;
	public Group markerGroup;
	public ElementShape leftMarker;
	public ElementShape rightMarker;
	public ElementShape middleMarker;
	public ElementText dragMe;
	public ElementText toMagnetPosition;
	/**
	 * createControl sets its dragAction to a _model method and its visible property from another.
	 */
	public ElementImage imageMagnet;
	public ElementText text;
	public Group compassGroup;
	public ElementShape backGroundShape;
	public ElementImage imageCircle;
	public ElementArrow compassArrow;
	public ElementShape compassPivotShape;
	public ElementShape textBoxShape;
	public ElementText fieldText;
	public JPanel controlPanel;
	public JPanel buttonPanel;
	public JButton resetButton;
	/**
	 * Declared as JButton but filled from a ControlTwoStateButton. Its two labels, Hide Field and
	 * Show Field, each have a separate _model action, and its state comes from a _model method.
	 */
	public JButton hideMagnetButton;
	public JPanel randomPanel;
	public JButton randomizeButton;
	public JPanel checkPanel;
	public JCheckBox intensityCheckBox;

// -----------------------------------------
// -----   Creation of the  elements   -----
// -----------------------------------------

	// Used internally to notify changes of the readable variables
	private boolean __intensityScale_canBeChanged__ = true;
	/**
	 * Every flag starts true, so the first propagateValues writes all variables. After that, read
	 * sets a flag true, blockVariable sets it false, and reset sets it true again.
	 */
	private boolean __nd_canBeChanged__ = true;
	private boolean __dipoles_canBeChanged__ = true;
	private boolean __fieldValue_canBeChanged__ = true;
	private boolean __m_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __nx_canBeChanged__ = true;
	private boolean __ny_canBeChanged__ = true;
	private boolean __xField_canBeChanged__ = true;
	private boolean __yField_canBeChanged__ = true;
	private boolean __magField_canBeChanged__ = true;
	private boolean __xMarker_canBeChanged__ = true;
	private boolean __yMarker_canBeChanged__ = true;
	private boolean __xMagnet_canBeChanged__ = true;
	private boolean __yMagnet_canBeChanged__ = true;
	private boolean __xCompass_canBeChanged__ = true;
	private boolean __yCompass_canBeChanged__ = true;
	private boolean __equilibriumTheta_canBeChanged__ = true;
	private boolean __hideField_canBeChanged__ = true;
	private boolean __k_canBeChanged__ = true;
	private boolean __b_canBeChanged__ = true;
	private boolean __theta_canBeChanged__ = true;
	private boolean __omega_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;

	/**
	 * Both references are set once in the constructor and are not reassigned.
	 */
	private MagneticBarFieldSimulation _simulation = null;
	private MagneticBarField _model = null;

	/**
	 * Builds every element once; reset later changes only their properties. Parents are added
	 * before children, and each child's parent property names an element added earlier: mainFrame
	 * holds the plot and controlPanel, and the plot holds the field, the two groups, and the
	 * magnet image and text. Property values are strings. Numbers, colour names and styles are
	 * literals, bare names such as xmax or hideField match variables registered in the
	 * constructor, and %...% values and action strings name _model methods.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame is added before mainFrame and is the only element without the
		// updateAfterModelAction() second action that all the others share. In the plot,
		// markerGroup and compassGroup each have one child with enabledPosition and movesGroup
		// set: middleMarker and compassPivotShape. leftMarker and rightMarker sit at x -0.28 and
		// 0.28, half their 0.56 width to either side of middleMarker. The field's magnitude scale
		// is fixed at 0 to 4 with autoscale off.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");

		// -----   mainFrame   -----
		mainFrame = (Component) addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Bar Magnet").setProperty("layout","border").setProperty("visible","true").setProperty("location","47,15").setProperty("size","731,498").setProperty("resizable","false").getObject();

		// -----   vectorFieldPlottingPanel   -----
		vectorFieldPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"vectorFieldPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_vectorFieldPlottingPanel_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_vectorFieldPlottingPanel_minimumY()%").setProperty("maximumY","ymax").setProperty("square","true").setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("fixedGutters","false").setProperty("interiorBackground","BLACK").getObject();

		// -----   vectorField2D   -----
		vectorField2D = (VectorField) addElement(new ControlVectorField2D(),"vectorField2D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").setProperty("minimumX","%_model._method_for_vectorField2D_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_vectorField2D_minimumY()%").setProperty("maximumY","ymax").setProperty("xcomponent","xField").setProperty("ycomponent","yField").setProperty("length","0.1").setProperty("visible","%_model._method_for_vectorField2D_visible()%").setProperty("style","RHOMBUS").setProperty("elementposition","CENTERED").setProperty("colormode","RED").setProperty("magnitude","magField").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","4").getObject();

		// -----   markerGroup   -----
		markerGroup = (Group) addElement(new ControlGroup2D(),"markerGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").setProperty("x","xMarker").setProperty("y","yMarker").setProperty("visible","hideField").getObject();

		// -----   leftMarker   -----
		leftMarker = (ElementShape) addElement(new ControlShape2D(),"leftMarker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","markerGroup").setProperty("x","-0.28").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","CYAN").setProperty("lineWidth","2").getObject();

		// -----   rightMarker   -----
		rightMarker = (ElementShape) addElement(new ControlShape2D(),"rightMarker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","markerGroup").setProperty("x","0.28").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","MAGENTA").setProperty("lineWidth","2").getObject();

		// -----   middleMarker   -----
		middleMarker = (ElementShape) addElement(new ControlShape2D(),"middleMarker").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","markerGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","0").setProperty("style","RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").setProperty("lineWidth","2").getObject();

		// -----   dragMe   -----
		dragMe = (ElementText) addElement(new ControlText2D(),"dragMe").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","markerGroup").setProperty("pixelSize","true").setProperty("text","Drag Me").setProperty("font","Dialog,BOLD,12").setProperty("elementposition","SOUTH").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();

		// -----   toMagnetPosition   -----
		toMagnetPosition = (ElementText) addElement(new ControlText2D(),"toMagnetPosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","markerGroup").setProperty("pixelSize","true").setProperty("text","(To Magnet Location)").setProperty("font","Dialog,BOLD,10").setProperty("elementposition","NORTH").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();

		// -----   imageMagnet   -----
		imageMagnet = (ElementImage) addElement(new ControlImage2D(),"imageMagnet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").setProperty("x","xMagnet").setProperty("y","yMagnet").setProperty("sizeX","1.08").setProperty("sizeY","0.22").setProperty("visible","%_model._method_for_imageMagnet_visible()%").setProperty("enabledPosition","true").setProperty("sensitivity","0").setProperty("dragAction","_model._method_for_imageMagnet_dragAction()").setProperty("imageFile","./MagneticBarField/magnet.gif").getObject();

		// -----   text   -----
		text = (ElementText) addElement(new ControlText2D(),"text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").setProperty("x","xMagnet").setProperty("y","yMagnet").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_text_visible()%").setProperty("text","Drag me").setProperty("font","Dialog,BOLD,14").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();

		// -----   compassGroup   -----
		compassGroup = (Group) addElement(new ControlGroup2D(),"compassGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","vectorFieldPlottingPanel").setProperty("x","xCompass").setProperty("y","yCompass").getObject();

		// -----   backGroundShape   -----
		backGroundShape = (ElementShape) addElement(new ControlShape2D(),"backGroundShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("sizeX","0.35").setProperty("sizeY","0.35").setProperty("fillColor","LIGHTGRAY").getObject();

		// -----   imageCircle   -----
		imageCircle = (ElementImage) addElement(new ControlImage2D(),"imageCircle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("x","0").setProperty("trueSize","false").setProperty("sizeX","0.4").setProperty("sizeY","0.4").setProperty("imageFile","./MagneticBarField/circle.gif").getObject();

		// -----   compassArrow   -----
		compassArrow = (ElementArrow) addElement(new ControlArrow2D(),"compassArrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX","1").setProperty("sizeY","0").setProperty("scalex","0.24").setProperty("scaley","0.24").setProperty("transformation","theta").setProperty("style","RHOMBUS").setProperty("elementposition","CENTERED").setProperty("fillColor","RED").setProperty("extraColor","BLUE").getObject();

		// -----   compassPivotShape   -----
		compassPivotShape = (ElementShape) addElement(new ControlShape2D(),"compassPivotShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.028").setProperty("sizeY","0.028").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","15").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK").getObject();

		// -----   textBoxShape   -----
		textBoxShape = (ElementShape) addElement(new ControlShape2D(),"textBoxShape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("y","-.21").setProperty("sizeX","0.25").setProperty("sizeY","0.08").setProperty("visible","%_model._method_for_textBoxShape_visible()%").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW").getObject();

		// -----   fieldText   -----
		fieldText = (ElementText) addElement(new ControlText2D(),"fieldText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","compassGroup").setProperty("x","0").setProperty("y","-0.22").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_fieldText_visible()%").setProperty("text","%fieldValue%").setProperty("elementposition","CENTERED").getObject();

		// -----   controlPanel   -----
		controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","GRID:1,2,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();

		// -----   buttonPanel   -----
		buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","HBOX").getObject();

		// -----   resetButton   -----
		resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("size","33,25").setProperty("tooltip","Reset button.").getObject();

		// -----   hideMagnetButton   -----
		hideMagnetButton = (JButton) addElement(new ControlTwoStateButton(),"hideMagnetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("variable","%_model._method_for_hideMagnetButton_variable()%").setProperty("size","100,25").setProperty("tooltip","Hide magnet and field.").setProperty("textOn","Hide Field").setProperty("actionOn","_model._method_for_hideMagnetButton_actionOn()").setProperty("textOff","Show Field").setProperty("actionOff","_model._method_for_hideMagnetButton_actionOff()").getObject();

		// -----   randomPanel   -----
		randomPanel = (JPanel) addElement(new ControlPanel(),"randomPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","FLOW:center,0,0").setProperty("visible","hideField").getObject();

		// -----   randomizeButton   -----
		randomizeButton = (JButton) addElement(new ControlButton(),"randomizeButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","randomPanel").setProperty("text","Set magnet to a random location").setProperty("action","_model._method_for_randomizeButton_action()").getObject();

		// -----   checkPanel   -----
		checkPanel = (JPanel) addElement(new ControlPanel(),"checkPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("layout","FLOW:right,0,0").setProperty("visible","%_model._method_for_checkPanel_visible()%").setProperty("size","150,25").getObject();

		// -----   intensityCheckBox   -----
		intensityCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"intensityCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","checkPanel").setProperty("variable","intensityScale").setProperty("text","Intensity").setProperty("action","_model._method_for_intensityCheckBox_action()").setProperty("tooltip","Fade arrows to indicate weak a field.").getObject();
	}

	/**
	 * Reapplies a subset of the literal properties from createControl, such as titles, sizes,
	 * colours and images. It leaves untouched the properties tied to variables or _model methods,
	 * such as x, y, visible, fieldText's text and all actions, and it does not reapply mainFrame's
	 * location and size. getElement calls with nothing chained, as for markerGroup, compassGroup,
	 * buttonPanel and randomPanel, only look the element up.
	 */
	public void reset() {
		// -----   mainFrame   -----
		getElement("mainFrame").setProperty("title","Bar Magnet").setProperty("visible","true").setProperty("resizable","false");

		// -----   vectorFieldPlottingPanel   -----
		getElement("vectorFieldPlottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("fixedGutters","false").setProperty("interiorBackground","BLACK");

		// -----   vectorField2D   -----
		getElement("vectorField2D").setProperty("length","0.1").setProperty("style","RHOMBUS").setProperty("elementposition","CENTERED").setProperty("colormode","RED").setProperty("autoscale","false").setProperty("minimum","0").setProperty("maximum","4");

		// -----   markerGroup   -----
		getElement("markerGroup");

		// -----   leftMarker   -----
		getElement("leftMarker").setProperty("x","-0.28").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","CYAN").setProperty("lineWidth","2");

		// -----   rightMarker   -----
		getElement("rightMarker").setProperty("x","0.28").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("style","ROUND_RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","MAGENTA").setProperty("lineWidth","2");

		// -----   middleMarker   -----
		getElement("middleMarker").setProperty("x","0").setProperty("y","0").setProperty("sizeX",".56").setProperty("sizeY",".22").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","0").setProperty("style","RECTANGLE").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY").setProperty("lineWidth","2");

		// -----   dragMe   -----
		getElement("dragMe").setProperty("pixelSize","true").setProperty("text","Drag Me").setProperty("font","Dialog,BOLD,12").setProperty("elementposition","SOUTH").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");

		// -----   toMagnetPosition   -----
		getElement("toMagnetPosition").setProperty("pixelSize","true").setProperty("text","(To Magnet Location)").setProperty("font","Dialog,BOLD,10").setProperty("elementposition","NORTH").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");

		// -----   imageMagnet   -----
		getElement("imageMagnet").setProperty("sizeX","1.08").setProperty("sizeY","0.22").setProperty("enabledPosition","true").setProperty("sensitivity","0").setProperty("imageFile","./MagneticBarField/magnet.gif");

		// -----   text   -----
		getElement("text").setProperty("pixelSize","true").setProperty("text","Drag me").setProperty("font","Dialog,BOLD,14").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");

		// -----   compassGroup   -----
		getElement("compassGroup");

		// -----   backGroundShape   -----
		getElement("backGroundShape").setProperty("sizeX","0.35").setProperty("sizeY","0.35").setProperty("fillColor","LIGHTGRAY");

		// -----   imageCircle   -----
		getElement("imageCircle").setProperty("x","0").setProperty("trueSize","false").setProperty("sizeX","0.4").setProperty("sizeY","0.4").setProperty("imageFile","./MagneticBarField/circle.gif");

		// -----   compassArrow   -----
		getElement("compassArrow").setProperty("x","0").setProperty("y","0").setProperty("sizeX","1").setProperty("sizeY","0").setProperty("scalex","0.24").setProperty("scaley","0.24").setProperty("style","RHOMBUS").setProperty("elementposition","CENTERED").setProperty("fillColor","RED").setProperty("extraColor","BLUE");

		// -----   compassPivotShape   -----
		getElement("compassPivotShape").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.028").setProperty("sizeY","0.028").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("sensitivity","15").setProperty("lineColor","BLACK").setProperty("fillColor","BLACK");

		// -----   textBoxShape   -----
		getElement("textBoxShape").setProperty("y","-.21").setProperty("sizeX","0.25").setProperty("sizeY","0.08").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW");

		// -----   fieldText   -----
		getElement("fieldText").setProperty("x","0").setProperty("y","-0.22").setProperty("pixelSize","true").setProperty("elementposition","CENTERED");

		// -----   controlPanel   -----
		getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");

		// -----   buttonPanel   -----
		getElement("buttonPanel");

		// -----   resetButton   -----
		getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size","33,25").setProperty("tooltip","Reset button.");

		// -----   hideMagnetButton   -----
		getElement("hideMagnetButton").setProperty("size","100,25").setProperty("tooltip","Hide magnet and field.").setProperty("textOn","Hide Field").setProperty("textOff","Show Field");

		// -----   randomPanel   -----
		getElement("randomPanel");

		// -----   randomizeButton   -----
		getElement("randomizeButton").setProperty("text","Set magnet to a random location");

		// -----   checkPanel   -----
		getElement("checkPanel").setProperty("size","150,25");

		// -----   intensityCheckBox   -----
		getElement("intensityCheckBox").setProperty("text","Intensity").setProperty("tooltip","Fade arrows to indicate weak a field.");

		// Every flag is set true again, including any cleared by blockVariable, so the next
		// propagateValues writes all variables. This happens before super.reset() runs.
		__intensityScale_canBeChanged__ = true;
		__nd_canBeChanged__ = true;
		__dipoles_canBeChanged__ = true;
		__fieldValue_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__nx_canBeChanged__ = true;
		__ny_canBeChanged__ = true;
		__xField_canBeChanged__ = true;
		__yField_canBeChanged__ = true;
		__magField_canBeChanged__ = true;
		__xMarker_canBeChanged__ = true;
		__yMarker_canBeChanged__ = true;
		__xMagnet_canBeChanged__ = true;
		__yMagnet_canBeChanged__ = true;
		__xCompass_canBeChanged__ = true;
		__yCompass_canBeChanged__ = true;
		__equilibriumTheta_canBeChanged__ = true;
		__hideField_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__b_canBeChanged__ = true;
		__theta_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		// The superclass reset runs last, after the element properties above are reapplied and
		// every flag is true.
		super.reset();
	}

}
