/*
 * Lets the user pick one LaTeX file, or a directory whose .tex files are all loaded, and turns
 * each file into slides with SlideExtractor. For each file, load decides how slides are separated.
 * A single found slide command is used directly. Otherwise the user picks among several
 * candidates, then among other found commands, and finally enters a command or a tag pair in
 * AddTalkGUI. The chosen directory is stored in the Constants preferences.
 */
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class TalkLoader {
    JFrame owner;
    ProgressGUI progressGUI;
    TalkLoader(JFrame owner) {
	this.owner=owner;
	progressGUI=new ProgressGUI(this.owner,"add talk",false);
	final JFileChooser fc = new JFileChooser(Constants.prefLastOpenDir);
	if  	(fc.showOpenDialog(this.owner)==JFileChooser.APPROVE_OPTION) {
	    String loadFrom=fc.getSelectedFile().getAbsolutePath();
	    progressGUI.Label1.setText(loadFrom);
	    // Remembers the file's parent directory so the next chooser opens there.
	    Constants.prefLastOpenDir=fc.getSelectedFile().getParentFile().getAbsolutePath();
	    Constants.savePreferences();
	    progressGUI.setVisible(true);
	    Logger.log("open this file: "+loadFrom);
	    load(loadFrom,false);
	}
    }
    TalkLoader(JFrame owner,String lastRun) {
	this.owner=owner;
	final JFileChooser fc2 = new JFileChooser(lastRun);
	fc2.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	if  	(fc2.showOpenDialog(this.owner)==JFileChooser.APPROVE_OPTION) {
	    File dir=fc2.getSelectedFile();
	    Constants.prefLastOpenDir=dir.getAbsolutePath();
	    Constants.savePreferences();
	    Logger.log("scanning:"+dir);
	    for (String name:dir.list(new CustomFilenameFilter(".tex"))) {
		// Each scanned file gets its own progress window.
		progressGUI=new ProgressGUI(this.owner,"add talks",false);
		progressGUI.Label1.setText(name);
		progressGUI.setVisible(true);
		Logger.log(name);
		load(new File(dir,name).getPath(),true);
	    }
	}
    }
    private void load(String loadFrom, boolean scanning) {
	boolean choosenByCode=false;
	CommandRepresentation command=null;
	TagRepresentation tags=null;
	PNG p=new PNG(loadFrom);

	if (p.foundSlideCommands.size()==1) {
	    choosenByCode=true;
	    command=(CommandRepresentation) p.foundSlideCommands.firstElement();
	}
	if (!choosenByCode && p.foundSlideCommands.size()>1) {
	    SlideCommandChooser scc=new SlideCommandChooser(owner,true,p.foundSlideCommands);
	    // While scanning, the dialog is never shown, so its approved flag is read without any user
	    // input.
	    if (!scanning) {
		scc.setVisible(true); //blocking
	    }
	    if	(scc.approved) {
		command=scc.result;
		choosenByCode=true;
	    }
	}
	if (!choosenByCode && p.foundCommands.getCount()>0) {
	    SlideCommandChooser scc=new SlideCommandChooser(owner,true,p.foundCommands);
	    if (!scanning) {
		scc.setVisible(true); //blocking
	    }
	    if	(scc.approved) {
		command=scc.result;
		choosenByCode=true;
	    }
	}
	if (!choosenByCode) {
	    AddTalkGUI adg=new AddTalkGUI(owner,true);
	    if (!scanning) {
		adg.setVisible(true); //blocking
	    }
	    if (adg.approved) {
		choosenByCode=true; 
		// tags stays null unless the tag choice was taken.
		if (adg.getChoice()==AddTalkGUI.COMMAND) {
		    command=adg.getCommandRepresentation();
		}
		if (adg.getChoice()==AddTalkGUI.TAG) {
		    tags=adg.getTagRepresentation();
		}
	    }
	}
	if (!choosenByCode) {
	    if (!scanning) {
		JOptionPane.showMessageDialog(owner,"I cannot read any talks, if I don't know\nhow slides are seperated.");
	    } else {
		//use one guess
		SlideExtractor se=null;
		// This is reached only when scanning. The first preferred slide command is tried before
		// the slide environment.
		se=new SlideExtractor(PrefSlideCommands.getFirst(),FOS.readFromFileWithoutTexComments(loadFrom),loadFrom,progressGUI);
		if (se.foundSlides.size()==0) { //PrefSlideCommands not successful
		    //try \begin{slide} ... \end{slide}
		    se=new SlideExtractor(new TagRepresentation("\\begin{slide}","\\end{slide}"),FOS.readFromFileWithoutTexComments(loadFrom),loadFrom,progressGUI);
		}
	    }
        } else {
	    // tags is set only by the tag choice in AddTalkGUI, so every other path extracts with
	    // command.
	    if (tags==null) {
		new SlideExtractor(command,FOS.readFromFileWithoutTexComments(loadFrom),loadFrom,progressGUI);
	    } else {
		new SlideExtractor(tags,FOS.readFromFileWithoutTexComments(loadFrom),loadFrom,progressGUI);
	    }
	}
    }

    public static void main(String[] args) {
	// Runs the directory-scan constructor with no owner window, starting in the working directory.
	new TalkLoader(null,".");
    }
}
