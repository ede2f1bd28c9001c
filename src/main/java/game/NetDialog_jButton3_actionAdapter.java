package game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes exit-button clicks to the dialog.
 */
class NetDialog_jButton3_actionAdapter implements ActionListener {
  private NetDialog adaptee;

  NetDialog_jButton3_actionAdapter(NetDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
