import java.util.TreeSet;

import javax.swing.DefaultListModel;

class PNG // PackageNameGetter
{ 
	public OLL foundCommands; 
	private TreeSet readyList;
	public DefaultListModel foundSlideCommands;
	
	void scanFile(String fileName)
	{
		foundCommands=new OLL();
		readyList=new TreeSet();
		scanNextFile(fileName);
		foundSlideCommands=PrefSlideCommands.checkForSlideCommands(foundCommands);
	}
	
	PNG(String fileName)
	{
		scanFile(fileName);
	}
	
	private void scanNextFile(String fileName)
	{
		String fileText=FOS.readFromFileWithoutTexComments(fileName);
		if (null==fileText) return;
		foundCommands.append(CommandGetter.scan(fileText));
		OLL packageNames=PackageGetter.scan(fileText);
		String packagename,styFile;
		packageNames.reset();
		while (packageNames.hasNext())
		{ packagename = (String) packageNames.getNext();
		  // readyList stops a package from being scanned twice, which also ends the recursion when
		  // packages load each other.
		  if (!readyList.contains(packagename))
		  {readyList.add(packagename);
		   styFile=PackagePaths.search(packagename+".sty");
		   if (null!=styFile)
		   {
		   scanNextFile(styFile);
		   }
		   else
			   {String np=Help.noPaths(packagename);
			    readyList.add(np);
			    styFile=PackagePaths.search(np+".sty");
				   if (null!=styFile)
					   {
					    scanNextFile(styFile);
					    }
			   }
		  }
		}
	}
	

	
	      
	public static void main(String[] args) 
	{PNG pngetter=new PNG(args[0]);
	 pngetter.foundCommands.delim="\n";
	 System.out.println(pngetter.foundCommands);
	 System.out.println(PrefSlideCommands.checkForSlideCommands(pngetter.foundCommands).getSize());
	}
	
}
