/*
 * A single shared hub, created once when the class loads, that receives per-request metric
 * callbacks; each callback body is empty, so calling them has no effect.
 */
package app.net.metrics;

public class MetricsHub {

    private static MetricsHub instance = new MetricsHub();

    public static MetricsHub getInstance() {
        return instance;
    }

    public void onStart(RequestMetrics request) {

    }

    public void onEnd(RequestMetrics request) {

    }

    public void onNetworkStart(RequestMetrics request) {

    }

    public void onError(RequestMetrics request) {

    }
}
