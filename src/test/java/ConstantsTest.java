import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;

class ConstantsTest extends TestSetup {

    @Test
    void preferencesAreSavedAndReadBack() {
	Constants.lastSearch="Quagga";
	Constants.prefLastOpenDir="/tmp/talks";
	Constants.prefCommand=new CommandRepresentation(2, "\\foil", 1, 2);
	Constants.prefTag=new TagRepresentation("\\begin{foil}", "\\end{foil}");
	Constants.prefTagOrCommand=true;
	Constants.prefSearchGUICoordinates.setLocation(12, 34);
	Constants.savePreferences();
	Constants.lastSearch="";
	Constants.prefCommand=null;
	Constants.prefTagOrCommand=false;
	Constants.prefSearchGUICoordinates.setLocation(0, 0);
	Constants.loadPreferences();
	assertEquals("Quagga", Constants.lastSearch);
	assertEquals("/tmp/talks", Constants.prefLastOpenDir);
	assertEquals("\\foil[2]{title}{body}", Constants.prefCommand.toString());
	assertEquals("\\begin{foil}", Constants.prefTag.getStartTag());
	assertTrue(Constants.prefTagOrCommand);
	assertEquals(new Point(12, 34), Constants.prefSearchGUICoordinates);
	assertTrue(Constants.dbUrl.contains(TEST_DB));
    }

    @Test
    void closedMainWindowReopensWhereItWas() throws Exception {
	onEdt(() -> {
		SlidePool pool=new SlidePool();
		pool.setVisible(true);
		pool.setLocation(40, 50);
		// the program exits here; the test only closes the window
		pool.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pool.dispatchEvent(new WindowEvent(pool, WindowEvent.WINDOW_CLOSING));
	    });
	Constants.mainWindowCoordinates.setLocation(0, 0);
	Constants.loadPreferences();
	assertEquals(new Point(40, 50), Constants.mainWindowCoordinates);
	final SlidePool[] again=new SlidePool[1];
	onEdt(() -> {
		again[0]=new SlidePool();
		again[0].setVisible(true);
	    });
	assertEquals(new Point(40, 50), again[0].getLocation());
	again[0].dispose();
    }
}
