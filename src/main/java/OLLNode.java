//****************************************
//<p>OLLNode</p>
//<p>
//OrderedLinkedListNode
//</p>
//<p>Description:</p>
//<p>Each node is used as container for an object of any kind
//as well as a pointer to the next element in the list
//****************************************

class OLLNode
{
// contains just a single object
Object container;
// pointer to the next object
OLLNode next;

}
