/*
 * Process-wide singleton that holds the application context, the app's GatewayChains, a metrics
 * reporter and two dispatchers, one per TaskPriority. init must run first: it fills these fields
 * once, and later init calls are ignored. createCallFactory then pairs the dispatcher for the
 * chosen priority with a new OkHttp-backed HttpTask and the reporter. The accessors for chains and
 * for the request head provider throw GatewayChainException while chains are missing.
 */
package client;

import android.content.Context;

import app.net.metrics.MetricsHub;

import dispatch.CallFactory;
import dispatch.Dispatcher;

import com.qualerel.net.HttpTask;
import com.qualerel.net.impl.okhttp.OKHttpTask;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class GatewayClient {
    /**
     * Holder idiom: the singleton is built on first use, and class initialization guarantees a
     * single instance.
     */
    private static class InstanceHolder {
        private static final GatewayClient INSTANCE = new GatewayClient();
    }

    public enum TaskPriority {
        FOREGROUND,
        BACKGROUND;
    }

    static class SslConfig {
        private static final HostnameVerifier HOSTNAME_VERIFIER = new SystemHostnameVerifier();

        public static SSLSocketFactory createSocketFactory() {
            SSLContext context = null;
            try {
                // Any exception here makes the factory null, and createHttpTask passes that null
                // on unchanged.
                context = SSLContext.getInstance("TLS");
                // 使用系统默认的证书校验
                context.init(null, null, new SecureRandom());
            } catch (Exception unused) {
                return null;
            }
            return context.getSocketFactory();
        }

        public static HostnameVerifier getHostnameVerifier() {
            return HOSTNAME_VERIFIER;
        }
    }

    public static Context getApplicationContext() {
        return InstanceHolder.INSTANCE.getContext();
    }

    public static GatewayChains.RequestHeadProvider requestHeads() {
        return InstanceHolder.INSTANCE.getRequestHeadProvider();
    }

    /**
     * Requires chains and all three sub-chains to be non-null; init does not check them, so a bad
     * chains object fails here on first use.
     */
    private void checkInitialized() {
        if (chains == null || chains.configChain() == null
                || chains.requestHeadChain() == null
                || chains.clientInfoChain() == null) {
            throw new GatewayChainException();
        }
    }

    public GatewayChains getChains() {
        checkInitialized();
        return chains;
    }

    public Context getContext() {
        return appContext;
    }

    public GatewayChains.RequestHeadProvider getRequestHeadProvider() {
        checkInitialized();
        return requestHeadProvider;
    }

    private GatewayClient() {
    }

    private boolean initialized = false;

    public static void init(Context context, GatewayChains chains, MetricsHub responder) {
        InstanceHolder.INSTANCE.setup(context, chains, responder);
    }

    private void setup(Context context, GatewayChains chains, MetricsHub responder) {
        // Only the first call takes effect; the given context is converted to its application
        // context.
        if (!initialized) {
            appContext = context.getApplicationContext();
            this.chains = chains;
            reporter = responder;
            /**
             * 初始化线程池 前台设置
             */
            Dispatcher fgConfig = new Dispatcher(TaskPriority.FOREGROUND.name(),
                    60, 7);
            /**
             * 初始化线程池 后台设置
             */
            Dispatcher bgConfig = new Dispatcher(TaskPriority.BACKGROUND.name(),
                    20, 3);
            // Limits are (name, max running, max per host): foreground 60 and 7, background 20 and
            // 3.
            priorityConfigs.put(TaskPriority.FOREGROUND, fgConfig);
            priorityConfigs.put(TaskPriority.BACKGROUND, bgConfig);
            initialized = true;
        }
    }

    /**
     * Returns null before init, so a CallFactory created then has no dispatcher.
     */
    private Dispatcher getConfig(TaskPriority plv) {
        return priorityConfigs.get(plv);
    }

    private Context appContext;
    private final HashMap<TaskPriority, Dispatcher> priorityConfigs = new HashMap();
    GatewayChains chains;
    /**
     * Holds this client and reads its chains field for every head it builds.
     */
    private GatewayChains.RequestHeadProvider requestHeadProvider = new DefaultRequestHeadProvider(this);
    private MetricsHub reporter;

    public static CallFactory createCallFactory(TaskPriority callLevel) {
        return InstanceHolder.INSTANCE.newCallFactory(callLevel);
    }

    public static GatewayChains getInstanceChains() {
        return InstanceHolder.INSTANCE.getChains();
    }

    private HttpTask createHttpTask(boolean useDefaultSsl) {
        HttpTask httpTask = new OKHttpTask();
        // Connect timeout 5 s, read timeout 40 s.
        httpTask.setConnectTimeout(5000, TimeUnit.MILLISECONDS);
        httpTask.setReadTimeout(40000, TimeUnit.MILLISECONDS);
        // The custom hostname verifier and socket factory are installed only when useDefaultSsl is
        // false; newCallFactory always passes true.
        if (!useDefaultSsl) {
            httpTask.setHostnameVerifier(SslConfig.getHostnameVerifier());
            httpTask.setSSLSocketFactory(SslConfig.createSocketFactory());
        }
        return httpTask;
    }

    private CallFactory newCallFactory(TaskPriority callLevel) {
        return new CallFactory(getConfig(callLevel), createHttpTask(true), reporter);
    }
}
