/*
 * Builds ResponseHandler instances backed by GatewayRequester. The default variant uses a call
 * factory set up for foreground-priority tasks.
 */
package net.rentarex;

import client.GatewayClient;
import dispatch.CallFactory;
import net.zalvilix.gateway.GatewayRequester;

public class HandlerFactory {

    public static ResponseHandler createDefault() {
        CallFactory callFactory = GatewayClient.createCallFactory(GatewayClient.TaskPriority.FOREGROUND);
        return create(callFactory);
    }

    public static ResponseHandler create(CallFactory callFactory) {
        return new GatewayRequester(callFactory);
    }

}
