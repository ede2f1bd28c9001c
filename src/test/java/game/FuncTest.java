/*
 * Unit tests for Func, the board logic: stones are placed with setXY(x, y, side), where side is 0
 * or 1, and the tests check five-in-a-row detection by isOK, the point run chooses as read by
 * getResultX and getResultY, and isDrawNow's bounds and occupancy checks.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FuncTest {

  @Test
  public void isOKFindsFiveInEachDirectionButNotFour() {
    // Row, column and both diagonals; {1, -1} moves x up as y goes down, so the five runs from
    // (5,5) to (9,1).
    int[][] directions = { {0, 1}, {1, 0}, {1, 1}, {1, -1} };
    for (int[] d : directions) {
      // A fresh Func for each direction, so stones from an earlier direction cannot help make a
      // five.
      Func func = new Func();
      for (int k = 0; k < 4; k++) {
        func.setXY(5 + k * d[0], 5 + k * d[1], 0);
      }
      assertFalse(func.isOK());
      func.setXY(5 + 4 * d[0], 5 + 4 * d[1], 0);
      assertTrue("five along " + d[0] + "," + d[1], func.isOK());
    }
  }

  @Test
  public void runCompletesItsOwnFourBeforeBlocking() {
    Func func = new Func();
    // Side 1 holds (7,3) to (7,6), open at (7,2) and (7,7); side 0 holds (0,0) to (0,3), which
    // only (0,4) can extend.
    for (int y = 3; y <= 6; y++) {
      func.setXY(7, y, 1);
      func.setXY(0, y - 3, 0);
    }
    // Here run plays for side 1, so finishing its own five must outrank blocking side 0 at (0,4).
    func.run();
    assertEquals(7, func.getResultX());
    assertTrue(func.getResultY() == 2 || func.getResultY() == 7);
    func.setXY(func.getResultX(), func.getResultY(), 1);
    assertTrue(func.isOK());
  }

  @Test
  public void runBlocksTheOpponentsFour() {
    Func func = new Func();
    // Side 1 at (3,2) closes one end of side 0's four, so (3,7) is the only point that blocks it.
    func.setXY(3, 2, 1);
    for (int y = 3; y <= 6; y++) {
      func.setXY(3, y, 0);
    }
    func.run();
    assertEquals(3, func.getResultX());
    assertEquals(7, func.getResultY());
  }

  @Test
  public void runFindsNoPointOnAnEmptyBoard() {
    Func func = new Func();
    func.run();
    // -1 in both results means no point was chosen.
    assertEquals(-1, func.getResultX());
    assertEquals(-1, func.getResultY());
  }

  @Test
  public void isDrawNowRefusesOccupiedAndOffBoardPoints() {
    Func func = new Func();
    func.setXY(4, 4, 1);
    assertFalse(func.isDrawNow(4, 4));
    // Coordinates run 0 to 14, so 15 is off the board on either axis, while (14,14) is still on
    // it.
    assertFalse(func.isDrawNow(15, 0));
    assertFalse(func.isDrawNow(0, 15));
    assertTrue(func.isDrawNow(14, 14));
  }
}
