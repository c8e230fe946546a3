/**
 * Holds one int value. next is null for the tail node of an ILL.
 */
class ILLNode {//node of an ILL




	int container;

	ILLNode next;

	ILLNode(int id) {

		this.container = id;
	}
	
	ILLNode () {
		
	}
}
