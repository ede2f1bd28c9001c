/*
 * Hands every action event it receives, unchanged, to GameFrame.jMenuFileExit_actionPerformed on
 * the frame stored in its adaptee field.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_jMenuFileExit_ActionAdapter implements ActionListener {
  GameFrame adaptee;

  GameFrame_jMenuFileExit_ActionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jMenuFileExit_actionPerformed(actionEvent);
  }
 }
