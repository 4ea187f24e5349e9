/*
 * Supplies the gateway client with three configuration parts: a list of client-info key/value
 * items describing the app, device, network and cached location; fixed request-head credentials
 * and a version string; and the host, headers and interceptor type. The constructor creates the
 * three inner objects once, and each accessor hands back that same instance on every call. The
 * client-info list is rebuilt on each call, so values kept in SharedPreferences are read fresh
 * each time. These include the push token and the "amap_adcode" area that TrackMsgInfo's location
 * callback writes.
 */
package com.qualerel.cardriver.net;

import app.net.request.spec.InterceptorType;
import lib.core.track.TagHelper;
import client.GatewayChains;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.push.EnvironmentConfig;
import com.qualerel.net.RealHeaders;

import java.util.ArrayList;
import java.util.List;

public class ChainsImpl implements GatewayChains {

    /**
     * Created once in the constructor and never replaced, so the accessors always return the same
     * objects.
     */
    private final ClientInfoChainImpl infoChainImpl;
    private final RequestHeadChainImpl headChainImpl;
    private final ConfigChainImpl configChainImpl;

    public ChainsImpl() {
        infoChainImpl = new ClientInfoChainImpl();
        headChainImpl = new RequestHeadChainImpl();
        configChainImpl = new ConfigChainImpl();
    }

    @Override
    public ClientInfoChain clientInfoChain() {
        return infoChainImpl;
    }

    @Override
    public ConfigChain configChain() {
        return configChainImpl;
    }

    @Override
    public RequestHeadChain requestHeadChain() {
        return headChainImpl;
    }

    private class ClientInfoChainImpl implements ClientInfoChain {
        @Override
        public List<ClientInfoItem> clientInfoItems() {
            // A new list is built on every call, so device, network and preference values reflect
            // the moment of the call rather than when this object was created.
            List<ClientInfoItem> clientInfoItems = new ArrayList<>();
            clientInfoItems.add(new ClientInfoItem("versionType", "android"));
            clientInfoItems.add(new ClientInfoItem("versionNumber", AppUtils.getAppVersionName()));
            clientInfoItems.add(new ClientInfoItem("deviceId", DeviceUtils.getAndroidID()));
            clientInfoItems.add(new ClientInfoItem("clientIp", NetworkUtils.getIPAddress(true)));
            clientInfoItems.add(new ClientInfoItem("refId", "512973287"));
            clientInfoItems.add(new ClientInfoItem("pushInfo", SPUtils.getInstance().getString("xg_token")));
            clientInfoItems.add(new ClientInfoItem("tag", TagHelper.getTag()));
            // Packs OS release, device model and network type as numbered "key^value" pairs joined
            // by commas; for example release 10, model X and type NETWORK_WIFI give
            // "4^10,5^X,6^NETWORK_WIFI".
            clientInfoItems.add(new ClientInfoItem("extend", String.format("4^%s,5^%s,6^%s",
                    android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, NetworkUtils.getNetworkType().name())));
            clientInfoItems.add(new ClientInfoItem("networkType", NetworkUtils.getNetworkType().name()));
            clientInfoItems.add(new ClientInfoItem("manufacturer", android.os.Build.MANUFACTURER));
            clientInfoItems.add(new ClientInfoItem("mac", DeviceUtils.getMacAddress()));
            clientInfoItems.add(new ClientInfoItem("systemCode", "madadriver"));

            //region ext_define
            clientInfoItems.add(new ClientInfoItem("area", SPUtils.getInstance().getString("amap_adcode", "110100")));
            clientInfoItems.add(new ClientInfoItem("clientId", SPUtils.getInstance().getString("clientId")));
            //endregion ext_define

            return clientInfoItems;
        }
    }

    private class RequestHeadChainImpl implements RequestHeadChain {

        @Override
        public String accountId() {
            // The three request-head values are constants, returned unchanged on every call.
            return "YOUR_ACCOUNT_ID";
        }

        @Override
        public String accountKey() {
            return "YOUR_ACCOUNT_KEY";
        }

        @Override
        public String version() {
            return "20180423182713";
        }
    }

    private class ConfigChainImpl implements ConfigChain {

        @Override
        public String host() {
            // Read from EnvironmentConfig on every call rather than cached, so later requests see
            // whatever base URL it reports at that time.
            return EnvironmentConfig.getInstance().getApiBaseUrl();
        }

        @Override
        public RealHeaders headers() {
            // A new, empty headers object is returned on each call.
            return new RealHeaders();
        }

        @Override
        public InterceptorType certification() {
            return InterceptorType.SESSION;
        }

        public boolean isSafely() {
            return true;
        }
    }
}
