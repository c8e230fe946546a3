/**
 * Singly linked list of ints, with first and last pointers, a size kept in count, and a cursor for
 * walking the list. add prepends and append adds at the tail, so asArray(0) returns the values in
 * list order, while any other order value fills the array from the end and reverses it. For
 * example, after add(2), add(5), add(9) the list reads 9 5 2 and asArray(1) gives {2,5,9}. reset
 * must be called before hasNext and getNext; toString does this itself, moves the shared cursor,
 * and ends with a trailing delimiter.
 */
class ILL {//ILL: integer linked list

private ILLNode first;
private ILLNode last;
private ILLNode iterator;

public String delim = " ";

    @Override
    public String toString() {
        if (size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        reset();
        while (hasNext()){
            sb.append(getNext() + delim);
        }
        return sb.toString();
    }


    
    public int getNext() {
        int temp = iterator.container;
        iterator = iterator.next;
        return temp;
    }
    
    public boolean hasNext() {
	return (iterator != null);
    }
    
    public void reset() {
	iterator = first;
    }

	
	private int count=0;

	public int size() {

		return count;
	}

	public int length() {

		return count;
	}

	// 0 keeps the order of the list, any other value reverses it
	public int[] asArray(int order) {

		int[] toReturn = new int[count];

		ILLNode node = first;

		for(int i = count; i > 0; i--) {
			if(order == 0)
				toReturn[count - i] = node.container;
			else toReturn[i - 1] = node.container;

			node = node.next;
		}

		return toReturn;
	}

	public void add(int toBeAdded) {

		if(count == 0) {

			first = new ILLNode();
			first.container = toBeAdded;
			last = first;
		}
		else {
			ILLNode further = new ILLNode();
			further.container=toBeAdded;
			further.next=first;
			first=further;
		     }
	count++;
	}



	public void append(int toBeAdded) {

		if(count == 0) {

			first = new ILLNode();
			first.container = toBeAdded;
			last = first;
		}
		else {
			ILLNode back = new ILLNode();
			back.container=toBeAdded;
			back.next= null;
			last.next = back;
			last = back;
		     }
	 	count++;
	}
}
