// Stand-in for the app's gateway server, for tests and the README's start command:
// state of the home-screen endpoints (published release, line choice on duty, fee for going off duty).
package backend;

import java.util.HashMap;
import java.util.Map;

/** Tests set the release and the switches; the line each driver went on duty with is kept here. */
public class HomeState {

    /** The published release the upgrade check answers with (code 0: none newer than any app). */
    public int latestVersionCode;
    public String latestVersionNum = "";
    public String downloadUrl = "";
    public String upgradeTips = "";
    /** "1" forced, "0" optional. */
    public String upgradeType = "0";

    /** Whether drivers are asked for a service line when going on duty (getordernumber showLinesDialog). */
    public boolean askLine;
    /** Fee (yuan) for going off duty while an order is still waiting; null: none. */
    public String cutDownFee;
    /** lineId each driver went on duty with (-1: no line), keyed by driverId. */
    public final Map<Long, Long> serviceLine = new HashMap<>();
}
