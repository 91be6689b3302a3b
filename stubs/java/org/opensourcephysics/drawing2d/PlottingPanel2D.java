package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the OSP PlottingPanel2D: a panel showing the world [minX, maxX]×[minY, maxY] (with
 * equal scales when square) on its interior colour, with its elements drawn in the order they were
 * added. A press on an element whose position is enabled, and a drag, move it, or its group.
 */
public class PlottingPanel2D extends JPanel {
  public double minX = -1, maxX = 1, minY = -1, maxY = 1;
  public boolean square;
  public Color interior = Color.WHITE;
  private final List<Element> elements = new ArrayList<>();
  private Element dragged;

  public PlottingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        dragged = null;
        if (!SwingUtilities.isLeftMouseButton(e)) return;
        for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
          Element element = elements.get(i);
          if (element.enabledPosition && element.shown() && element.hit(PlottingPanel2D.this, e.getX(), e.getY())) {
            dragged = element;
          }
        }
      }

      public void mouseDragged(MouseEvent e) {
        if (dragged == null) return;
        Element moved = dragged.movesGroup && dragged.group != null ? dragged.group : dragged;
        moved.x = xWorld(e.getX()) - (moved == dragged ? 0 : dragged.x) - (moved.worldX() - moved.x);
        moved.y = yWorld(e.getY()) - (moved == dragged ? 0 : dragged.y) - (moved.worldY() - moved.y);
        moved.onMove.run();
        dragged.onDrag.run();
        repaint();
      }

      public void mouseReleased(MouseEvent e) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void add(Element element) {
    element.panel = this;
    elements.add(element);
  }

  /** Pixels per world unit along x (or y). */
  public double scale(boolean alongX) {
    double sx = getWidth() / (maxX - minX), sy = getHeight() / (maxY - minY);
    return square ? Math.min(sx, sy) : alongX ? sx : sy;
  }

  public int xPix(double x) { return (int) Math.round(getWidth() / 2.0 + (x - (minX + maxX) / 2) * scale(true)); }

  public int yPix(double y) { return (int) Math.round(getHeight() / 2.0 - (y - (minY + maxY) / 2) * scale(false)); }

  public double xWorld(int px) { return (minX + maxX) / 2 + (px - getWidth() / 2.0) / scale(true); }

  public double yWorld(int py) { return (minY + maxY) / 2 - (py - getHeight() / 2.0) / scale(false); }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(interior);
    g2.fillRect(0, 0, getWidth(), getHeight());
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.shown()) element.draw(g2, this);
    }
  }
}
