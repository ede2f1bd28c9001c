package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes listen-button clicks to the dialog.
 */
class NetDialog_jBtnServer_actionAdapter implements ActionListener {
  private NetDialog adaptee;

  NetDialog_jBtnServer_actionAdapter(NetDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnServer_actionPerformed(e);
  }
}
