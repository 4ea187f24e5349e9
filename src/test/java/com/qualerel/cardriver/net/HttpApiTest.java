/*
 * Runs HttpApi end to end against a local BackendServer: each test builds a NetRequest from an
 * ApiAction and a request bean, sends it with an Outcome listener, and checks which callback ran
 * and what it carried. setUp starts a fresh server and stores its base URL under api_base_url, and
 * the tests expect HttpApi to send its calls there. The cases cover a normal reply, a business
 * failure that still arrives through onSuccess, a stopped server, and a response whose signature
 * does not match.
 */
package com.qualerel.cardriver.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.net.metrics.MetricsHub;
import app.net.request.signing.SessionInterceptor;
import backend.BackendServer;
import client.GatewayClient;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.net.reqbeans.LoginReqBean;
import com.qualerel.cardriver.net.reqbeans.SmsCodeReqBean;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;
import net.rentarex.RequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J41: a signed gateway request and its response through HttpApi, as the screens send them. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    private static final String MOBILE = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; baseUrl reads the bound port back, so tests never
        // need a fixed one.
        server = new BackendServer(0).start();
        Application app = RuntimeEnvironment.getApplication();
        // As MyApplication sets up the gateway client.
        Utils.init(app);
        GatewayClient.init(app, new ChainsImpl(), new MetricsHub());
        // The URL ends in "/"; responseWithWrongSignatureIsRefused overwrites this key, and the
        // next setUp sets it again.
        SPUtils.getInstance().put("api_base_url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsCodeReachesServerAndBeanIsParsed() {
        Outcome outcome = send(ApiAction.GET_SMS_CODE, new SmsCodeReqBean(MOBILE));
        assertEquals("onResponse", outcome.method);
        NoContentResBody body = outcome.response.getResponseBody(NoContentResBody.class);
        assertEquals("200", body.getCode());
        // lastCode is non-null only once the server stored a code for MOBILE, so this proves the
        // call reached the handler and was not just parsed locally.
        assertNotNull(server.lastCode(MOBILE));
    }

    @Test
    public void loginKeepsSessionAndWrongCodeIsBusinessFailure() {
        // With a known driver, checkvalidatecode logs the driver in and the server returns an sxx
        // header; an unknown mobile would get the 2003 new-user reply instead.
        server.store().addDriver(MOBILE, "张师傅");
        send(ApiAction.GET_SMS_CODE, new SmsCodeReqBean(MOBILE));

        // The server throws a BizError here, so the envelope carries rspType 1, code 1001 and this
        // rspDesc, yet the listener still gets onSuccess with that header.
        Outcome wrong = send(ApiAction.LOGIN, new LoginReqBean(MOBILE, "000000x", "", "", "1.0", 1));
        assertEquals("onSuccess", wrong.method);
        assertEquals("验证码错误", wrong.response.getHeader().getRspDesc());

        // The code is read after the failed attempt, so this relies on a wrong code leaving the
        // issued one usable.
        Outcome right = send(ApiAction.LOGIN, new LoginReqBean(MOBILE, server.lastCode(MOBILE), "", "", "1.0", 1));
        assertEquals("onResponse", right.method);
        // The sxx the server issued is stored and names this driver's session.
        String sxx = new SessionInterceptor().loadSession(RuntimeEnvironment.getApplication());
        assertEquals(MOBILE, server.store().session(sxx).mobile);
    }

    @Test
    public void stoppedServerIsTransportError() throws Exception {
        server.stop();
        Outcome outcome = send(ApiAction.GET_SMS_CODE, new SmsCodeReqBean(MOBILE));
        assertEquals("onError", outcome.method);
        assertEquals(-2, outcome.error.getCode());
        // start creates a new HttpServer on another free port, since the port field is 0, and
        // tearDown stops that one.
        server.start();
    }

    @Test
    public void responseWithWrongSignatureIsRefused() throws Exception {
        // This server replays a fixed success envelope with secver 4 and a fixed reqdata, so the
        // client has to refuse the reply on its signature alone.
        HttpServer forged = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        forged.createContext("/", ex -> {
            byte[] bytes = ("{\"response\":{\"header\":{\"rspType\":\"0\",\"rspCode\":\"0000\",\"rspDesc\":\"成功\","
                    + "\"rspTime\":\"1\"},\"body\":{\"code\":\"200\"}}}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("secver", "4");
            ex.getResponseHeaders().set("reqdata", "0123456789abcdef0123456789abcdef");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        forged.start();
        try {
            // The new URL applies only until the next setUp writes the BackendServer address
            // again.
            SPUtils.getInstance().put("api_base_url", "http://127.0.0.1:" + forged.getAddress().getPort() + "/");
            Outcome outcome = send(ApiAction.GET_SMS_CODE, new SmsCodeReqBean(MOBILE));
            assertEquals("onError", outcome.method);
            assertEquals(-41, outcome.error.getCode());
            assertEquals("页面加载失败", outcome.error.getDesc());
        } finally {
            // Stopping in finally frees the forged server even when an assertion above fails.
            forged.stop(0);
        }
    }

    private Outcome send(ApiAction action, Object bean) {
        NetRequest request = RequestFactory.create(new RequestAdapter(action), bean);
        Outcome outcome = new Outcome();
        new HttpApi().request(request, outcome);
        // The 20-second deadline bounds the wait; if no callback arrives by then, the
        // assertNotNull below fails with "no callback".
        long end = System.currentTimeMillis() + 20_000;
        while (outcome.method == null && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when the Robolectric looper is idled,
            // and the yield lets the request's worker threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no callback", outcome.method);
        return outcome;
    }

    /** Records which listener method ran, on the main looper. */
    static class Outcome implements RequestListener {
        /**
         * Only method is volatile: each callback writes response or error before method, so a
         * reader that sees method set also sees the value written before it.
         */
        volatile String method;
        JsonResponse response;
        ErrorInfo error;

        @Override
        public void onError(ErrorInfo error, RequestInfo requestInfo) {
            // Assigned before method so that send, which stops polling once method is set, reads
            // the error.
            this.error = error;
            method = "onError";
        }

        @Override
        public void onSuccess(JsonResponse bean, RequestInfo requestInfo) {
            response = bean;
            method = "onSuccess";
        }

        @Override
        public void onCancel(CancelInfo cancelInfo) {
            method = "onCancel";
        }

        @Override
        public void onResponse(JsonResponse bean, RequestInfo requestInfo) {
            response = bean;
            method = "onResponse";
        }
    }
}
