/*
 * Forwards only mouse clicks to GameFrame.lBoard_mouseClicked; other mouse events fall to
 * MouseAdapter's empty defaults.
 */
package game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GameFrame_lBoard_mouseAdapter extends MouseAdapter {
  private GameFrame adaptee;

  GameFrame_lBoard_mouseAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.lBoard_mouseClicked(e);
  }
}
