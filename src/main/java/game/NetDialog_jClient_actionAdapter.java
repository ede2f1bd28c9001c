package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes client radio button clicks to the dialog.
 */
class NetDialog_jClient_actionAdapter implements ActionListener {
  private NetDialog adaptee;

  NetDialog_jClient_actionAdapter(NetDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jClient_actionPerformed(e);
  }
}
