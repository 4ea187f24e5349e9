/*
 * Thrown by GatewayClient when its chains, or any of their three sub-chains, are null.
 */
package client;

public class GatewayChainException extends RuntimeException {

    public GatewayChainException() {
        super(("Use gateway business , the chains must be not null!"));
    }
}
