/*
 * Tests the service-proxy demo screen and the proxy hierarchy it uses. The first test waits for
 * the global proxy that the app registers at start, clears the "testProxy" entry, then presses the
 * demo's buttons in a fixed order, reading the result text after each press through the shared
 * buttons and result fields. That order matters: button 4 prompts until button 2 has added
 * testProxy, and a second press of button 2 reports that it already exists. The second test builds
 * a three-level chain of proxies directly and checks which services are cached per proxy and which
 * come from a parent.
 */
package com.taobao.android.pluginworld.demo.plugin.serviceproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyFactory;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.plugin.serviceproxy.LoggerAndThreadPoolBaseProxy;
import com.taobao.android.pluginworld.plugin.serviceproxy.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyDemoTest {

    private ViewGroup buttons;
    private TextView result;

    /** Job 9: the five buttons of the demo, testProxy not registered at first. */
    @Test
    public void demoButtons() throws Exception {
        for (int i = 0; i < 100 && ServiceProxyFactory.getProxy() == null; i++) {
            Thread.sleep(100); // registered by ServiceProxyAdapter during the app's start
        }
        // Registering null under "testProxy" lets the expected "added" text from button 2's first
        // press hold, whatever an earlier test registered.
        ServiceProxyFactory.registerProxy("testProxy", null);
        ServiceProxyDemoActivity activity = Robolectric.buildActivity(ServiceProxyDemoActivity.class).setup().get();
        buttons = (ViewGroup) activity.findViewById(R.id.container);
        result = (TextView) activity.findViewById(R.id.result);

        // The first button reports the Logger instance, so the text contains its class name
        // followed by "@" and a hash.
        assertTrue(click(0).contains("loggor " + Logger.class.getName() + "@"));
        assertTrue(click(4).startsWith("请先点击"));
        assertTrue(click(2).startsWith("新增了一个testProxy"));
        assertEquals("testProxy的proxy已经存在", click(2));
        String[] lines = click(3).split("\n");
        assertTrue(lines[1].startsWith(ServiceProxyTestServiceImpl.class.getName() + "@"));
        assertEquals(lines[1], lines[2]);
        // Button 4 now reports the logger that the global proxy serves under "common_logger".
        Object logger = ServiceProxyFactory.getProxy().getService("common_logger");
        assertTrue(click(4).endsWith("logger is " + logger));

        click(1);
        // Button 1 finishes its work later, so the loop idles the main looper every 100 ms, for up
        // to about ten seconds, until "done" appears.
        for (int i = 0; i < 100 && !result.getText().toString().contains("done"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The reported time must be 4.9 or 5.0 seconds, allowing for rounding around a five-second
        // wait.
        assertTrue(result.getText().toString().matches("second after click : (4\\.9|5\\.0)\ndone"));
    }

    private String click(int button) {
        buttons.getChildAt(button).performClick();
        return result.getText().toString();
    }

    /** Services are made once per proxy; names a proxy cannot make come from its parents. */
    @Test
    public void cacheAndParentLookup() {
        // The root has no parent (null), so any name it cannot make ends its lookup.
        ServiceProxy root = new LoggerAndThreadPoolBaseProxy(null);
        ServiceProxy child = new ServiceProxyTestProxy(root);
        ServiceProxy grandChild = new ServiceProxyTestProxy(child);

        assertSame(child.getService("testService"), child.getService("testService"));
        // Each proxy keeps its own instance, so a grandchild of the same type makes a second one
        // instead of reusing its parent's.
        assertNotSame(child.getService("testService"), grandChild.getService("testService"));
        // Neither ServiceProxyTestProxy makes "common_logger", so the lookup climbs to the root
        // and returns the root's own instance.
        assertSame(root.getService("common_logger"), grandChild.getService("common_logger"));
        assertNull(grandChild.getService("unknown"));
        assertNull(ServiceProxyFactory.getProxy("noSuchProxy"));
    }
}
