package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes server radio button clicks to the dialog.
 */
class NetDialog_jServer_actionAdapter implements ActionListener {
  private NetDialog adaptee;

  NetDialog_jServer_actionAdapter(NetDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jServer_actionPerformed(e);
  }
}
