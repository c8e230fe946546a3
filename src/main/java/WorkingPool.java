/*
 * Holds the single working-collection window, which is built empty and shown when the class is
 * first used. add appends slide ids to it, and getSelected maps the list selection to a
 * SlideRecord through SlideCache.
 */
import java.awt.EventQueue;

class WorkingPool {
    final static WorkingGUI fg;
    static {
	int[] tmp =new int[0];
	fg=new WorkingGUI(null,tmp,false,false);
	fg.jLabel1.setText("working collection");
	fg.jLabel2.setText("");
	fg.pack();
	EventQueue.invokeLater(new Runnable() {
		public void run() {
		    fg.setVisible(true);
		}
	    });
    }

    static void add(int tmp[]) {
	fg.add(tmp);
    }

    static void add(int add) {
	int[] tmp=new int[1];
	tmp[0]=add;
	add(tmp);
    }

    // always shows the window, whatever the argument
    static void setVisible(boolean tmp) {
	fg.setVisible(true);
    }

    static SlideRecord getSelected() {
	int selected=fg.jList1.getSelectedIndex();
	if	(selected==-1)
	    return (null);
	else	
	    return SlideCache.getSlide(fg.idList[selected]);
    }
}
