package org.colos.ejs.library.utils;

/**
 * Stand-in for the EJS runtime's VideoUtil (video capture of a simulation); this program records
 * no video, so it holds nothing.
 */
public class VideoUtil {
}
