/*
 * Lets the player pick server or client, then listens for or connects to the other side through
 * the supplied NetGame on a background thread, writing progress into the text area. A successful
 * link marks the NetGame with setSelectNet, 1 for server and 2 for client, and the exit button
 * records the chosen role before hiding the dialog. Afterwards the same object serves as a message
 * channel: startReadThread waits until one message arrives, getStr returns it, and
 * startWriteThread sends a string.
 */
package game;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NetDialog extends JDialog {
  NetGame netGame=new NetGame();
  ReadThread rr=new ReadThread();
  /**
   * 1 for server, 0 for client; stays -1 if exit is pressed with neither radio button selected.
   */
  int role=-1;

  public NetDialog(Frame frame, String title, boolean modal,NetGame ng) {
    super(frame, title, modal);
    // The NetGame passed in replaces the one built at field initialization, so every network call
    // uses the caller's instance.
    netGame=ng;    
    try {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  
  public int getRole(){
	  return role;
  }
  
  private void jbInit() throws Exception {    
    getContentPane().setLayout(xYLayout1);
    jServer.setFont(new Font("Dialog", Font.PLAIN, 15));
    jServer.setText("服务器");
    jServer.addActionListener(new NetDialog_jServer_actionAdapter(this));
    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 13));
    jLabel1.setToolTipText("");
    jLabel1.setText("端口号：");    
    jClient.setFont(new Font("Dialog", Font.PLAIN, 15));
    jClient.setText("客户端");
    jClient.addActionListener(new NetDialog_jClient_actionAdapter(this));
    jLabel2.setFont(new Font("Dialog", Font.PLAIN, 13));
    jLabel2.setText("服务器名：");
    jServerName.setText("127.0.0.1");
    jPort.setText("2000");
    jTextInfo.setText("jTextArea1");
    xYLayout1.setWidth(422);
    xYLayout1.setHeight(314);
    // Both action buttons stay disabled until a role radio button is chosen.
    jBtnServer.setEnabled(false);
    jBtnServer.setFont(new Font("Dialog", Font.PLAIN, 13));
    jBtnServer.setText("启动服务器监听");
    jBtnServer.addActionListener(new NetDialog_jBtnServer_actionAdapter(this));
    jBtnClient.setEnabled(false);
    jBtnClient.setFont(new Font("Dialog", Font.PLAIN, 13));
    jBtnClient.setText("连接服务器");
    jBtnClient.addActionListener(new NetDialog_jBtnClient_actionAdapter(this));
    jButton3.setFont(new Font("Dialog", Font.PLAIN, 13));
    jButton3.setText("退出");
    jButton3.addActionListener(new NetDialog_jButton3_actionAdapter(this));
    getContentPane().add(jLabel2, new XYConstraints(31, 66, 70, 24));    
    getContentPane().add(jClient, new XYConstraints(222, 22, 103, -1));
    getContentPane().add(jLabel1, new XYConstraints(30, 113, 61, 25));
    getContentPane().add(jServerName,   new XYConstraints(102, 66, 285, 27));
    getContentPane().add(jPort,   new XYConstraints(101, 110, 285, 27));
    getContentPane().add(jTextInfo, new XYConstraints(27, 150, 360, 111));
    getContentPane().add(jBtnServer, new XYConstraints(29, 273, 128, 27));
    getContentPane().add(jBtnClient, new XYConstraints(168, 274, 122, 27));
    getContentPane().add(jButton3, new XYConstraints(303, 275, 84, 26));
    getContentPane().add(jServer, new XYConstraints(73, 23, -1, -1));    
    jTextInfo.setText("");
  }

  XYLayout xYLayout1 = new XYLayout();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JRadioButton jServer = new JRadioButton();
  JRadioButton jClient = new JRadioButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jServerName = new JTextField();
  JTextField jPort = new JTextField();
  JTextArea jTextInfo = new JTextArea();
  JButton jBtnServer = new JButton();
  JButton jBtnClient = new JButton();
  JButton jButton3 = new JButton();  
  
  public void jButton3_actionPerformed(ActionEvent e) {
	 // The role comes from whichever radio button is selected at exit; setVisible(false) on a
	 // modal dialog returns control to the code that showed it.
	 if(jServer.isSelected()) role=1;
	 if(jClient.isSelected()) role=0;
	 setVisible(false);
  }

  public void jServer_actionPerformed(ActionEvent e) {
    // The two radio buttons are kept exclusive here by clearing the other one; server mode needs
    // only the port, so the host field is disabled.
    jClient.setSelected(false);
    jServerName.setEnabled(false);
    jPort.setEnabled(true);
    jBtnServer.setEnabled(true);
    jBtnClient.setEnabled(false);
  }

  public void jClient_actionPerformed(ActionEvent e) {
     jServer.setSelected(false);
     jServerName.setEnabled(true);
     jPort.setEnabled(true);
     jBtnServer.setEnabled(false);
     jBtnClient.setEnabled(true);
  }

  
  class ListenThread implements Runnable {
	  public void run(){
		   jTextInfo.append("Server is listening...\n");
		   // Runs off the event thread; a port field that is not an integer makes parseInt throw
		   // and ends this thread before listening starts.
		   netGame.serverListen(Integer.parseInt(jPort.getText()));
		   jTextInfo.append(netGame.getStates()+"\n");
		   if(netGame.serverAccept()) {
		      jTextInfo.append(netGame.getStates()+"\n");
			  jTextInfo.append("已经成功连接到客户端，退出该窗口选择New Game.\n");
			  netGame.setSelectNet(1);
		   }
	   
	  }
  }
  public void jBtnServer_actionPerformed(ActionEvent e) {
	   ListenThread lr = new ListenThread();
	   Thread lt=new Thread(lr);
	   lt.start();
  }
  
  class ClientThread implements Runnable {
	  public void run(){
		   jTextInfo.append("Searing the host....please wait.\n");
		   // Host and port are read when the thread runs; the NetGame is marked 2 only if
		   // clientLink returns true.
		   if(netGame.clientLink(jServerName.getText(), Integer.parseInt(jPort.getText()))){
			 jTextInfo.append(netGame.getStates()+"\n");
		     jTextInfo.append("已经成功连接服务器，退出该窗口选择New Game.\n");
		     netGame.setSelectNet(2);
		   }  
	    }
  }
  public void jBtnClient_actionPerformed(ActionEvent e) {
	  ClientThread cr = new ClientThread();
	  Thread ct=new Thread(cr);
	  ct.start();
   }
  
// 读线程类
  class ReadThread implements Runnable{
	  /**
	   * Holds the last result of netGame.receive(); the single rr instance serves every read, so
	   * each read overwrites it.
	   */
	  String str=new String();
	  
	  public ReadThread(){
		  str="";
	  }
	  public void run() {
		  str=netGame.receive();		  
	  }
	  public String getStr(){
		return str;
	  }
	  public void setStr(String str){
		  // Ignores its argument and always clears the stored message to an empty string.
		  this.str="";
	  }
	}
  public void startReadThread(){
	   // A new Thread wraps the shared rr each time, and join makes this call wait until receive
	   // returns, so it blocks the caller like a direct read.
	   Thread tr = new Thread(rr);
	   tr.start();
	   try {
		   tr.join();}
	   catch(InterruptedException iie) {
		  System.out.println("join wrong");
	   }	   
	}  
  
  public String getStr(){
	  return rr.getStr();
  }
  
  public void setStr(String str){
	  rr.setStr(str);
  }
  
  public void startWriteThread(String str){
	  // Sends on the calling thread; no separate thread is started.
	  netGame.send(str);
  }
  
}
