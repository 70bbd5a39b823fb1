/*
 * Tests that the ResourceLocator plugin entry resolves to ResourceLocatorTestActivity1, and that a
 * URI can be parsed and turned into an intent that opens that activity. The test first waits for
 * the package info saver, which the app fills at start. It then asks the saver for the activity
 * tagged with the plugin's name and opens it without parameters. Next it runs a test-scheme URI
 * through the proxy's URI processor and copies its parameter into the intent with the proxy's
 * intent builder. The helper opens the activity from an intent and returns the text it shows.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.resourcelocator.IUriProcessor;
import com.alibaba.android.resourcelocator.datatype.IAttributeType;
import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.plugin.packageinfo.PackageInfoSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceLocatorTest {

    /** Job 21: the entry finds ResourceLocatorTestActivity1; a URI is digested into its intent. */
    @Test
    public void entryAndUriOpenTestActivity1() throws Exception {
        for (int i = 0; i < 100 && PackageInfoSaver.getInstance().activities == null; i++) {
            Thread.sleep(100); // filled by PackageInfoSaverAdapter during the app's start
        }
        // The lookup tag is the enum constant's name, Plugin.ResourceLocator.name().
        String entry = PackageInfoSaver.getInstance().findActivityInfoByTag(Plugin.ResourceLocator.name()).name;
        assertEquals(ResourceLocatorTestActivity1.class.getName(), entry);
        assertEquals("Opened by resource URI, param: no param", text(new Intent(RuntimeEnvironment.getApplication(), Class.forName(entry))));

        Proxy proxy = new Proxy(RuntimeEnvironment.getApplication());
        IUriProcessor uri = proxy.getUriProcessor();
        // The same path with the http scheme is rejected; only the test scheme is digested.
        assertFalse(uri.digest("http://www.resource-host.example/page/ResourceLocatorTestActivity1"));
        assertTrue(uri.digest("test://www.resource-host.example/page/ResourceLocatorTestActivity1?test_param_1=hello"));
        assertEquals(0, uri.getResourceType());
        // The digested resource name is the activity's simple class name, so it is joined to this
        // test's package to load the class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(getClass().getPackage().getName() + "." + uri.getResourceName()));
        // An attribute type that hands the string on unchanged, so "hello" reaches the intent as
        // given.
        IAttributeType string = value -> value;
        intent = proxy.getIntentBuilder().putParameter(intent, "test_param_1", string, uri.getParameter("test_param_1"));
        assertEquals("Opened by resource URI, param: hello", text(intent));
    }

    private static String text(Intent intent) {
        // The activity is always built as ResourceLocatorTestActivity1, whatever class the intent
        // names, and its title is checked first.
        Activity activity = Robolectric.buildActivity(ResourceLocatorTestActivity1.class, intent).setup().get();
        assertEquals("ResourceLocatorTestActivity1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }
}
