// Stand-in for Borland JBuilder's XYLayout (jbcl library, served by no registry here), written
// from how GameFrame and NetDialog call it, with the LayoutManager2 methods Swing calls.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts each child at its XYConstraints. The preferred size is the one set by setWidth and
 * setHeight, or else reaches every child's far edge, plus the container's insets.
 */
public class XYLayout implements LayoutManager2 {
  int width = -1;
  int height = -1;
  Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void addLayoutComponent(Component comp, Object constr) {
    constraints.put(comp, (XYConstraints) constr);
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  Dimension size(Component comp, XYConstraints c) {
    Dimension d = comp.getPreferredSize();
    return new Dimension(c.width == -1 ? d.width : c.width, c.height == -1 ? d.height : c.height);
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = 0;
    int h = 0;
    for (Component comp : parent.getComponents()) {
      XYConstraints c = constraints.get(comp);
      if (c == null) continue;
      Dimension d = size(comp, c);
      w = Math.max(w, c.x + d.width);
      h = Math.max(h, c.y + d.height);
    }
    if (width > 0) w = width;
    if (height > 0) h = height;
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (Component comp : parent.getComponents()) {
      XYConstraints c = constraints.get(comp);
      if (c == null) continue;
      Dimension d = size(comp, c);
      comp.setBounds(in.left + c.x, in.top + c.y, d.width, d.height);
    }
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container target) {
  }
}
