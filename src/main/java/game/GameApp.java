/*
 * Starts the game by building a GameFrame, laying it out and showing it.
 */
package game;

public class GameApp {
  //Main method
  public static void main(String[] args) {
    GameFrame frame = new GameFrame();
    frame.validate();
    frame.setVisible(true);
  }
}
