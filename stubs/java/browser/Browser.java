package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for a web browser's Java plug-in: it gives an applet its codebase (the folder or jar
 * its class was loaded from) and its parameters, puts it in a window, calls init() and start(),
 * and stop() when the window closes.
 *
 * Usage: java browser.Browser AppletClass [name=value ...]
 */
@SuppressWarnings("removal")
public class Browser implements AppletStub {
  private final URL codebase;
  private final Map<String, String> parameters = new HashMap<>();

  public Browser(Class<?> appletClass, String... parameters) {
    codebase = appletClass.getProtectionDomain().getCodeSource().getLocation();
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
  }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    String[] parameters = new String[args.length - 1];
    System.arraycopy(args, 1, parameters, 0, parameters.length);
    open(applet, parameters);
  }

  /** Starts the applet in a window, as a page holding it would; returns the window. */
  public static JFrame open(Applet applet, String... parameters) throws Exception {
    applet.setStub(new Browser(applet.getClass(), parameters));
    JFrame window = new JFrame();
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { applet.stop(); }
    });
    SwingUtilities.invokeAndWait(() -> {
      window.add(applet);
      applet.init();
      applet.start();
      window.setVisible(true);
    });
    return window;
  }

  /**
   * Always true here, unlike a browser, where an applet is active only between start() and stop().
   */
  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codebase; }

  public URL getCodeBase() { return codebase; }

  public String getParameter(String name) { return parameters.get(name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
