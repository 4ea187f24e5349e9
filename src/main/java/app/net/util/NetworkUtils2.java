/*
 * Static helpers that read Android connectivity state. Each helper returns null or false instead
 * of throwing when the context is null or the network-state permission is missing.
 * isNetworkConnected goes through getNetworkInfo, which goes through hasPermission.
 */
package app.net.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    /**
     * 判断是否拥有指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as lacking the permission, so callers further up also get null or
        // false.
        if (context == null) return false;
        PackageManager packageManager = context.getPackageManager();
        return packageManager.checkPermission(
                permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static NetworkInfo getNetworkInfo(Context context) {

        // Without ACCESS_NETWORK_STATE the connectivity query is skipped and null is returned.
        boolean hasPermission = hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);

        if (hasPermission) {
            ConnectivityManager manager = getConnectivityManager(context);
            return manager.getActiveNetworkInfo();
        }
        return null;
    }
    /**
     * False when there is no context, no permission, no active network, or a network that is not
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            NetworkInfo info = getNetworkInfo(context);
            return info != null && info.isConnected();
        }
        return false;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
