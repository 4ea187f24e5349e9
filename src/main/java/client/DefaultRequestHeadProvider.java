/*
 * Builds the gateway request head from the current time, the account id and version from the
 * client's chains, and the service name, then signs it with the account key. sign is called last,
 * after all the other fields are set. It reads client.chains directly, so it performs no
 * initialization check itself.
 */
package client;

import com.qualerel.netframe.wrapper.gateway.entity.RequestHead;

class DefaultRequestHeadProvider extends GatewayChains.RequestHeadProvider {
    final GatewayClient client;

    DefaultRequestHeadProvider(GatewayClient gatewayClient) {
        client = gatewayClient;
    }

    @Override
    public RequestHead buildRequestHead(String serviceName) {
        RequestHead requestHead = new RequestHead();
        requestHead.reqTime = String.valueOf(System.currentTimeMillis());
        requestHead.accountID = client.chains.requestHeadChain().accountId();
        requestHead.version = client.chains.requestHeadChain().version();
        requestHead.serviceName = serviceName;
        requestHead.digitalSign = requestHead.sign(client.chains.requestHeadChain().accountKey());
        return requestHead;
    }
}
