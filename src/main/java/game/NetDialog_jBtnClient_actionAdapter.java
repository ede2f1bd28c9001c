package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes connect-button clicks to the dialog.
 */
class NetDialog_jBtnClient_actionAdapter implements ActionListener {
  private NetDialog adaptee;

  NetDialog_jBtnClient_actionAdapter(NetDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnClient_actionPerformed(e);
  }
}
