/*
 * Starts TalnoNo in a headless emulator, checks that its first screen is a "Tested" alert showing
 * a positive K amount, then dismisses it and expects the MIDlet to no longer be current.
 */
package talnono;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class TalnoNoTest {

  @Test(timeout = 20000)
  public void startShowsMemoryThenDismissEnds() throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", "talnono.TalnoNo"});
    MIDlet midlet = MIDletBridge.getCurrentMIDlet();
    // The screen may still be unset when main returns, and the test timeout bounds this polling.
    while (Display.getDisplay(midlet).getCurrent() == null) {
      Thread.sleep(50);
    }
    Alert a = (Alert) Display.getDisplay(midlet).getCurrent();
    assertEquals("Tested", a.getTitle());
    // The pattern rejects zero and leading zeros, so "0K" and "012K" fail while "64K" passes.
    assertTrue(a.getString(), a.getString().matches("[1-9][0-9]*K"));

    ((TalnoNo) midlet).commandAction(Alert.DISMISS_COMMAND, a);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
