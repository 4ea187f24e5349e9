/*
 * Runnable that calls stop() on the given Stoppable, printing and swallowing any Exception it
 * throws.
 */
package speech.nls.util;

public class PollingTask implements Runnable {
    private volatile int state;
    private Stoppable task;
    int chunkSize = 640;

    public PollingTask(Stoppable task) {
        this.task = task;
        this.state = 0;
    }

    @Override
    public void run() {
        try {
            task.stop();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
