package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OSP ResourceLoader: finds a resource by name, an absolute name on the class
 * path, a relative one ("./dir/file" or "dir/file") below the applet search paths (on the class
 * path) and then below the search paths (URLs or folders).
 */
public class ResourceLoader {
  private static final List<String> appletSearchPaths = new ArrayList<>();
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addAppletSearchPath(String path) {
    if (!appletSearchPaths.contains(path)) appletSearchPaths.add(path);
  }

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource's URL, or null when none is found. */
  public static URL getURL(String name) {
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : appletSearchPaths) {
      URL url = ResourceLoader.class.getResource(path + relative);
      if (url != null) return url;
    }
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + relative) : new File(path + relative).toURI().toURL();
        try (InputStream in = url.openStream()) {
          return url;
        }
      } catch (IOException exc) {
        // not below this path
      }
    }
    return null;
  }
}
