import java.util.TreeMap;

class TalkCache {
    /**
     * Maps a talk id, boxed as Integer, to its TalkRecord.
     */
    static TreeMap cache=new TreeMap();
    static synchronized TalkRecord getTalk(int talkId) {
	TalkRecord tr=(TalkRecord) cache.get(talkId);
	if (tr==null) {
	    tr=SlideConnection.getTalk(talkId);
	    put(tr,talkId);
	    // a copy, as on a hit; null when the talk is not in the database
	    if (tr!=null) tr=tr.clone();
	} else {
	    // Hits return a copy, so changes by the caller do not reach the cached record.
	    tr=tr.clone();
	}
	return(tr);
    }

    // overwrites an existing entry
    static synchronized void cacheTalk(TalkRecord tr,int talkId) {
	// Stores a copy, so later changes to tr stay out of the cache.
	put(tr.clone(),talkId);
    }
    private static void put(TalkRecord tr,int talkId) {
	cache.put(talkId,tr);
    }
}
