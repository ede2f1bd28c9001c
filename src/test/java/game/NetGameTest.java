/*
 * Plays a networked game between two GameFrames in one JVM: one opens the Network dialog as server
 * on a free port, the other connects as client, and the test checks both connection messages, the
 * role each side gets and that moves the client writes reach the server in order. Modal dialogs
 * are opened with invokeLater, and state set by other threads is polled with waitFor.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class NetGameTest {

  static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
    // Checks every 50 ms for up to 200 tries, then asserts, so a timeout fails the test.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  /** Opens the frame's Network dialog as the menu does; the dialog is modal, so it runs later. */
  static NetDialog openNetwork(GameFrame frame) throws Exception {
    SwingUtilities.invokeLater(() -> frame.jMenuItem1.doClick());
    waitFor(() -> frame.netDialog != null && frame.netDialog.isShowing());
    return frame.netDialog;
  }

  @Test(timeout = 30000)
  public void serverAndClientConnectAndAMoveCrosses() throws Exception {
    GameFrame server = new GameFrame();
    GameFrame client = new GameFrame();
    NetDialog s = openNetwork(server);
    SwingUtilities.invokeAndWait(() -> {
      s.jServer.doClick();
      // Port 0 lets the system pick a free port, which is read back with getLocalPort below.
      s.jPort.setText("0");
      s.jBtnServer.doClick();
    });
    waitFor(() -> server.netgame.server != null);
    int port = server.netgame.server.getLocalPort();

    NetDialog c = openNetwork(client);
    SwingUtilities.invokeAndWait(() -> {
      c.jClient.doClick();
      c.jPort.setText("" + port);
      c.jBtnClient.doClick();
    });
    // Once connected, getSelectNet is 1 on the server and 2 on the client.
    waitFor(() -> server.netgame.getSelectNet() == 1 && client.netgame.getSelectNet() == 2);
    assertTrue(s.jTextInfo.getText().contains("已经成功连接到客户端"));
    assertTrue(c.jTextInfo.getText().contains("已经成功连接服务器"));

    // The client's dialog opened inside the server's, so it is closed first.
    SwingUtilities.invokeAndWait(() -> c.jButton3.doClick());
    SwingUtilities.invokeAndWait(() -> s.jButton3.doClick());
    // Closing both dialogs sets selectPlayer to 3 on both frames.
    waitFor(() -> server.selectPlayer == 3 && client.selectPlayer == 3);
    // The server gets role 1 and the client role 0.
    assertEquals(1, s.getRole());
    assertEquals(0, c.getRole());

    // Moves are sent as side:row:column text; the server reads one with startReadThread and
    // getStr, and analys splits it into an int array.
    c.startWriteThread("0:7:8");
    s.startReadThread();
    int[] move = server.analys(s.getStr());
    assertEquals(0, move[0]);
    assertEquals(7, move[1]);
    assertEquals(8, move[2]);

    // Two messages that arrive before the first read are both read, in order.
    c.startWriteThread("0:7:9");
    c.startWriteThread("0:7:10");
    // Each read returns one message, so the second read gets the later move.
    s.startReadThread();
    assertEquals("0:7:9", s.getStr());
    s.startReadThread();
    assertEquals("0:7:10", s.getStr());
    server.dispose();
    client.dispose();
  }
}
