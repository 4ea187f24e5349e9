/*
 * Manages the user session ID around the signing chain. Outgoing requests get the signature
 * headers from the parent and then an "sxx" header with the stored session. Incoming responses are
 * verified first, and only then is a non-empty "sxx" header saved. Sessions live in never-expiring
 * internal JSON cache under one fixed key and password.
 */
package app.net.request.signing;

import android.content.Context;
import android.text.TextUtils;

import app.cache.CacheManager;
import app.cache.CacheRequest;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

/**
 * @Description 会话拦截器
 *
 * 该拦截器托管用户 SessionId
 */
public class SessionInterceptor extends ResponseSignatureInterceptor {
    @Override
    public void onRequest(RealRequest request) throws HttpException {
        // The parent adds secver and reqdata from the body alone, so the session header is added
        // after and is not part of the MD5.
        super.onRequest(request);
        request.headers().addHeader("sxx", loadSession(getContext()));
    }

    @Override
    public void onResponse(RealResponse response) throws HttpException {
        // Verification runs first; a response that fails it throws before any session is saved.
        super.onResponse(response);
        String session = response.header("sxx");
        // save session
        if (!TextUtils.isEmpty(session)) {
            saveSession(getContext(), session);
        }
    }

    /**
     * Must use the same storage type, key and password as loadSession, or the saved value will not
     * be found.
     */
    public void saveSession(Context context, String session) {
        CacheRequest request = CacheManager.getInstance(context).newJsonRequest();
        request.useInternalStorage();
        request.setKeyAndPassword("config", "session");
        request.setNeverExpire();
        request.putString(session);
    }

    public String loadSession(Context context) {
        CacheRequest request = CacheManager.getInstance(context).newJsonRequest();
        request.useInternalStorage();
        request.setKeyAndPassword("config", "session");
        request.setNeverExpire();
        String session = request.readString();
        // With no stored session, the request sends an empty sxx header rather than none.
        return session == null ? "" : session;

    }

    @Override
    protected String getSignKey() {
        return "SIGN_KEY_PLACEHOLDER";
    }

    @Override
    protected int getVersion() {
        return 0x04;
    }

    @Override
    protected String getSalt() {
        return "RESPONSE_SALT_PLACEHOLDER";
    }
}
