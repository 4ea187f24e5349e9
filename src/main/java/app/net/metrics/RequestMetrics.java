/*
 * Collects the timings, sizes and result code of one request in a string-keyed map, filled in step
 * by step as the request is recorded, then answered, failed or parsed. The record methods also
 * keep the request, response or error they were given.
 */
package app.net.metrics;

import net.rentarex.NetRequest;
import dispatch.ResponseHandler;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealRequestBody;
import com.qualerel.net.RealResponse;
import com.qualerel.net.RealResponseBody;
import com.qualerel.net.exception.HttpException;

import java.util.HashMap;

/**
 * @Description 记录单次请求的耗时、大小与结果
 */
public class RequestMetrics {

    private final NetRequest config;

    private RealRequest request;

    private RealResponse response;

    private HttpException error;

    private final HashMap<String, Object> metrics;

    /**
     * Every key starts at -1 except time-server, which starts at the current wall-clock time, and
     * ret, which starts at 54, so a key that is never recorded still prints a value.
     */
    public RequestMetrics(NetRequest config) {
        this.config = config;
        this.metrics = new HashMap<>();
        this.metrics.put("time-build", -1L);
        this.metrics.put("time-rtt", -1L);
        this.metrics.put("time-parse", -1L);
        this.metrics.put("time-server", System.currentTimeMillis());
        this.metrics.put("size-request", -1);
        this.metrics.put("size-response", -1);
        this.metrics.put("ret", 54);
    }

    /**
     * The request size is the character length of the body string, not a byte count; a null
     * request or null body records -1.
     */
    public void recordRequest(RealRequest request) {
        this.request = request;
        put("size-request", requestSize(request));
    }

    private int requestSize(RealRequest request) {
        RealRequestBody body = request == null ? null : request.body();
        return body == null ? -1 : body.string().length();
    }

    /**
     * Clears the response size to -1 and sets ret to 22, unlike recordFailure, which stores 38 in
     * the same way.
     */
    public void recordError(HttpException e) {
        this.error = e;
        this.put("size-response", -1);
        this.put("ret", 22);
    }

    /**
     * ret is 8 combined by bitwise OR with whatever the parser returns for "ret". For example, a
     * parsed 3 gives 8 | 3 = 11. With no parser only 8 is stored and the timing keys are left
     * unchanged. A non-Integer parsed ret fails the cast and throws.
     */
    public void recordResult(ResponseHandler.ResponseParser parser) {
        int retInfo = 8;
        if (parser != null) {
            put("time-parse", parser.parse("time-parse"));
            put("time-server", parser.parse("time-server"));
            Object ret = parser.parse("ret");
            if (ret != null) {
                retInfo |= (int) ret;
            }
        }
        this.put("ret", retInfo);
    }

    public void recordResponse(RealResponse response) {
        this.response = response;
        this.put("size-response", responseSize(response));
    }

    /**
     * Works like requestSize: the response body's character count, or -1 when the response or its
     * body is null.
     */
    private int responseSize(RealResponse response) {
        RealResponseBody body = response == null ? null : response.body();
        return body == null ? -1 : body.string().length();
    }

    public void recordFailure(HttpException e) {
        error = e;
        put("size-response", -1);
        put("ret", 38);
    }

    public void put(String key, Object value) {
        metrics.put(key, value);
    }

    @Override
    public String toString() {
        // Starts with the service URL from the request config and then prints one "key : value"
        // line per map entry; HashMap gives no fixed key order.
        StringBuffer sb = new StringBuffer();
        sb.append("url : ").append(config.getService().getUrl()).append("\n");
        for (String key : metrics.keySet()) {
            sb.append(key).append(" : ").append(metrics.get(key)).append("\n");
        }
        return sb.toString();
    }
}
