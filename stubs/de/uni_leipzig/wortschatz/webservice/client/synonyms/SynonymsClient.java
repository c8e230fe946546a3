// Stand-in for the Wortschatz thesaurus web service's client, which cannot be reached here. It
// reads the German thesaurus of Debian's mythes-de package instead; the system property
// wortschatz.thesaurus names another file of that format.
package de.uni_leipzig.wortschatz.webservice.client.synonyms;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

public class SynonymsClient {
    static final String THESAURUS=System.getProperty("wortschatz.thesaurus","/usr/share/mythes/th_de_DE_v2.dat");

    /**
     * At most limit words related to word, in the order of the thesaurus, without their
     * annotations in brackets, repeats or the word itself. An unknown word gives none.
     * The file holds an encoding line, then entries: a line "word|n" with the word in lower case,
     * followed by n lines of '|'-separated synonyms whose first field is a part of speech or '-'.
     */
    public WortschatzResult getThesaurus(int limit, String word) {
	LinkedHashSet<String> found=new LinkedHashSet<String>();
	String key=word.toLowerCase()+"|";
	try {
	    BufferedReader in=new BufferedReader(new InputStreamReader(new FileInputStream(THESAURUS),StandardCharsets.UTF_8));
	    String line;
	    while ((line=in.readLine())!=null && !line.startsWith(key)) {}
	    if (line!=null) {
		int meanings=Integer.parseInt(line.substring(key.length()).trim());
		for (int m=0; m<meanings && (line=in.readLine())!=null; m++) {
		    String[] fields=line.split("\\|");
		    for (int f=1; f<fields.length; f++) {
			String s=fields[f].replaceAll("\\([^)]*\\)","").trim();
			if (s.length()>0 && !s.equalsIgnoreCase(word))
			    found.add(s);
		    }
		}
	    }
	    in.close();
	} catch (IOException e) {
	    System.out.println(e);
	    System.out.println("SynonymsClient.getThesaurus("+word+")");
	}
	String[][] result=new String[Math.min(limit,found.size())][];
	int i=0;
	for (String s:found) {
	    if (i==result.length)
		break;
	    result[i++]=new String[] {s};
	}
	return new WortschatzResult(result);
    }
}
