package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Stand-in for the OSP VectorField: at each point of a grid over [minX, maxX]×[minY, maxY] an
 * arrow of length·(x component, y component), centred on the point, in red as bright as its
 * magnitude on the range minimum..maximum.
 */
public class VectorField extends Element {
  public double[][] xComponent, yComponent, magnitude;
  public double minX, maxX, minY, maxY, minimum, maximum = 1, length = 1;

  protected void draw(Graphics2D g, PlottingPanel2D p) {
    int nx = xComponent.length, ny = xComponent[0].length;
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        double level = magnitude == null ? 1 : (magnitude[i][j] - minimum) / (maximum - minimum);
        Color color = new Color((float) Math.max(0, Math.min(1, level)), 0f, 0f);
        double vx = length * xComponent[i][j], vy = length * yComponent[i][j];
        ElementArrow.rhombus(g, p, minX + (maxX - minX) * i / (nx - 1) - vx / 2,
            minY + (maxY - minY) * j / (ny - 1) - vy / 2, vx, vy, color, color);
      }
    }
  }
}
