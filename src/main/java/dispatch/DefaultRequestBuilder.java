/*
 * Default RequestBuilder: turns a NetRequest's service config into a GET or POST request with the
 * config's URL and headers. It returns null when the request, config, method or URL is null, or
 * when the method is neither GET nor POST. For POST, the body is the request tag's toString(), or
 * "" when the tag is null, sent as application/json.
 */
package dispatch;

import app.net.request.HttpMethod;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealRequestBody;

import net.rentarex.NetRequest;
import net.rentarex.RequestConfig;

/**
 * 默认请求构造器
 */
final class DefaultRequestBuilder extends RequestBuilder {

    @Override
    public RealRequest build(NetRequest netRequest) {
        RequestConfig config;
        HttpMethod method;
        if (netRequest == null) {
            return null;
        } else if ((config = netRequest.getService()) == null) {
            return null;
        } else if ((method = config.getMethod()) == null) {
            return null;
        }
        RealRequest request;
        String url;
        if ((url = config.getUrl()) == null) {
            return null;
        }
        RealRequest.Builder builder = new RealRequest.Builder();
        builder.url(url);
        builder.headers(config.headers());
        switch (method) {
            case GET:
                request = builder.get().build();
                break;
            case POST:
                Object body;
                request = builder.post(RealRequestBody.create("application/json",
                        ((body = netRequest.getTag()) == null ? "" : body.toString()))).build();
                break;
            default:
                return null;
        }

        return request;
    }
}
