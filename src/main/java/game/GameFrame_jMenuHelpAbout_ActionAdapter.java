/*
 * Hands every action event it receives, unchanged, to GameFrame.jMenuHelpAbout_actionPerformed on
 * the frame stored in its adaptee field.
 */
package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameFrame_jMenuHelpAbout_ActionAdapter implements ActionListener {
  GameFrame adaptee;

  GameFrame_jMenuHelpAbout_ActionAdapter(GameFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
      adaptee.jMenuHelpAbout_actionPerformed(actionEvent);
    }
}
