// Stand-in for Borland JBuilder's XYConstraints (jbcl library, served by no registry here),
// written from how GameFrame and NetDialog call it.
package com.borland.jbcl.layout;

/**
 * A child's place: x and y inside the container's insets; a width or height of -1 means the
 * child's preferred size.
 */
public class XYConstraints {
  int x, y, width, height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
