/*
 * Wraps one TCP text connection between two peers: one side calls serverListen then serverAccept,
 * the other calls clientLink, and both then swap newline-ended lines through send and receive. The
 * states field holds a readable status text, set by the server steps on success or failure and by
 * clientLink only on success. serverAccept needs serverListen first.
 */
package game;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class NetGame
{
     String states;
     ServerSocket server;
     Socket socket;


    PrintWriter oWriter;
    BufferedReader oReader;


    /**
     * Only stored and returned by its accessors here.
     */
    int selectNet=0;

  public NetGame()
  {
    try
         {
           jbInit();
         }
         catch (Exception ex) {ex.printStackTrace();}
  }
  private void jbInit()throws Exception
 {
    states="";
 }

  public void setSelectNet(int i)
  {
     selectNet=i;
  }
  public int getSelectNet()
  {
     return selectNet;
  }

  public void setStates(String str)
  {
    states=str;
  }
  public String getStates()
  {
    return states;
  }
//-------------------------------------服务方初始化------------------------
  public boolean serverListen(int port)
  {
    try
    {
      server = new ServerSocket(port);
      // Reading the port back matters when port is 0, since the system then picks a free one.
      int k = server.getLocalPort();
      states = "Client should connect to port " + k;

      return true;
    }
    catch (Exception e)
    {
      states = "Wrong." + e.getMessage();
      return false;
    }

  }
  public boolean serverAccept()
  {
      try
    {
      // Blocks until a client connects.
      socket = server.accept();
      // Only one client is taken, so the port is freed for a later listen.
      server.close();

      states ="Client " + socket.getInetAddress().getHostName() +" is accepted.\n";

      return true;
    }
    catch (Exception e)
    {
      states = "Wrong." + e.getMessage();
      return  false;
    }

  }

   public boolean send(String str)
   {
    try
    {
      // PrintWriter buffers, so without the flush the line could stay unsent.
      oWriter = new PrintWriter(socket.getOutputStream());
      oWriter.write(str+"\n");

      oWriter.flush();

      return true;
    }
    catch (Exception e)
    { System.out.println("wrong" + e.toString()); }

  return false;

   }

   // Returns the text "null" when reading fails.
   public String receive()
   {
    try
    {
      // One reader is kept, since it may already hold the peer's next message.
      if (oReader == null)
        oReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

      // Blocks until a whole line arrives; at end of stream this gives Java null, unlike the
      // "null" text below.
      return oReader.readLine();
    }
    catch (Exception e)
    {
      System.out.println("wrong" + e.toString());
    }
    return "null";
   }

  public boolean clientLink(String serverName,int port)
  {

    try
    {
      // The constructor connects at once, blocking until it succeeds or throws.
      socket = new Socket(serverName, port);

      states =" Destination - " + socket.getInetAddress().getHostName() + "\n";
      states +="Local port - "+ socket.getLocalPort() +"\n";



      return true;
    }
      catch (Exception e)
      { System.out.println("wrong" + e.toString()); }

    return false;




  }






 }
