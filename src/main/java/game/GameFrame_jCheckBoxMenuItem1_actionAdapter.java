/*
 * Relays every action event from its component, unchanged, to
 * GameFrame.jCheckBoxMenuItem1_actionPerformed on the frame given to its constructor.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_jCheckBoxMenuItem1_actionAdapter implements ActionListener {
  private GameFrame adaptee;

  GameFrame_jCheckBoxMenuItem1_actionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxMenuItem1_actionPerformed(e);
  }
}
