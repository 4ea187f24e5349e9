/*
 * Passes a RequestSpec straight to BaseRequest and adds no behaviour of its own.
 */
package net.rentarex;

import app.net.request.spec.BaseRequest;
import app.net.request.spec.RequestSpec;

public class RequestAdapter extends BaseRequest {

    public RequestAdapter(RequestSpec spec) {
        super(spec);
    }

}
