/*
 * Sends requests through the FastNetwork instance that the app's start-up creates, and checks that
 * failures come back as response objects with isSuccess false and a code string rather than as
 * exceptions. awaitNetworkInit must run before getFastNetwork so that the instance and its
 * settings exist. The last check compares the reported mtop time offset, in milliseconds, with
 * local time.
 */
package com.alibaba.android.fastnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.taobao.android.pluginworld.demo.plugin.NetworkDemoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Failures through libfastnetwork, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class FastNetworkTest {

    @Test
    public void failuresComeBackAsResponses() throws Exception {
        NetworkDemoTest.awaitNetworkInit();
        IFastNetwork fn = FastNetworkManager.getFastNetwork();
        // the gateway's failing ret for an api it doesn't know
        FNMtopResponse mtop = fn.syncMtopRequest(new FNMtopRequest().setApiName("unknown.api").setApiVersion("1.0")
                .setHttpMethod(1));
        // For mtop, the code is the gateway's ret name, and the raw body still holds the api name
        // and version that were sent.
        assertFalse(mtop.isSuccess());
        assertEquals("FAIL_SYS_API_NOT_FOUNDED", mtop.getCode());
        assertTrue(mtop.getResponseBody().startsWith("{\"api\":\"unknown.api\",\"v\":\"1.0\",\"ret\":[\"FAIL_SYS_API"));
        // nothing listens there (no_proxy keeps it off the stand-in): FNNetRes.ALI_ERR_COULD_NOT_CONNECT
        FNHttpResponse http = fn.syncHttpRequest(new FNHttpRequest().setHttpMethod(1).setRequestUrl("http://127.0.0.1:1/"));
        assertFalse(http.isSuccess());
        // For plain http, the code is the library's numeric error as text.
        assertEquals("-34", http.getCode());
        // the gateway's time
        assertTrue(Math.abs(fn.getMtopTimeStampOffset()) < 5000);
    }
}
