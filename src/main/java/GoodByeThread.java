/**
 * Waits two seconds, then hides the given progress dialog. An interrupt during the wait skips the
 * hiding and prints a message instead.
 */
class GoodByeThread extends Thread {

    ProgressGUI progressGUI;

    GoodByeThread(ProgressGUI p) {
progressGUI = p;
    }
    public void run() {
        try {

            sleep(2000);
            progressGUI.setVisible(false);
        } catch (InterruptedException e) {
            System.out.println("Interrupted");
        }
    }


}
