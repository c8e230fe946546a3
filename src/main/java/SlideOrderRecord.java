/**
 * Holds the predecessor and successor slide ids of one slide; the no-argument constructor leaves
 * both arrays empty rather than null.
 */
class SlideOrderRecord {

	int[] pred = new int[0];
	int[] succ = new int[0];
	
	SlideOrderRecord(final int[] pred, final int[] succ){ 
		this.pred = pred;
		this.succ = succ;
	}

	SlideOrderRecord(){}

	public String toString()
	{
		return Help.intArrayToString(pred) + "\n" + Help.intArrayToString(succ);
	}
}
