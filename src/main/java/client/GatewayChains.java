/*
 * Configuration the app supplies to GatewayClient.init. It holds base settings (host, shared
 * headers, certification interceptor type), the account values used to build and sign request
 * heads, and device key/value items. GatewayClient rejects a chains object unless all three
 * sub-chains are non-null.
 */
package client;

import app.net.request.spec.InterceptorType;

import com.qualerel.net.RealHeaders;
import com.qualerel.netframe.wrapper.gateway.entity.RequestHead;

import java.util.List;

public interface GatewayChains {

    ConfigChain configChain();

    RequestHeadChain requestHeadChain();

    ClientInfoChain clientInfoChain();

    // 基础配置相关: host, 统一请求头, 证书
    interface ConfigChain {
        String host();

        RealHeaders headers();

        InterceptorType certification();
    }

    /**
     * 请求头相关参数
     */
    interface RequestHeadChain {
        String accountId();

        String version();

        String accountKey();
    }

    /**
     * 设备相关参数
     */
    interface ClientInfoChain {
        List<ClientInfoItem> clientInfoItems();
    }

    /**
     * 请求头生成器
     */
    abstract class RequestHeadProvider {
        /**
         * Called with a service name; the default implementation stamps time, account, version and
         * signature.
         */
        public abstract RequestHead buildRequestHead(String service);
    }

    /**
     * Immutable key/value pair reported as device information.
     */
    class ClientInfoItem {
        private final String key;
        private final String value;

        public ClientInfoItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
