package org.opensourcephysics.display;

/**
 * Stand-in for the OSP runtime settings: whether the optional tools (translator, video, data,
 * export) load. This program loads none of them, whatever the flags say.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;
}
