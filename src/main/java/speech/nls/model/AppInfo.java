/*
 * Holds the app key that SpeechRequest.getAppKey reads through its config.
 */
package speech.nls.model;

public class AppInfo {
    public String appKey;

}
