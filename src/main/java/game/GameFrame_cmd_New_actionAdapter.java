/*
 * Forwards every action event it receives, unchanged, to GameFrame.cmd_New_actionPerformed on the
 * frame given at construction.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_cmd_New_actionAdapter implements ActionListener {
  private GameFrame adaptee;

  GameFrame_cmd_New_actionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cmd_New_actionPerformed(e);
  }
}
