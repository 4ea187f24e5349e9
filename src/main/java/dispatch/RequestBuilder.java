/*
 * Abstract converter from NetRequest to RealRequest, with a shared package-visible instance that
 * defaults to DefaultRequestBuilder.
 */
package dispatch;

import com.qualerel.net.RealRequest;

import net.rentarex.NetRequest;

/**
 * 请求构造器抽象器
 */
public abstract class RequestBuilder {
    static RequestBuilder instance = new DefaultRequestBuilder();

    public static RequestBuilder getInstance() {
        return instance;
    }

    /**
     * 根据传入的请求数据构造请求
     */
    public abstract RealRequest build(NetRequest data);
}
