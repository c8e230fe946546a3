class PackageGetter  // PackageNameGetter
{
  static OLL scanFile(String file)
  { return scan(FOS.readFromFileWithoutTexComments(file));}
  
  static OLL scan(String doc)   
  { 
	String[] s=doc.split("\\\\usepackage");   
	String[] name; 
	int i=1,len=s.length;
	OLL packageNames=new OLL();
	while (i<len)
	{name=BracketsTokenizer.split(s[i++],"{","}")[1].split(",");
	for (int j=0,k=name.length;j<k;j++)
	 {name[j]=Help.noBlancs(name[j]);
	  packageNames.append(name[j]);
	 }
	}
    
	return packageNames;
  } 

  public static void main(String[] args) 
  {OLL ll;
   ll=PackageGetter.scanFile(args[0]);
   ll.delim="\n";
   System.out.println(ll);
  }


  
}
