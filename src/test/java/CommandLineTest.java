/*
 * Tests the command-line mains of the wrappers and caches by capturing what they print for stored
 * data. A second JVM runs Child to see failing queries end the process with a given status and to
 * load classes afresh. It also checks what each lookup returns for an id missing from the
 * database.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandLineTest extends TestSetup {

    interface Main {
	void run(String[] args) throws Exception;
    }

    // what main prints for the one argument
    static String printed(Main main, int id) throws Exception {
	// Restored in finally, so a main that throws does not leave the capture in place.
	PrintStream out=System.out;
	ByteArrayOutputStream buffer=new ByteArrayOutputStream();
	System.setOut(new PrintStream(buffer, true));
	try {
	    main.run(new String[] {""+id});
	} finally {
	    System.setOut(out);
	}
	// Uses the platform's default charset, the same one the PrintStream above encodes with.
	return buffer.toString();
    }

    @Test
    void readersPrintWhatWasStored() throws Exception {
	int first=SlideWrapper.createAndFlush("Marabu", "cli.tex", "\\item Marabu");
	int second=SlideWrapper.createAndFlush("Storch", "cli.tex", "Storch");
	ILL order=new ILL();
	order.append(first);
	order.append(second);
	// Links second to first, so the order reader prints first as the predecessor of second.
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
	// Cuts off the leading id line: for talk 12 that is the length of "12\n", 3 characters.
	assertEquals("Vogelkunde\nVoegel\ncli.tex\ncli-orig.tex\nThis talk`s first slide has ID: "+first,
		     SlideConnection.getTalk(talk).toFullString().substring((talk+"\n").length()));
    }

    // a program of its own, for what loads a class afresh or ends the process
    static class Child {
	public static void main(String[] args) throws Exception {
	    if (0==args.length) {
		// With no arguments, prints what PrefSlideCommands makes of a command in the working
		// directory.
		System.out.println(PrefSlideCommands.getWithTargets(new CommandRepresentation(1, "\\x")));
		return;
	    }
	    // the instance is dropped at once, as callers of the static methods may do
	    InstallConnection.tryConnection(Constants.dbDriver, Constants.dbUrl, Constants.dbUser, Constants.dbPassword);
	    // Repeated so that any finalizer of the dropped instance gets a chance to run before the
	    // query checks that the connection still works.
	    for (int i=0; i<3; i++) {
		System.gc();
		System.runFinalization();
	    }
	    System.out.println(((Object[])InstallConnection.getSqlQuery(args[0], false).getFirst())[0]);
	    // The second argument is run as a prepared statement without any parameters bound.
	    InstallConnection.getSqlQuery(InstallConnection.cn.prepareStatement(args[1]), false);
	}
    }

    // Child's exit status, then what it printed
    static String child(File dir, String... args) throws Exception {
	java.util.List<String> command=new java.util.ArrayList<>(java.util.List.of(System.getProperty("java.home")+"/bin/java",
			"-cp", System.getProperty("java.class.path"), Child.class.getName()));
	command.addAll(java.util.List.of(args));
	// stderr is merged in, and everything is read before waitFor, so a full pipe cannot block the
	// child.
	Process p=new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
	String out=new String(p.getInputStream().readAllBytes());
	return p.waitFor()+"\n"+out;
    }

    @Test
    void failedQueriesEndTheProgramAndADroppedConnectionStaysOpen(@TempDir Path dir) throws Exception {
	// "select 7" prints 7; "select ?" has an unbound parameter, and the assertions expect exit
	// status 2 and the name of the PreparedStatement overload.
	String out=child(new File("."), "select 7", "select ?");
	assertTrue(out.startsWith("2\n"), out);
	assertTrue(out.contains("\n7\n"), out);
	assertTrue(out.contains("getSqlQuery(PreparedStatement pst,boolean specialTask)"), out);
	// A failing plain query is expected to exit with 3 before the empty second argument is used.
	out=child(new File("."), "select nonsense from nowhere", "");
	assertTrue(out.startsWith("3\n"), out);
	assertTrue(out.contains("getSqlQuery(String statementString,boolean specialTask)"), out);
	// no PrefSlideCommands.ini there
	out=child(dir.toFile());
	assertTrue(out.startsWith("0\n") && out.endsWith("\\x[1]{body}\n"), out);
    }

    @Test
    void aSlideMissingFromTheDatabase() throws Exception {
	// Adding 1000000 to a freshly created id gives an id above any slide this test made.
	int missing=SlideWrapper.createAndFlush("gone", "s", "")+1000000;
	assertNull(SlideConnection.getSlide(missing));
	assertThrows(NullPointerException.class, () -> SlideConnection.getSlideSourceByIdSt(missing));
	assertEquals(-1, SlideConnection.getTalkForSlide(missing));
	assertEquals(0, SlideConnection.getPredSlides(missing).length);
	int shown=SlideWrapper.createAndFlush("shown", "s", "");
	final FoundGUI gui=new FoundGUI((java.awt.Frame)null, new int[] {shown, shown}, false, false);
	// The list still shows an existing slide, but selecting index 1 looks up the missing id.
	gui.idList[1]=missing;
	onEdt(() -> gui.jList1.setSelectedIndex(1));
	assertTrue(gui.previewTextArea.getText().startsWith("The selected slide cannot be found"));
	gui.dispose();
    }
}
