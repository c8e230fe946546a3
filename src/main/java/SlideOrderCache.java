/*
 * Caches each slide's predecessor and successor ids as a SlideOrderRecord, which is built from two
 * SlideConnection queries on a miss. The cached record itself is returned rather than a copy, so
 * changes to its arrays reach every later caller.
 */
import java.util.TreeMap;

class SlideOrderCache {
	
	static TreeMap cache = new TreeMap();
	
	static synchronized SlideOrderRecord getSlideOrder(final int slide)
	{
		final SlideOrderRecord record = (SlideOrderRecord)cache.get(slide);
		if (null == record)
			{		
				SlideOrderRecord result;
				result = new SlideOrderRecord( SlideConnection.getPredSlides(slide),
											   SlideConnection.getSuccSlides(slide) );
				cache.put(slide,result);
				return result;
			}
		return record;
	}
	
	
	static synchronized void empty()
	{
		cache = new TreeMap();
	}

	static synchronized void cacheSlide(final SlideOrderRecord value, final int slide) 
	{
		cache.put(slide,value);
	}
	
	public static void main(final String [] args)
	{
		
		System.out.println(getSlideOrder(java.lang.Integer.decode(args[0]).intValue()));
	}
	
}
