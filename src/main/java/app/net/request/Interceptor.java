package app.net.request;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

/**
 * @Description Http请求拦截器
 * <ul>
 * <li>处理请求 {@link #onRequest(RealRequest)}；</li>
 * <li>处理响应 {@link #onResponse(RealResponse)}；</li>
 * </ul>
 */
public interface Interceptor {

    /**
     * Throwing aborts the request; implementations may add headers to the request in place.
     */
    void onRequest(RealRequest request) throws HttpException;

    /**
     * Throwing rejects the response even on a 200 status.
     */
    void onResponse(RealResponse response) throws HttpException;
}
