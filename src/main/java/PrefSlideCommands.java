/*
 * Holds the user's ordered list of preferred slide commands, read from PrefSlideCommands.ini when
 * the class loads and written back on update. tree is a sorted copy of that list, rebuilt by
 * arrangeThem on load, on save and before each check. checkForSlideCommands uses it to keep only
 * the found commands that are preferred. getFirst gives the highest-preference entry, or a
 * built-in default when the list is empty.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.TreeSet;

import javax.swing.DefaultListModel;

class PrefSlideCommands
{

private static DefaultListModel preferredCommands;
private static TreeSet tree=new TreeSet();
  
static {loadThem();
	    System.out.println("preferred slidecommands loaded");
	   }


public static CommandRepresentation getFirst()
   {if (preferredCommands.getSize()==0)
      return new CommandRepresentation("\\createslide[2]{title}{body}");
    return (CommandRepresentation)PrefSlideCommands.preferredCommands.firstElement();
   }

/**
 * Returns the stored entry equal to cr, so a caller gets the preferred list's own object, or cr
 * itself when none matches.
 */
public static CommandRepresentation getWithTargets(CommandRepresentation cr)
{for (CommandRepresentation t:(TreeSet<CommandRepresentation>)tree)
  if (t.equals(cr)) return t;
 return cr;
}

public static DefaultListModel getThem()
  { return preferredCommands;}

/**
 * The given model replaces the stored one, so later edits to that model change the preferred list
 * directly.
 */
public static synchronized void update(DefaultListModel preferredCommands)
{ 
  PrefSlideCommands.preferredCommands=preferredCommands;
  saveThem();
}

private static synchronized void loadThem()
{  
  try 
   {preferredCommands = new DefaultListModel();
    // Unlike PackagePaths.ini there is no header line: each line becomes one
    // CommandRepresentation, and saveThem writes toString back, so the two must round-trip. If the
    // file cannot be read, the list and tree stay empty.
    BufferedReader br= new BufferedReader 
                            (new FileReader("PrefSlideCommands.ini"));
    String lastReadLine=br.readLine(); 
    while (lastReadLine != null)
      {preferredCommands.addElement(new CommandRepresentation(lastReadLine));
       lastReadLine=br.readLine(); 
       }    
    br.close();
    arrangeThem();
   }
  catch (IOException e) 
	 {System.out.println(e);
	  System.out.println("PrefSlideCommands.loadThem");
	 }

}// end loadThem


static synchronized void saveThem()
{
 // Rebuilding tree first means later checks see the new list even if writing the file fails.
 arrangeThem();
 try {BufferedWriter bw= new BufferedWriter
                          (new FileWriter("PrefSlideCommands.ini"));
      int len=preferredCommands.getSize(),i=0;
      String line;
      CommandRepresentation cr;
      
      while ( i < len )
            { cr=(CommandRepresentation)preferredCommands.get(i++);
              line=cr.toString();
              bw.write(line,0,line.length());
              bw.newLine();
            }  
      bw.close();
     }
 catch (IOException e) 
       {System.out.println(e); 
        System.out.println("PrefSlideCommands.saveThem");
       }
} // end saveThem

synchronized static DefaultListModel checkForSlideCommands(OLL foundCommands)
{
 TreeSet ts=new TreeSet();
 foundCommands.reset();
 // Copying into a TreeSet drops duplicate found commands before matching.
 while (foundCommands.hasNext())
	ts.add(foundCommands.getNext());
 return checkForSlideCommands(ts);
}


static void arrangeThem()
{
  tree=new TreeSet(); 
  int len,i=0;
  for (i=0,len=PrefSlideCommands.preferredCommands.getSize();i<len;i++)
	  tree.add(preferredCommands.get(i));
}

synchronized static DefaultListModel checkForSlideCommands(TreeSet foundCommands)
{
TreeSet tl;
CommandRepresentation cr;
DefaultListModel dlm;

arrangeThem();

tl=new TreeSet(foundCommands);
tl.retainAll(tree);
dlm=new DefaultListModel();
// Entries come out in the set's sort order, not in preference order.
while (tl.size()>0)
 {cr=(CommandRepresentation)tl.first();
  tl.remove(cr);
  dlm.addElement(cr);
 }
return dlm;
  
}

public static void main(String[] args)
{CommandRepresentation cr1=new CommandRepresentation("createslide[2]{title}{body}"),
                       cr2=new CommandRepresentation("createslide[2]{body}{...}");
 System.out.println(cr1);
 System.out.println(cr2);
 System.out.println(cr1.equals(cr2));
}





}
