/*
 * Holds the program's settings as mutable static fields that other classes read and assign
 * directly. The static initializer fills them from the ini file the first time the class is used,
 * and savePreferences writes every one of them back. Window positions are shared Point objects
 * that the windows fill and read in place. POSITIONS pairs each Point with its key, so loading and
 * saving handle all of them in one loop. Assigning a new Point to one of those fields would cut it
 * off from both loading and saving.
 */
import java.awt.Point;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Settings and preferences, read from cms4talks.ini in the working directory when the class loads
 * and written back by savePreferences. A value missing from the file keeps its default.
 */
class Constants {
    static final String INIFILENAME="cms4talks.ini";

    /**
     * Stored as "true" or "false"; Boolean.parseBoolean turns any other text into false.
     */
    static boolean DBG=false;

    static Point mainWindowCoordinates=new Point(0,0);
    static Point prefAddTalkGUICoordinates=new Point(0,0);
    static Point prefFoundGUICoordinates=new Point(0,0);
    static Point prefSearchGUICoordinates=new Point(0,0);
    static Point prefSlideCommandsGUICoordinates=new Point(0,0);
    static Point prefTalkListGUICoordinates=new Point(0,0);
    static Point prefWorkingGUICoordinates=new Point(0,0);

    // each position with its key in the file; the Points are changed in place, never replaced
    private static final Object[][] POSITIONS={
	{"mainWindowCoordinates",mainWindowCoordinates},
	{"prefAddTalkGUICoordinates",prefAddTalkGUICoordinates},
	{"prefFoundGUICoordinates",prefFoundGUICoordinates},
	{"prefSearchGUICoordinates",prefSearchGUICoordinates},
	{"prefSlideCommandsGUICoordinates",prefSlideCommandsGUICoordinates},
	{"prefTalkListGUICoordinates",prefTalkListGUICoordinates},
	{"prefWorkingGUICoordinates",prefWorkingGUICoordinates}};

    static String prefLastOpenDir=".";
    static String lastSearch="";

    /**
     * savePreferences stores toString() and loadPreferences passes that text back to this String
     * constructor, so the two forms must match for the preference to survive a restart.
     */
    static CommandRepresentation prefCommand=new CommandRepresentation("\\frame[1]{body}");
    static TagRepresentation prefTag=new TagRepresentation("\\begin{frame}","\\end{frame}");
    static boolean prefTagOrCommand=false;

    // the database that SlideConnection opens
    static String dbDriver="org.mariadb.jdbc.Driver";
    static String dbUrl="jdbc:mariadb://localhost:3306/cms4talks?createDatabaseIfNotExist=true";
    static String dbUser="root";
    static String dbPassword="";

    static {loadPreferences();}

    /**
     * Can also be called again later; a field whose key is absent keeps its current value, not its
     * initial one.
     */
    static void loadPreferences() {
	File iniFile=new File(INIFILENAME);
	// On a first run there is no file, so every field keeps its initial value.
	if (!iniFile.exists())
	    return;
	Properties p=new Properties();
	try {
	    FileReader r=new FileReader(iniFile);
	    p.load(r);
	    r.close();
	} catch (IOException e) {
	    Logger.logSevere("Constants.loadPreferences: "+e);
	    // Nothing is applied after a read error, so a partly read file changes no field.
	    return;
	}
	// The current value, given as the default text, makes an absent key map back to itself.
	DBG=Boolean.parseBoolean(p.getProperty("DBG",""+DBG));
	for (Object[] position:POSITIONS)
	    readPoint(p,(String)position[0],(Point)position[1]);
	prefLastOpenDir=p.getProperty("prefLastOpenDir",prefLastOpenDir);
	lastSearch=p.getProperty("lastSearch",lastSearch);
	if (p.getProperty("prefCommand")!=null)
	    prefCommand=new CommandRepresentation(p.getProperty("prefCommand"));
	// Each tag falls back on its own, so a file holding only prefTagStart keeps the current stop
	// tag.
	prefTag=new TagRepresentation(p.getProperty("prefTagStart",prefTag.getStartTag()),
				      p.getProperty("prefTagStop",prefTag.getStopTag()));
	prefTagOrCommand=Boolean.parseBoolean(p.getProperty("prefTagOrCommand",""+prefTagOrCommand));
	dbDriver=p.getProperty("dbDriver",dbDriver);
	dbUrl=p.getProperty("dbUrl",dbUrl);
	dbUser=p.getProperty("dbUser",dbUser);
	dbPassword=p.getProperty("dbPassword",dbPassword);
    }

    // a point is stored as "x,y"; the given Point is changed in place
    private static void readPoint(Properties p,String key,Point point) {
	// Example: "40,50" splits into "40" and "50" and sets the point to (40,50); text without a
	// comma gives a one-element array and xy[1] throws ArrayIndexOutOfBoundsException.
	String[] xy=p.getProperty(key,point.x+","+point.y).split(",");
	point.setLocation(Help.str2int(xy[0]),Help.str2int(xy[1]));
    }

    /**
     * Synchronized, so two saves from this class never write the file at the same time; the whole
     * file is replaced, and keys not listed here are dropped.
     */
    static synchronized void savePreferences() {
	Properties p=new Properties();
	p.setProperty("DBG",""+DBG);
	for (Object[] position:POSITIONS)
	    p.setProperty((String)position[0],((Point)position[1]).x+","+((Point)position[1]).y);
	p.setProperty("prefLastOpenDir",prefLastOpenDir);
	p.setProperty("lastSearch",lastSearch);
	p.setProperty("prefCommand",prefCommand.toString());
	p.setProperty("prefTagStart",prefTag.getStartTag());
	p.setProperty("prefTagStop",prefTag.getStopTag());
	p.setProperty("prefTagOrCommand",""+prefTagOrCommand);
	p.setProperty("dbDriver",dbDriver);
	p.setProperty("dbUrl",dbUrl);
	p.setProperty("dbUser",dbUser);
	p.setProperty("dbPassword",dbPassword);
	try {
	    FileWriter w=new FileWriter(INIFILENAME);
	    // Properties.store escapes backslashes and load undoes this, so values such as
	    // "\\frame[1]{body}" read back unchanged.
	    p.store(w,"cms4talks settings and preferences");
	    w.close();
	} catch (IOException e) {
	    // The fields keep their values, but FileWriter empties the file when it opens it, so the
	    // file can be left short.
	    Logger.logSevere("Constants.savePreferences: "+e);
	}
    }
}
