/*
 * Passes each action event it is registered for straight to GameFrame.jMenuItem2_actionPerformed
 * on the frame supplied when built.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_jMenuItem2_actionAdapter implements ActionListener {
  private GameFrame adaptee;

  GameFrame_jMenuItem2_actionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem2_actionPerformed(e);
  }
}
