/*
 * Callback for one call: parseResponse turns a successful response into a parser queried by name,
 * and onError receives failures and cancels.
 */
package dispatch;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

/**
 * 数据通用解析器
 */
public interface ResponseHandler {
    ResponseParser parseResponse(RealResponse response) throws HttpException;
    void onError(RealRequest request, HttpException e);

    /**
     * 将响应数据转换成可读数据
     */
    interface ResponseParser {
        /**
         * CacheHandler asks for "flag-cache" and casts the result to Boolean.
         */
        Object parse(String name);
    }
}
