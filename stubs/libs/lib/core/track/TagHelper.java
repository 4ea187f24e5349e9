package lib.core.track;

/**
 * Stand-in for the in-house analytics SDK (not served by any registry): the tag it would put in
 * the request's client info. No tracker runs here, so the tag is empty.
 */
public class TagHelper {

    public static String getTag() {
        return "";
    }
}
