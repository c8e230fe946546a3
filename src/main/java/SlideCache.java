import java.util.TreeMap;

/**
 * Caches slide records by id until empty().
 */
class SlideCache {
	
	static TreeMap cache = new TreeMap();
	
	static synchronized SlideRecord getSlide(final int slide)
	{
		final SlideRecord value=(SlideRecord)cache.get(slide);
		if (null == value)
			{
				 // On a miss, too, the caller receives a copy of the cached record, or null when the
				 // slide is not in the database.
				 SlideRecord record = SlideConnection.getSlide(slide);
				put(record, slide);
				return null == record ? null : record.clone();
			}
		// A hit returns a copy, so changes by the caller do not reach the cached record.
		return value.clone();
	}
	
	
	static synchronized void empty()
	{
		cache = new TreeMap();
	}

	static synchronized void cacheSlide(final SlideRecord value, final int slide) 
	{
		// Stores a copy, so later changes to value leave the cache unchanged.
		put(value.clone(), slide);
	}
    
	static private void put(final SlideRecord value, final int slide) 
	{
		cache.put(slide,value);
	}
	
}
