/*
 * A FoundGUI of slide ids that keeps its own stored window position. main shows the shared
 * instance held by WorkingPool.
 */
import java.awt.Frame;

class WorkingGUI extends FoundGUI {
    @Override
    public void initComponents() {//GEN-BEGIN:initComponents
	super.initComponents();
	myCoordinates=Constants.prefWorkingGUICoordinates;
    }

    WorkingGUI(java.awt.Frame parent, int[] idList, boolean modal, boolean withChooseButton) {
	super(parent,idList,modal,withChooseButton);
    }

    public static void main(String args[]) {
	WorkingPool.setVisible(true);
    }
}
