/*
 * Maps each signing mode to an interceptor class and makes a fresh instance on each call, so
 * instances share no state beyond the stored session.
 */
package app.net.request.spec;

import app.net.request.Interceptor;
import app.net.request.signing.SecurityJaqInterceptor;
import app.net.request.signing.SessionInterceptor;

public enum InterceptorType {

    /**
     * 基本接口签名
     */
    SESSION(SessionInterceptor.class),

    /**
     * 接口阿里签名 aliSign
     */
    SESSION_JAQ(SecurityJaqInterceptor.class);

    InterceptorType(Class<? extends Interceptor> implClass) {
        this.implClass = implClass;
    }

    /**
     * Reflection needs a public no-argument constructor; any failure returns null, which
     * ApiRequest then replaces with the no-op interceptor.
     */
    public Interceptor createInstance() {
        try {
            return implClass.newInstance();
        } catch (Exception e) {
            // no op
        }
        return null;
    }

    private final Class<? extends Interceptor> implClass;
}
