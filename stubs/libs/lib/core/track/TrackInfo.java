package lib.core.track;

/**
 * Stand-in for the in-house analytics SDK (not served by any registry): the device and location
 * facts a tracker reads. Nothing is sent anywhere.
 */
public interface TrackInfo {

    String city();

    String clientId();

    String country();

    String county();

    String externalMemberId();

    String latitude();

    String longitude();

    String province();

    String pushToken();

    String version();

    String appKey();

    String channelKey();

    boolean isLocalPushEnabled();

    String isTest();

    boolean needPageNameVerify();

    String pushType();

    String refId();

    String subKey();
}
