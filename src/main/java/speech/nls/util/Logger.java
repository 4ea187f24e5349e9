/*
 * Static logging entry points; every method returns without writing anything and at most reassigns
 * its local tag.
 */
package speech.nls.util;

public class Logger {

    public static void logInfo(String tag, String msg) {

        tag = "Speech" + tag;
    }

    public static void logDebug(String tag, String msg) {

        tag = "Speech" + tag;
    }

    public static void logInfo(String msg) {

    }

    public static void logDebug(String msg) {

    }

}
