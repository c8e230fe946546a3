import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Base of the tests. Before any class of the program loads, it readies the working directory
 * (target/test-run): the schema, no preferred commands or package paths, and settings that point
 * at a database of the tests' own, emptied once a run. It also drives the dialogs.
 */
abstract class TestSetup {
    static final String TEST_DB="cms4talks_test";

    static {
	try {
	    Files.copy(Paths.get("../../setupdatabase.ddl"),Paths.get("setupdatabase.ddl"),StandardCopyOption.REPLACE_EXISTING);
	    Files.deleteIfExists(Paths.get("PrefSlideCommands.ini"));
	    Files.deleteIfExists(Paths.get("PackagePaths.ini"));
	    Properties p=new Properties();
	    p.setProperty("dbUrl","jdbc:mariadb://localhost:3306/"+TEST_DB+"?createDatabaseIfNotExist=true");
	    FileWriter w=new FileWriter("cms4talks.ini");
	    p.store(w,null);
	    w.close();
	    Connection c=DriverManager.getConnection("jdbc:mariadb://localhost:3306/","root","");
	    c.createStatement().executeUpdate("drop database if exists "+TEST_DB);
	    c.close();
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

    static Path write(Path dir,String name,String text) throws IOException {
	return Files.writeString(dir.resolve(name),text);
    }

    /**
     * Runs action on the event thread once a showing window passes test; the caller may then
     * block in a modal dialog.
     */
    static void whenShown(final Predicate<Window> test,final Consumer<Window> action) {
	Thread t=new Thread(() -> {
		long end=System.currentTimeMillis()+30000;
		while (System.currentTimeMillis()<end) {
		    for (Window w:Window.getWindows()) {
			if (w.isShowing() && test.test(w)) {
			    SwingUtilities.invokeLater(() -> action.accept(w));
			    return;
			}
		    }
		    try {Thread.sleep(50);} catch (InterruptedException e) {return;}
		}
	    });
	t.setDaemon(true);
	t.start();
    }

    static void whenShown(final Class<? extends Window> type,final Consumer<Window> action) {
	whenShown(w -> type.isInstance(w),action);
    }

    // the first component of that type, depth first, or null
    static <T extends Component> T find(Component c,Class<T> type,Predicate<T> test) {
	if (type.isInstance(c) && test.test(type.cast(c)))
	    return type.cast(c);
	if (c instanceof Container)
	    for (Component child:((Container)c).getComponents()) {
		T found=find(child,type,test);
		if (null!=found)
		    return found;
	    }
	return null;
    }

    static <T extends Component> T find(Component c,Class<T> type) {
	return find(c,type,x -> true);
    }

    static AbstractButton button(Component c,String text) {
	return find(c,AbstractButton.class,b -> text.equals(b.getText()));
    }

    static void click(Component c,String text) {
	button(c,text).doClick();
    }

    // runs r on the event thread and waits, also while r shows a modal dialog
    static void onEdt(Runnable r) throws Exception {
	SwingUtilities.invokeAndWait(r);
    }

    static boolean isFileChooser(Window w) {
	return null!=find(w,javax.swing.JFileChooser.class);
    }

    // approves the file chooser with f once it shows
    static void chooseFile(final java.io.File f) {
	whenShown(TestSetup::isFileChooser,w -> {
		javax.swing.JFileChooser fc=find(w,javax.swing.JFileChooser.class);
		fc.setSelectedFile(f);
		fc.approveSelection();
	    });
    }

    static TalkRecord talkFromFile(String sourceFileName) {
	for (int id:SlideConnection.getTalks())
	    if (sourceFileName.equals(TalkCache.getTalk(id).getSourceFileName()))
		return TalkCache.getTalk(id);
	return null;
    }

    // the ids found for word, ascending, as the results window takes them
    static int[] slidesWith(String word) {
	return SlideConnection.getSlideIdFromWord(word).asArray(1);
    }
}
