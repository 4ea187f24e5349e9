/*
 * Single-method contract; PollingTask calls stop() on the NlsClient it is given.
 */
package speech.nls.util;

public interface Stoppable {
    void stop();
}
