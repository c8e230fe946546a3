/**
 * A mutable pair, printed as the int, a space, and the string.
 */
class intStringPair {
    public int i;
    public String s;
    intStringPair(int i,String s) {
	this.i=i;
	this.s=s;
    }
    intStringPair() {
    }
    @Override
    public String toString() {
	return(i+" "+s);
    }
}
