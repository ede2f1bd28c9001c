package game;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Help About dialog; it names the game by the frame's title.
 */
public class GameFrame_AboutBox extends JDialog {
  public GameFrame_AboutBox(Frame parent) {
    super(parent, "About");
    JLabel jLabel1 = new JLabel(parent.getTitle(), SwingConstants.CENTER);
    jLabel1.setPreferredSize(new Dimension(300, 100));
    getContentPane().add(jLabel1);
  }
}
