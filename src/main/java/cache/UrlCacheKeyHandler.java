/*
 * Default key builder: the MD5 of the request URL, with the body string appended for POST so that
 * different bodies sent to one URL get different entries.
 */
package cache;

import app.net.request.HttpMethod;

import com.qualerel.cardriver.tools.utils.Md5Util;
import com.qualerel.net.RealRequest;

import net.rentarex.NetRequest;

final class UrlCacheKeyHandler extends CacheHandler {
    @Override
    public String buildKey(NetRequest rd, RealRequest request) {
        return Md5Util.md5(request.url() + (rd.getService().getMethod() == HttpMethod.POST ? request.body().string() : ""));
    }
}
