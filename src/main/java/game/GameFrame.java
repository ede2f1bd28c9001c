/*
 * Builds the window for a two-colour stone game on a grid of points and runs it in one of three
 * modes picked from the menu: against the computer through Func.run, two players at one board, or
 * over a network through NetDialog. A board click is turned into a row and column, checked and
 * recorded in Func, stored in theStep, drawn as a stone label in jPanelChess, and then the turn
 * flips; Func.isOK decides when the side that just moved has won. The move counter m_step, the
 * turn m_turn and isFinish are shared by every move path, by undo and by New Game, so all of them
 * must change together. A mode must be chosen before New Game, and in network mode New Game must
 * follow the Network dialog so that netDialog exists.
 */
package game;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class GameFrame extends JFrame {
  JPanel contentPane;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jPlayer1 = new JLabel();
  JLabel jPlayer2 = new JLabel();
  XYLayout xYLayout3 = new XYLayout();
  JLabel lBoard = new JLabel();
  XYLayout xYLayout4 = new XYLayout();
  TitledBorder titledBorder1 = new TitledBorder("");
  JPanel jPanel2 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel4 = new JLabel();
  XYLayout xYLayout5 = new XYLayout();
  XYLayout xYLayout1 = new XYLayout();
  XYLayout xYLayout6 = new XYLayout();
  JLabel jWaitPlayer1 = new JLabel();
  JLabel jWaitPlayer2 = new JLabel();
  JMenu jMenu1 = new JMenu();
  /**
   * Game mode: 0 until a mode is chosen, 1 player vs computer, 2 player vs player, 3 network; set
   * by the menu handlers and read by the click and New Game paths.
   */
  int selectPlayer = 0;

  ImageIcon image1;
  ImageIcon image_bj;
  ImageIcon image_title;
  ImageIcon image_playing;
  ImageIcon image_waiting;
  ImageIcon image_end;
  ImageIcon jChessImageBlack;
  ImageIcon jChessImageWhite;
  ImageIcon jImageChess;

  JPanel jPanelChess = new JPanel();
  /**
   * One stone label per move, indexed by move number like theStep, so index 0 is never filled; a
   * label's position among jPanelChess's children is its index minus one, which undo relies on
   * when it removes by index.
   */
  JLabel[] jChess = new JLabel[256];

  /**
   * Number of stones on the board; it is incremented before writeStep and draw, so the newest move
   * always sits at index m_step.
   */
  int m_step = 0;

  /**
   * Colour to move: 0 black, 1 white; changePlayer flips it after each stone.
   */
  private int m_turn = 0;
  JButton cmd_undo = new JButton();
  /**
   * Move history with one row per move holding x (row), y (column) and colour; with 256 rows and
   * row 0 unused, a game holds at most 255 moves.
   */
  int[][] theStep = new int[256][3];
  /**
   * Set on a win, when the computer finds no move, or when a network move is rejected; while it is
   * true, board clicks only show the game-over message.
   */
  boolean isFinish = false;

  NetDialog netDialog;
  Func func = new Func();
  NetGame netgame;
  /**
   * Pixel spacing between board lines, used both to place stones in draw and to map clicks to
   * points.
   */
  int linespace = 28;
  /**
   * Highest row index accepted by the click mapping and by isValidMove, so rows run 0 to 15; yn
   * bounds columns the same way in isValidMove.
   */
  int xn = 15;
  int yn = 15;
  int resultX;
  int resultY;
  JMenuItem jMenuItem2 = new JMenuItem();

  JCheckBoxMenuItem jCheckBoxMenuItem1 = new JCheckBoxMenuItem();
  JCheckBoxMenuItem jCheckBoxMenuItem2 = new JCheckBoxMenuItem();
  JMenuItem jMenuItem1 = new JMenuItem();

  /**
   * Network side read from netDialog at New Game: 0 client, 1 server, -1 until then.
   */
  int role = -1;
  /**
   * Becomes true only when New Game starts a network game; clicks in network mode before that only
   * show a prompt.
   */
  boolean isWebStart = false;
  /**
   * Count of undos, added to the win message against the computer; New Game does not reset it.
   */
  int m_undo;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  XYLayout xYLayout7 = new XYLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jPlayerA = new JLabel();
  JLabel jPlayerB = new JLabel();
  JLabel jLabel5 = new JLabel();
  JButton cmd_New = new JButton();
  //Construct the frame
  public GameFrame() {
    try {
      // Exceptions from jbInit are only printed, so the frame can still appear with a partly built
      // layout.
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }



  //Component initialization
  private void jbInit() throws Exception  {
    // All images are loaded as resources located beside this class in the game package.
    image1 = new ImageIcon(game.GameFrame.class.getResource("board.png"));
    image_bj = new ImageIcon(game.GameFrame.class.getResource("bj.png"));
    image_title = new ImageIcon(game.GameFrame.class.getResource("Title.png"));
    image_playing = new ImageIcon(game.GameFrame.class.getResource("Playing.png"));
    image_waiting = new ImageIcon(game.GameFrame.class.getResource("Waiting.png"));
    image_end = new ImageIcon(game.GameFrame.class.getResource("End.png"));

    jChessImageBlack = new ImageIcon(game.GameFrame.class.getResource("black.png"));
    jChessImageWhite = new ImageIcon(game.GameFrame.class.getResource("white.png"));

    // 设定背景图象
    lBoard.setIcon(image1);

    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(xYLayout1);
    this.setResizable(false);
    // Fixed 606 by 485 window; the right-hand panels start at x=435, just past the board panel.
    this.setSize( new Dimension( 606, 485));
    this.setTitle("五子棋游戏");
    jMenuFile.setText("File");
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new GameFrame_jMenuFileExit_ActionAdapter(this));
    jMenuHelp.setText("Help");
    jMenuHelpAbout.setText("About");
    jMenuHelpAbout.addActionListener(new GameFrame_jMenuHelpAbout_ActionAdapter(this));
    contentPane.setMinimumSize(new Dimension(606, 485));
    contentPane.setPreferredSize(new Dimension(606, 485));
    jPanel1.setBackground(Color.pink);
    jPanel1.setLayout(xYLayout4);
    jPanel3.setBackground(Color.white);
    jPanel3.setLayout(xYLayout2);
    jPanel4.setLayout(xYLayout3);
    jPlayer1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
    jPlayer1.setIcon(jChessImageBlack);
    jPlayer1.setText("Player 1");
    jPlayer2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
    jPlayer2.setIcon(jChessImageWhite);
    jPlayer2.setText("Player 2");
    lBoard.setAlignmentY(0.0f);
    lBoard.setBorder(titledBorder1);
    lBoard.setDisabledIcon(null);
    lBoard.setDisplayedMnemonic('0');
    lBoard.setIcon(image1);
    lBoard.setText("");
    // Board clicks reach lBoard_mouseClicked through this adapter.
    lBoard.addMouseListener(new GameFrame_lBoard_mouseAdapter(this));
    jPanel2.setBackground(Color.white);
    jPanel2.setLayout(xYLayout7);
    jPanel5.setLayout(xYLayout5);
    jLabel4.setText("Please Select a Player First");
    jPanelChess.setBackground(Color.cyan);
    jPanelChess.setEnabled(false);
    jPanelChess.setBorder(null);
    jPanelChess.setDoubleBuffered(false);
    // Transparent, so the board image in lBoard shows through between the stones.
    jPanelChess.setOpaque(false);
    jPanelChess.setInputVerifier(null);
    jPanelChess.setLayout(xYLayout6);
    cmd_undo.setEnabled(false);
    cmd_undo.setFont(new java.awt.Font("宋体", Font.PLAIN, 12));
    cmd_undo.setToolTipText("");
    cmd_undo.setText("悔棋");
    cmd_undo.addActionListener(new GameFrame_cmd_undo_actionAdapter(this));
    jWaitPlayer1.setFont(new java.awt.Font("Arial", Font.PLAIN, 11));
    jWaitPlayer1.setToolTipText("");
    jWaitPlayer1.setHorizontalAlignment(SwingConstants.CENTER);
    jWaitPlayer1.setText("Stop");
    jWaitPlayer2.setFont(new java.awt.Font("Arial", Font.PLAIN, 11));
    jWaitPlayer2.setToolTipText("");
    jWaitPlayer2.setHorizontalAlignment(SwingConstants.CENTER);
    jWaitPlayer2.setText("Stop");
    jMenu1.setText("Select Player");
    jMenuItem2.setText("New Game");
    jMenuItem2.addActionListener(new GameFrame_jMenuItem2_actionAdapter(this));
    jCheckBoxMenuItem1.setText("Player vs Computer");
    jCheckBoxMenuItem1.addActionListener(new GameFrame_jCheckBoxMenuItem1_actionAdapter(this));
    jCheckBoxMenuItem2.setText("Player vs Player");
    jCheckBoxMenuItem2.addActionListener(new GameFrame_jCheckBoxMenuItem2_actionAdapter(this));
    jMenuItem1.setText("Network");
    jMenuItem1.addActionListener(new GameFrame_jMenuItem1_actionAdapter(this));
    jLabel1.setIcon(image_bj);
    jLabel1.setText("jLabel1");
    jLabel2.setIcon(image_bj);
    jLabel2.setText("jLabel2");
    jLabel3.setForeground(Color.black);
    jLabel3.setToolTipText("");
    jLabel3.setIcon(image_title);
    jLabel3.setText("jLabel3");
    jPanel5.setBackground(SystemColor.window);
    jPlayerA.setIcon(image_waiting);
    jPlayerA.setText("");
    jPlayerB.setIcon(image_waiting);
    jLabel5.setIcon(image_end);
    jLabel5.setText("");
    cmd_New.addActionListener(new GameFrame_cmd_New_actionAdapter(this));
    cmd_New.setText("New");
    jMenuBar1.add(jMenuFile);
    jMenuFile.add(jMenuItem2);
    jMenuFile.add(jMenu1);
    jMenuFile.addSeparator();
    jMenuFile.add(jMenuFileExit);
    jMenuBar1.add(jMenuHelp);
    jMenuHelp.add(jMenuHelpAbout);
    // jPanelChess is added before lBoard, and Swing paints earlier-added children on top, so the
    // stones appear over the board image.
    jPanel1.add(jPanelChess,  new XYConstraints(0, 0, -1, -1));
    jPanel1.add(lBoard, new XYConstraints(0, 0, -1, -1));
    jMenu1.add(jCheckBoxMenuItem1);
    jMenu1.add(jCheckBoxMenuItem2);
    jMenu1.add(jMenuItem1);
    jPanel3.add(jPlayer1, new XYConstraints(30, 116, 122, 26));
    jPanel4.add(jPlayer2, new XYConstraints(30, 115, 117, 28));
    contentPane.add(jPanel1,  new XYConstraints(0, 0, -1, 431));
    jPanel3.add(jPlayerA, new XYConstraints(49, 18, 70, 67));
    jPanel3.add(jWaitPlayer1, new XYConstraints(52, 83, 58, 17));
    jPanel4.add(jPlayerB, new XYConstraints(49, 18, 70, 67));
    jPanel4.add(jWaitPlayer2, new XYConstraints(52, 83, 58, 17));
    jPanel4.add(jLabel2, new XYConstraints(0, 0, -1, -1));
    contentPane.add(jPanel2, new XYConstraints(435, 0, 166, 77));
    contentPane.add(jPanel3,  new XYConstraints(435, 78, 166, 155));
    contentPane.add(jPanel4, new XYConstraints(435, 235, 166, 155));
    contentPane.add(jPanel5,  new XYConstraints(435, 392, 166, 39));
    jPanel5.add(jLabel4,  new XYConstraints(5, 11, 149, -1));
    jPanel5.add(jLabel5, new XYConstraints(0, 0, -1, -1));
    jPanel2.add(cmd_undo, new XYConstraints(90, 35, 61, 24));
    jPanel2.add(cmd_New, new XYConstraints(18, 35, 63, 24));
    // Background image labels are added last in each panel, so they are painted beneath the
    // controls added earlier.
    jPanel3.add(jLabel1, new XYConstraints(0, 0, -1, -1));
    jPanel2.add(jLabel3, new XYConstraints(0, 0, -1, -1));
    setJMenuBar(jMenuBar1);
    m_undo = 0;

  }

  //File | Exit action performed
  void jMenuFileExit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  //Help | About action performed
  void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    GameFrame_AboutBox dlg = new GameFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centres the dialog on the frame: for a 606x485 frame at (100, 50) and a 300x200 dialog it
    // lands at (253, 192).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    dlg.show();
  }


  public void showAllStep() {
    // Prints the whole history from move 1 to m_step, so the full list is printed again after
    // every move.
    for (int i = 1; i <= m_step; i++) {
      System.out.print("Step " + i);
      if (theStep[i][2] == 0)
        System.out.print("黑： x=");
      if (theStep[i][2] == 1)
        System.out.print("白： x=");

      System.out.println(theStep[i][0] + " , y=" + theStep[i][1]);
    }
  }

  private void writeStep(int x, int y, int turn) {
    // Stores at index m_step, so callers must increment m_step first; this keeps theStep aligned
    // with jChess.
    theStep[m_step] = new int[3];
    theStep[m_step][0] = x;
    theStep[m_step][1] = y;
    theStep[m_step][2] = turn;
  }

  private void changePlayer() {

    // Alternates between 0 and 1, then shows Playing on the panel of the side now to move: panel A
    // for 0, panel B for 1.
    m_turn = (m_turn + 1) % 2;
    if (m_turn == 0) {
      jPlayerA.setIcon(  image_playing);
      jWaitPlayer1.setText("Playing...");
      jPlayerB.setIcon(  image_waiting);
      jWaitPlayer2.setText("Waiting...");
    }

    if (m_turn==1) {
      jPlayerA.setIcon(  image_waiting);
      jWaitPlayer1.setText("Waiting...");
      jPlayerB.setIcon( image_playing);
      jWaitPlayer2.setText("Playing...");
    }

  }



  /**
   * Places a 22x22 stone label at (column*28+8, row*28+8) in jPanelChess; for row 2, column 3 that
   * is (92, 64). A turn other than 0 or 1 reuses the icon chosen last. It must run after m_step is
   * incremented, because it fills jChess[m_step].
   */
  public synchronized void draw(int row, int column, int turn) {
    if (turn == 0) {
      jImageChess = jChessImageBlack;
    }
    if (turn == 1) {
      jImageChess = jChessImageWhite;
    }
    jChess[m_step] = new JLabel();
    jChess[m_step].setIcon(jImageChess);
    jChess[m_step].setAlignmentY(0.0f);
    jChess[m_step].setDisabledIcon(null);
    jChess[m_step].setDisplayedMnemonic('0');
    jChess[m_step].setText("");
    jPanelChess.add(jChess[m_step], new XYConstraints(linespace * column + 8, linespace * row + 8, 22, 22));
    // Forces the panel to lay out and show the newly added label.
    jPanelChess.updateUI();
    jPanelChess.revalidate();
  }


   private void showMsg(String msg, String title) {
    JOptionPane.showMessageDialog(this, msg, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Checks a move received from the peer before it is applied: colour 0 or 1, both coordinates
   * from 0 to 15, room for one more entry in theStep and jChess, and a point that Func's isDrawNow
   * accepts.
   */
  private boolean isValidMove(int turn, int x, int y) {
    return (turn == 0 || turn == 1)
        && x >= 0 && x <= xn && y >= 0 && y <= yn
        && m_step + 1 < theStep.length && m_step + 1 < jChess.length
        && func.isDrawNow(x, y);
  }


  /**
   * Parses a peer message of the form turn:x:y into its first three numbers; "1:7:8" gives 1, 7, 8
   * followed by zeros up to length 20. Fewer than three fields or a non-numeric field throws from
   * the array index or from Integer.parseInt, and nothing here catches it.
   */
  public int[] analys(String text) {
    String[] temp = text.split(":");
    int[] t = new int[20];
    for (int i = 0; i <= 2; i++) {
      t[i] = Integer.parseInt(temp[i]);
    }
    return t;
  }

  /**
   * Plays a local move for modes 1 and 2 and, in mode 1, answers it at once with the computer's
   * move; a point that isDrawNow rejects is ignored, although undo has already been enabled.
   */
  public void desktop(int x, int y) {

    cmd_undo.setEnabled(true);

    if (func.isDrawNow(x, y) == true) { // 判断是否可以下到棋盘上
      func.setXY(x, y, m_turn);
      m_step++;
      writeStep(x, y, m_turn);
      showAllStep(); // 打印步骤
      draw(x, y, m_turn); // 将棋子画到屏幕上

      jLabel4.setText("Step: " + m_step + " : " + x + " " + y);

      System.out.println("Player:" + m_turn + " X=" + x + ",Y=" + y);
      changePlayer();
      // Checked right after the stone is placed, so a true result means the side that just moved
      // has won.
      if (func.isOK() == true) {
        String stemp = "恭喜你赢了！";
        if (m_undo != 0) {
          stemp += "您悔了" + m_undo + "步棋！我不服气！再来一次！";
        }
        showMsg(stemp, "你赢了");
        isFinish = true;
      }

      /***********电脑走**************************************************************/
      if ( (selectPlayer == 1) && (isFinish == false)) {
        func.run();
        x = func.getResultX();
        y = func.getResultY();

        // An x of -1 from Func means it found no point to play, and that ends the game.
        if (x == -1) { // 没棋下了
          showMsg("合棋，再来一盘！", "比赛结束");
          isFinish = true;
        }
        else {
          func.setXY(x, y, m_turn);
          m_step++;
          writeStep(x, y, m_turn);
          showAllStep(); // 打印步骤
          draw(x, y, m_turn); // 将棋子画到屏幕上
          jLabel4.setText("Step: " + m_step + " : " + x + " " + y);
          System.out.println("Com: " + m_turn + "X=" + x + ",Y=" + y);
          changePlayer();

          if (func.isOK() == true) {

            showMsg("很抱歉，你输了", "你输了");
            isFinish = true;
          }

        }

      }
    }

  }

  public synchronized void lBoard_mouseClicked(MouseEvent e) {
    int n = 0;
    int m = 0;
    // x is taken from the vertical pixel and y from the horizontal one, so x is the row and y the
    // column, matching draw's arguments.
    int y = e.getX();
    int x = e.getY();
    int x0 = 3; // 棋盘起点偏移
    int y0 = 3; // 棋盘起点偏移

     
    if (isFinish == false) { // 没结束
      // Maps a pixel to the cell whose band, from n*28+3 to (n+1)*28+3, contains it; a vertical
      // pixel of 60 gives row 2, since 59 < 60 < 87.
      for (n = 0; n <= xn; n++) {
        if ( (x > n * linespace + x0) && (x < (n + 1) * linespace + x0)) {
          x = n;
          break;
        }
      }
      for (m = 0; m <= 16; m++) {
        if ( (y > m * linespace + y0) && (y < (m + 1) * linespace + y0)) {
          y = m;
          break;
        }
      }

      //
      // 单机
      //
      if ( (selectPlayer != 0) && (selectPlayer != 3)) {
        desktop(x, y);
      }

      //
      // 网络对战
      //
      if ( (selectPlayer == 3) && (isWebStart == true)) {
        // The network path plays the local stone, sends turn:x:y to the peer, and then reads and
        // applies the peer's answer before it returns.
        int k = netgame.getSelectNet();
        System.out.println("k=" + k);

        // 下棋
        if (func.isDrawNow(x, y) == true) { // 判断是否可以下到棋盘上
          func.setXY(x, y, m_turn);
          m_step++;
          writeStep(x, y, m_turn);
          showAllStep(); // 打印步骤
          draw(x, y, m_turn); // 将棋子画到屏幕上
          jLabel4.setText("Step: " + m_step + " : " + x + " " + y);

          // Message format that analys parses on the other side, for example "0:7:8".
          String str = new StringBuffer().append(m_turn).append(":").append(x).
              append(":").append(y).toString();

          netDialog.startWriteThread(str);

          changePlayer();
          if (func.isOK() == true) {

            showMsg("恭喜你赢了！", "你赢了");
            isFinish = true;
          }
          else {
            showMsg("等待对方回音！", "耐心等待");
          }

          if (isFinish == false) {
            // 等待接受数据

            jLabel4.setText("Waiting for Response...");

            System.out.println("Waiting for Response...");

            // Clears the stored reply before starting the read that fills it.
            netDialog.setStr("");
            netDialog.startReadThread();

            str = netDialog.getStr();
            System.out.println("NEW str=" + str);
            System.out.println("Receive Finish!");

            jLabel4.setText("Oppsite:" + str);
            int[] a = analys(str);
            // A malformed or out-of-range move from the peer ends the game instead of being
            // applied.
            if (!isValidMove(a[0], a[1], a[2])) {
              isFinish = true;
              showMsg("游戏已经结束了，请重新开始！", "游戏结束");
              return;
            }
            // The turn is taken from the peer's message rather than flipped locally.
            m_turn = a[0];
            x = a[1];
            y = a[2];

            // 写步骤
            func.setXY(x, y, m_turn);
            m_step++;
            writeStep(x, y, m_turn);
            showAllStep(); // 打印步骤
            draw(x, y, m_turn); // 将棋子画到屏幕上
            jLabel4.setText("Step: " + m_step + " : " + x + " " + y);

            System.out.println("Clent:" + m_turn + " X=" + x + ",Y=" + y);
            changePlayer();
            if (func.isOK() == true) {

              showMsg("很抱歉，你输了", "你输了");
              isFinish = true;
            }

          }
        }

      }

      if ( (selectPlayer == 3) && (isWebStart == false)) {
        showMsg("请选择New Game，开始！", "游戏未开始");
      }
    }
    else { // 游戏结束了

      showMsg("游戏已经结束了，请重新开始！", "游戏结束");

    }

  }

  /**
   * Removes the newest stone; in player vs computer mode, when that stone was the computer's, it
   * removes the human's stone before it too, so it is the human's turn again.
   */
  public void cmd_undo_actionPerformed(ActionEvent e) {
    // With no moves there is nothing to undo.
    if (m_step == 0) { // 没有可悔的棋
      return;
    }
    int x = theStep[m_step][0];
    int y = theStep[m_step][1];

    // Writing 2 to the point takes the stone off Func's board; 0 and 1 are the two colours.
    func.setXY(x, y, 2);
    jChess[m_step].setVisible(false);
    // Removes by child index: jChess[k] was the k-th label added, so it is child k-1, which holds
    // only while stones are added and removed in move order.
    jPanelChess.remove(m_step - 1);
    changePlayer();

    m_step--;
    // In mode 1, after the computer's stone is undone the flipped turn is 1, so the human's stone
    // before it is undone too and the turn returns to 0.
    if (selectPlayer == 1 && m_step != 0 && m_turn == 1) { // 悔棋两步
      x = theStep[m_step][0];
      y = theStep[m_step][1];
      func.setXY(x, y, 2);
      jChess[m_step].setVisible(false);
      jPanelChess.remove(m_step - 1);
      changePlayer();

      m_step--;
    }

    // Any undo reopens a finished game.
    isFinish = false;

    m_undo++;

  }

  public void jCheckBoxMenuItem1_mouseReleased(MouseEvent e) {
    System.out.println("*1" + jCheckBoxMenuItem1.isSelected());

    System.out.println("*2=" + jCheckBoxMenuItem2.isSelected());
  }

  /**
   * The two mode check boxes are kept exclusive by hand, each clearing the other.
   */
  public void jCheckBoxMenuItem1_actionPerformed(ActionEvent e) {
    selectPlayer = 1;
    jCheckBoxMenuItem2.setSelected(false);
    jPlayer2.setText("Computer");
  }

  public void jCheckBoxMenuItem2_actionPerformed(ActionEvent e) {

    selectPlayer = 2;
    jCheckBoxMenuItem1.setSelected(false);
  }

  /**
   * New Game takes every stone off, newest first, sets the turn to black and reopens play; in
   * network mode it also reads the role, and a server waits for the client's first move before it
   * returns.
   */
  public void jMenuItem2_actionPerformed(ActionEvent e) {
    if (selectPlayer == 0) {
      showMsg("请先选择对手", "提示");
    }
    // Clears in reverse order so that each remove(m_step - 1) hits the last remaining child.
    while (m_step != 0) {
      int x = theStep[m_step][0];
      int y = theStep[m_step][1];
      func.setXY(x, y, 2);
      jChess[m_step].setVisible(false);
      jPanelChess.remove(m_step - 1);
      m_step--;
    }

    if (selectPlayer==1 ) {
    	jPlayerA.setIcon(image_playing);
        jWaitPlayer1.setText("Playing...");
        jPlayerB.setIcon( image_waiting);
        jWaitPlayer2.setText("Waiting...");
    }

    if (selectPlayer==2) {

    	jPlayerA.setIcon(image_playing);
        jWaitPlayer1.setText("Playing...");
        jPlayerB.setIcon(  image_waiting);
        jWaitPlayer2.setText("Waiting...");
      }

      // Black moves first; a server then takes the turn from the client's message.
      m_turn=0;

      isFinish=false;
      cmd_undo.setEnabled(true);

    if (selectPlayer == 3) {
      // Undo stays off in network play; the network click path never turns it back on.
      cmd_undo.setEnabled(false);
      isWebStart = true;

      role = netDialog.getRole();
      if (role == 0) { // client

        setTitle("五子棋—网络客户端");
        jPlayer1.setText("I'm Client");

        jPlayerA.setIcon( image_playing);
        jWaitPlayer1.setText("Playing...");
        jPlayerB.setIcon( image_waiting);
        jWaitPlayer2.setText("Waiting...");
      }
      if (role == 1) { // server
         setTitle("五子棋—网络服务器");
        jPlayer2.setText("I'm Server");

        jPlayerA.setIcon( image_playing);
        jWaitPlayer1.setText("Playing...");
        jPlayerB.setIcon( image_waiting);
        jWaitPlayer2.setText("Waiting...");

        jLabel4.setText("Waiting for Response...");
        System.out.println("Waiting for Response...");
        showMsg("等待对方回音！", "耐心等待");

        netDialog.setStr("");
        // The server reads the client's opening move here, and its first board click then answers
        // that move.
        netDialog.startReadThread();

        String str = netDialog.getStr();
        System.out.println("NEW str=" + str);

        System.out.println("Receive Finish!");

        jLabel4.setText("Oppsite:" + str);
        int[] a = analys(str);
        int x, y;
        if (!isValidMove(a[0], a[1], a[2])) {
          isFinish = true;
          showMsg("游戏已经结束了，请重新开始！", "游戏结束");
          return;
        }
        m_turn = a[0];
        x = a[1];
        y = a[2];

        // 写步骤
        func.setXY(x, y, m_turn);
        m_step++;
        writeStep(x, y, m_turn);
        showAllStep(); // 打印步骤
        draw(x, y, m_turn); // 将棋子画到屏幕上
        jLabel4.setText("Step: " + m_step + " : " + x + " " + y);

        System.out.println("Clent:" + m_turn + " X=" + x + ",Y=" + y);
        changePlayer();

      }
    }
  }

  /**
   * Opens the network setup dialog with a fresh NetGame and switches to mode 3; New Game must
   * follow to start play.
   */
  public void jMenuItem1_actionPerformed(ActionEvent e) {

    netgame=new NetGame();
    netDialog = new NetDialog(this, "Network", true, netgame);
    netDialog.setVisible(true);

    selectPlayer = 3;
    jPlayer1.setText("Client");
    jPlayer2.setText("Server");

  }

  public void cmd_New_actionPerformed(ActionEvent e) {
    // The New button does exactly what the New Game menu item does.
    jMenuItem2_actionPerformed(e);

  }
}
