// Stand-in for the result type of the Wortschatz thesaurus web service's client, which cannot be
// reached here. Only the member that SearchGUI reads.
package de.uni_leipzig.wortschatz.webservice.client.synonyms;

public class WortschatzResult {
    /** strResult[i][0] is the i-th related word. */
    public String[][] strResult;

    WortschatzResult(String[][] strResult) {
	this.strResult=strResult;
    }
}
