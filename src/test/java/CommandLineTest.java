import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CommandLineTest extends TestSetup {

    interface Main {
	void run(String[] args) throws Exception;
    }

    // what main prints for the one argument
    static String printed(Main main, int id) throws Exception {
	PrintStream out=System.out;
	ByteArrayOutputStream buffer=new ByteArrayOutputStream();
	System.setOut(new PrintStream(buffer, true));
	try {
	    main.run(new String[] {""+id});
	} finally {
	    System.setOut(out);
	}
	return buffer.toString();
    }

    @Test
    void readersPrintWhatWasStored() throws Exception {
	int first=SlideWrapper.createAndFlush("Marabu", "cli.tex", "\\item Marabu");
	int second=SlideWrapper.createAndFlush("Storch", "cli.tex", "Storch");
	ILL order=new ILL();
	order.append(first);
	order.append(second);
	SlideConnection.slideOrderUpdate(order);
	int talk=TalkWrapper.createAndFlush("Vogelkunde", "Voegel", "cli.tex", "cli-orig.tex", first);
	SlideWrapper owned=new SlideWrapper(second);
	owned.owningTalkId=talk;
	owned.flush();
	SlideOrderCache.empty();
	SlideBelongsToTalkCache.empty();

	assertEquals("Marabu; cli.tex\n\\item Marabu\n", printed(SlideWrapper::main, first));
	assertEquals(talk+"\n", printed(SlideBelongsToTalkCache::main, second));
	assertEquals("-1\n", printed(SlideBelongsToTalkCache::main, first));
	assertEquals(" "+first+"\n\n", printed(SlideOrderCache::main, second));
	assertEquals("Vogelkunde, cli.tex\n", printed(TalkWrapper::main, talk));
	assertEquals("Vogelkunde\nVoegel\ncli.tex\ncli-orig.tex\nThis talk`s first slide has ID: "+first,
		     SlideConnection.getTalk(talk).toFullString().substring((talk+"\n").length()));
    }

    @Test
    void aSlideMissingFromTheDatabase() throws Exception {
	int missing=SlideWrapper.createAndFlush("gone", "s", "")+1000000;
	assertNull(SlideConnection.getSlide(missing));
	assertThrows(NullPointerException.class, () -> SlideConnection.getSlideSourceByIdSt(missing));
	assertEquals(-1, SlideConnection.getTalkForSlide(missing));
	assertEquals(0, SlideConnection.getPredSlides(missing).length);
	int shown=SlideWrapper.createAndFlush("shown", "s", "");
	final FoundGUI gui=new FoundGUI((java.awt.Frame)null, new int[] {shown, shown}, false, false);
	gui.idList[1]=missing;
	onEdt(() -> gui.jList1.setSelectedIndex(1));
	assertTrue(gui.previewTextArea.getText().startsWith("The selected slide cannot be found"));
	gui.dispose();
    }
}
