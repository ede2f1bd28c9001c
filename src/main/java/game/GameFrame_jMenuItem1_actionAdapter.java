/*
 * Passes each action event it is registered for straight to GameFrame.jMenuItem1_actionPerformed
 * on the frame supplied when built.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_jMenuItem1_actionAdapter implements ActionListener {
  private GameFrame adaptee;

  GameFrame_jMenuItem1_actionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem1_actionPerformed(e);
  }
}
