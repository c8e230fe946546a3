/*
 * Keeps the list of directories searched for package files, loaded once from PackagePaths.ini into
 * a shared DefaultListModel of File objects and written back by saveThem. search looks for a file
 * name first as given, then in each listed directory in list order, and returns the first path
 * that is a file, or null.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.DefaultListModel;

class PackagePaths
{
static final String INIFILENAME="PackagePaths.ini";

static private DefaultListModel packagePaths;
  
static {loadThem();}


public static DefaultListModel getThem()
  { return packagePaths;}

public static synchronized void update(DefaultListModel preferredCommands)
{ 
  PackagePaths.packagePaths=preferredCommands;
  saveThem();
}

private static synchronized void loadThem()
{  
  try 
   {File f;
	BufferedReader br ;
    String lastReadLine=null;
    
    File iniFile=new File(INIFILENAME);
    packagePaths = new DefaultListModel();
    // Without an ini file, one is written that holds only the header line.
    if (iniFile.exists())
      {br = new BufferedReader(new FileReader(INIFILENAME));
     
       lastReadLine=br.readLine(); //ignore first comment
    
       lastReadLine=br.readLine(); 
       while (lastReadLine != null)
         {f= new File(lastReadLine);
          // Directories that no longer exist are dropped, so the next save leaves them out of the
          // file.
          if (f.exists()) packagePaths.addElement(f);
          lastReadLine=br.readLine(); }    
       br.close();
       }

    else saveThem();
    
   }
  catch (IOException e)  
   {Logger.logSevere("PackagePaths.loadThem:"+e);
   }

}// end loadThem


static synchronized void saveThem()
{
 try {BufferedWriter bw= new BufferedWriter(new FileWriter(INIFILENAME));
      // enter a warning comment line:
      bw.write("It is unwise to alter this file unless You know, what You do.");
      bw.newLine();
      int len=packagePaths.getSize(),i=0;
      String line;
      File f;
      
      while ( i < len )
            { f=(File)packagePaths.get(i++);
              line=f.toString();
              bw.write(line,0,line.length());
              bw.newLine();
            }  
      bw.close();
     }
 catch (IOException e) 
    {Logger.logSevere("PackagePaths.saveThem: "+e);}
} // end saveThem


static String search(String filename)
{
	int i,len;
	File f;
	// A name that already names a file relative to the working directory wins over every listed
	// directory.
	if (new File(filename).isFile()) return filename;
	for (i=0, len=packagePaths.getSize();i<len;)
	 {f=new File((File)packagePaths.get(i++),filename);
	  if (f.isFile()) return f.toString();
	 }
	
	return null;
}


public static void main(String[] args) 
{System.out.println( PackagePaths.search(args[0]) );
}


}
