/*
 * The main window is the SlidePool window with a logo and a copyleft image added. The images load
 * from files relative to the working directory, and the window is packed again to fit them.
 */
import java.awt.EventQueue;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class cms4talks extends SlidePool {
    @Override
    protected void initComponents() {
	super.initComponents();
	JLabel logoLabel=new JLabel();
	JLabel copyleftLabel=new JLabel();
	logoLabel.setIcon(new ImageIcon("CMS4talks.gif"));
	copyleftLabel.setIcon(new ImageIcon("copyleft.gif"));
	jPanel1.add(logoLabel);
	jPanel3.add(copyleftLabel);
	pack();
    }
    public static void main(String[] args) {
	EventQueue.invokeLater(new Runnable() {
		public void run() {
		    new cms4talks().setVisible(true);
		}
	    });
    }
}
