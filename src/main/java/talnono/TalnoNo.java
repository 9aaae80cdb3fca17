/*
 * Fills the heap with 100K blocks until allocation fails, then shows the last reported total heap
 * size in kilobytes and exits once the alert is dismissed.
 */
package talnono;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * This class test how must memory is available to MIDlet code.
 */

public class TalnoNo extends MIDlet implements CommandListener {

  protected void destroyApp(boolean unconditional){
  }

  protected void pauseApp(){
  }

  protected void startApp(){
    long test = 0;
    try{
      Vector v = new Vector();
      // The vector keeps every block reachable, so the loop ends only when an allocation throws,
      // and the catch swallows that.
      while(true){
        v.addElement(new byte[100 * 1024]);
        // Stays 0 if the very first block already fails.
        test = Runtime.getRuntime().totalMemory();
      }
    }catch (Throwable t) { }
    finally{
      // Asks the runtime to reclaim the now unreachable blocks before the alert is allocated.
      System.gc();
      // report the result
      Alert a = new Alert("Tested", 
           new StringBuffer().append(test / 1024).append("K").toString(),
           null, AlertType.INFO);
      a.addCommand(Alert.DISMISS_COMMAND);
      a.setCommandListener(this);

      Display.getDisplay(this).setCurrent(a);
    }
  }

public void commandAction(Command cmd, Displayable disp){
  if(cmd==Alert.DISMISS_COMMAND)
     this.notifyDestroyed();
  }
}
