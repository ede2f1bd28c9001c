/*
 * Drives GameFrame through its own Swing components: clicks reach the board label as mouse events,
 * menu items and buttons are pressed with doClick, and results are read back from package-visible
 * fields such as m_step, theStep, jChess and func. In these tests jCheckBoxMenuItem1 starts a game
 * against the computer and jCheckBoxMenuItem2 a game between two players. A modal message blocks
 * whoever shows it, so closeMessage raises it on the event thread and closes it from the test
 * thread.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class GameFrameTest {
  /**
   * JUnit builds a new instance for each test, so each test gets its own frame, which tearDown
   * disposes.
   */
  GameFrame frame = new GameFrame();

  @After
  public void tearDown() {
    frame.dispose();
  }

  /** Clicks the board point in row x, column y, as the board label receives it. */
  static void click(GameFrame frame, int x, int y) {
    // Each point is 28 pixels; the event's x is the column and y the row, and the 17 aims inside
    // the point. Example: row 7, column 8 gives x 241, y 213.
    frame.lBoard.dispatchEvent(new MouseEvent(frame.lBoard, MouseEvent.MOUSE_CLICKED, 0, 0,
        28 * y + 17, 28 * x + 17, 1, false));
  }

  /** Runs the action on the event thread, closes the message it shows and returns its text. */
  static String closeMessage(Runnable action) throws Exception {
    // invokeLater rather than invokeAndWait, because the modal dialog would block until closed and
    // the test thread must stay free to close it.
    SwingUtilities.invokeLater(action);
    // Up to 200 checks, 50 ms apart, about ten seconds.
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          for (Component c : ((JDialog) w).getContentPane().getComponents()) {
            if (c instanceof JOptionPane) {
              String text = String.valueOf(((JOptionPane) c).getMessage());
              w.dispose();
              // Lets the event thread finish the action that showed the dialog, so the caller
              // reads state after the click completes.
              SwingUtilities.invokeAndWait(() -> { });
              return text;
            }
          }
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no message shown");
  }

  @Test
  public void computerAnswersAMoveWithAWhiteStone() {
    frame.jCheckBoxMenuItem1.doClick();
    click(frame, 7, 7);
    // Two stones: the human's black and the computer's white reply.
    assertEquals(2, frame.m_step);
    assertEquals(2, frame.jPanelChess.getComponentCount());
    // jChess is indexed by move number from 1.
    assertSame(frame.jChessImageBlack, frame.jChess[1].getIcon());
    assertSame(frame.jChessImageWhite, frame.jChess[2].getIcon());
    assertFalse(frame.func.isDrawNow(7, 7));
    // theStep[n] holds move n as row, column and side, so the computer's point is now taken.
    assertFalse(frame.func.isDrawNow(frame.theStep[2][0], frame.theStep[2][1]));
  }

  @Test
  public void playersAlternateAndAnOccupiedPointTakesNothing() {
    frame.jCheckBoxMenuItem2.doClick();
    click(frame, 7, 7);
    assertEquals("Playing...", frame.jWaitPlayer2.getText());
    // A second click on the same point places nothing, so m_step stays 1.
    click(frame, 7, 7);
    assertEquals(1, frame.m_step);
    click(frame, 7, 8);
    assertEquals(2, frame.m_step);
    // Side 0 is black and 1 is white.
    assertEquals(0, frame.theStep[1][2]);
    assertEquals(1, frame.theStep[2][2]);
    assertSame(frame.jChessImageWhite, frame.jChess[2].getIcon());
    assertEquals("Playing...", frame.jWaitPlayer1.getText());
  }

  /** In player vs player mode, lays black on row 0 and white on row 2, columns 0 to 3. */
  void fourEachInPlayerVsPlayer() {
    frame.jCheckBoxMenuItem2.doClick();
    for (int y = 0; y < 4; y++) {
      click(frame, 0, y);
      click(frame, 2, y);
    }
  }

  @Test
  public void fiveInARowWinsAndUndoLetsTheGameGoOn() throws Exception {
    fourEachInPlayerVsPlayer();
    // Black's fifth stone at (0,4) completes row 0.
    assertEquals("恭喜你赢了！", closeMessage(() -> click(frame, 0, 4)));
    assertTrue(frame.isFinish);
    // Once the game is finished, a click shows only a message and adds no stone.
    assertEquals("游戏已经结束了，请重新开始！", closeMessage(() -> click(frame, 5, 5)));
    // Nine stones: five black and four white.
    assertEquals(9, frame.m_step);
    // Undo removes the winning stone and reopens the game, so the click at (5,5) takes m_step from
    // 8 back to 9.
    frame.cmd_undo.doClick();
    assertFalse(frame.isFinish);
    click(frame, 5, 5);
    assertEquals(9, frame.m_step);
  }

  @Test
  public void undoTakesTwoStonesBackAgainstTheComputerOrOneOtherwise() {
    // Against the computer one click lays two stones, so undo takes both back to an empty board.
    frame.jCheckBoxMenuItem1.doClick();
    click(frame, 3, 3);
    frame.cmd_undo.doClick();
    assertEquals(0, frame.m_step);
    assertEquals(0, frame.jPanelChess.getComponentCount());
    assertTrue(frame.func.isDrawNow(3, 3));

    // Between two players undo takes only white's last stone and gives the turn back to player 2.
    frame.jCheckBoxMenuItem2.doClick();
    click(frame, 7, 7);
    click(frame, 7, 8);
    frame.cmd_undo.doClick();
    assertEquals(1, frame.m_step);
    assertEquals(1, frame.jPanelChess.getComponentCount());
    assertTrue(frame.func.isDrawNow(7, 8));
    assertEquals("Playing...", frame.jWaitPlayer2.getText());
  }

  @Test
  public void undoAfterTheHumansWinTakesOnlyThatStone() throws Exception {
    fourEachInPlayerVsPlayer();
    // The board is built between two players, then play switches to the computer before black's
    // winning move.
    frame.jCheckBoxMenuItem1.doClick();
    assertEquals("恭喜你赢了！", closeMessage(() -> click(frame, 0, 4)));
    // After a win the computer made no reply, so undo takes only black's fifth stone: m_step goes
    // from 9 to 8 and white's (2,3) stays.
    frame.cmd_undo.doClick();
    assertEquals(8, frame.m_step);
    assertFalse(frame.func.isDrawNow(2, 3));
    assertEquals("Playing...", frame.jWaitPlayer1.getText());
  }

  @Test
  public void newGameClearsTheBoardAndBlackMoves() throws Exception {
    // With no opponent chosen, New only shows a prompt.
    assertEquals("请先选择对手", closeMessage(() -> frame.cmd_New.doClick()));
    frame.jCheckBoxMenuItem2.doClick();
    click(frame, 7, 7);
    click(frame, 7, 8);
    click(frame, 7, 9);
    // jMenuItem2 starts a new game: the board, the steps and func are cleared, and black moves
    // first again.
    frame.jMenuItem2.doClick();
    assertEquals(0, frame.m_step);
    assertEquals(0, frame.jPanelChess.getComponentCount());
    assertTrue(frame.func.isDrawNow(7, 7));
    click(frame, 7, 8);
    assertEquals(1, frame.m_step);
    assertEquals(0, frame.theStep[1][2]);
    assertSame(frame.jChessImageBlack, frame.jChess[1].getIcon());
  }
}
