/*
 * Checks that the global AnyNetwork instance sends each request to the registered service whose
 * isSupportRequest accepts its base type, and answers with a failing response when no service
 * does. EchoService is registered next to the service that the app set up during start-up, so the
 * test has to wait for that start-up first. collect gathers the bodies that async callbacks
 * receive, in call order, so the list shows which calls reached a callback.
 */
package com.alibaba.android.anynetwork.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.android.pluginworld.demo.plugin.NetworkDemoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnyNetworkTest {

    /** Answers requests of base type "echo" with their api name. */
    static class EchoService implements IANService {
        public void init(ANConfig config) {}
        public void updateConfig(ANConfig config) {}
        /**
         * Builds its answer from the api name only, so a request with api name "x" gets "echo x";
         * it never touches the async callback.
         */
        public ANResponse syncRequest(ANRequest r) {
            return new ANResponse().setNetworkResponseStringBody("echo " + r.getNetworkMtopApiName());
        }
        public ANRequestId asyncRequest(ANRequest r) {
            // Calls back on the calling thread before returning, so the body is already in bodies
            // when asyncRequest returns.
            r.getNetworkAsyncCallback().onCallback(syncRequest(r));
            return new ANRequestId(r);
        }
        public boolean isSupportRequest(ANRequest r) {
            return "echo".equals(r.getProperty("base_type"));
        }
        public boolean cancelRequest(ANRequestId id) {
            return false;
        }
        public Object getDataByKey(String key) {
            return null;
        }
    }

    /** Each request goes to the registered service that supports its base type. */
    @Test
    public void requestsGoToTheServiceOfTheirBaseType() throws Exception {
        NetworkDemoTest.awaitNetworkInit(); // the app registered FastNetworkANService
        AnyNetwork an = AnyNetworkManager.getGlobalAnyNetwork();
        an.registerService(new EchoService(), new ANConfig());
        final List<String> bodies = new ArrayList<>();
        IANAsyncCallback collect = new IANAsyncCallback() {
            public void onCallback(ANResponse response) {
                bodies.add(response.getNetworkResponseStringBody());
            }
        };

        ANRequest mtop = new ANRequest().setBaseType("mtop").setNetworkMtopApiName("mtop.demo.echo.get")
                .setNetworkMtopApiVersion("1.0").setNetworkMtopDataJsonString("{\"a\":1}");
        // The mtop body repeats the api name, the version and the request's JSON data, here
        // {"a":1}, under a success ret.
        assertEquals("{\"api\":\"mtop.demo.echo.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::call succeeded\"],\"data\":{\"a\":1}}",
                an.syncRequest(mtop).getNetworkResponseStringBody());
        ANRequest echo = new ANRequest().setBaseType("echo").setNetworkMtopApiName("x").setNetworkAsyncCallback(collect);
        // The sync call returns its body without calling collect, which is why only two bodies are
        // collected below.
        assertEquals("echo x", an.syncRequest(echo).getNetworkResponseStringBody());
        an.asyncRequest(echo);
        // no service takes "ftp": a fail response, and the async callback gets it at once
        ANRequest ftp = new ANRequest().setBaseType("ftp").setNetworkAsyncCallback(collect);
        assertNull(an.syncRequest(ftp).getNetworkResponseStringBody());
        // asyncRequest gives no request id when no service takes the request, yet collect still
        // receives the fail response.
        assertNull(an.asyncRequest(ftp));
        // The first body comes from the async echo call; the second is null and comes from the ftp
        // fail response.
        assertEquals(2, bodies.size());
        assertEquals("echo x", bodies.get(0));
        assertNull(bodies.get(1));
        // FastNetworkANService takes downloads only async
        assertTrue(an.syncRequest(new ANRequest().setBaseType("download")).toString().contains("base_response_code=-1003"));
    }
}
