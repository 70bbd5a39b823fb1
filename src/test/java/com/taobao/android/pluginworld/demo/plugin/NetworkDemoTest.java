/*
 * Robolectric tests that open three plugin demo screens with their plugin passed as the "Plugin"
 * intent extra, press buttons in the screen's container by index, and check the text shown in the
 * result view. The requests finish on other threads. Each test therefore first waits, inside open,
 * for the network adapters to report that they have started. It then polls the result text with
 * await, which drains the main looper so that callbacks posted from worker threads can update the
 * view. The download test changes the external storage state through the environment shadow. The
 * build-file test writes files under stubs/server/files and changes the plugin's shared homepage
 * property, restoring it in finally.
 */
package com.taobao.android.pluginworld.demo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.demo.manager.FetchInfoGitlab;
import com.taobao.android.pluginworld.report.PluginTimeCostReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

/** Jobs 11, 12 and 20, against the stand-in server (stubs/server) that must be running. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDemoTest {
    /**
     * Tail that a successful gateway body ends with; await treats its appearance as the sign that
     * a response has arrived.
     */
    private static final String GATEWAY_OK = "\"ret\":[\"SUCCESS::call succeeded\"],\"data\":{\"lotteryTypeIds\":\"1\"}}";
    /**
     * Text a cancel button adds after its start line; the tests expect exactly the start line plus
     * this, so no response text may follow during the wait.
     */
    private static final String CANCELLED = "\nCheck source code, This button should no response.";

    /** The app's start (FastNetworkAdapter, AnyNetworkAdapter) runs in the background. */
    public static void awaitNetworkInit() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds, for the reporter to list the
        // AnyNetworkAdapter timing; if it never appears, the loop just ends and the test goes on
        // without failing here.
        for (int i = 0; i < 100 && !PluginTimeCostReporter.getReport().contains("AnyNetworkAdapter cost"); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Waiting first keeps a button pressed right after opening from racing the adapters' start;
     * setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> cls, Plugin p) throws InterruptedException {
        awaitNetworkInit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("Plugin", p);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks a button, then gives answers from other threads until the result holds part (or ms pass). */
    private static String click(Activity a, int button, String part, long ms) throws InterruptedException {
        ((ViewGroup) a.findViewById(R.id.container)).getChildAt(button).performClick();
        return await(a, part, ms);
    }

    /**
     * Loops until the deadline passes or the result contains part. A null part never matches, so
     * the loop waits the full ms; an ms of 0 skips the loop and returns the text as it stood right
     * after the click.
     */
    private static String await(Activity a, String part, long ms) throws InterruptedException {
        TextView result = (TextView) a.findViewById(R.id.result);
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end
                && (part == null || !result.getText().toString().contains(part)); ) {
            // Each pass sleeps 20 ms, then idles the main looper so runnables posted by worker
            // threads run and write to the view.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.getText().toString();
    }

    /** Job 11: the buttons go through AnyNetwork and FastNetwork and show the gateway's body. */
    @Test
    public void anyNetworkButtonsShowGatewayBody() throws Exception {
        AnyNetworkDemoActivity a = open(AnyNetworkDemoActivity.class, Plugin.AnyNetwork);
        for (int button = 0; button < 3; button++) {
            assertEquals("", click(a, button, null, 0)); // no request blocks the UI thread
            // The body must start with an mtop api name and end with version 3.2 followed by the
            // gateway tail; clearing the text afterwards keeps the next button's await from
            // matching the previous body.
            String body = await(a, GATEWAY_OK, 10000);
            assertTrue(body, body.startsWith("{\"api\":\"mtop.") && body.endsWith("\",\"v\":\"3.2\"," + GATEWAY_OK));
            ((TextView) a.findViewById(R.id.result)).setText("");
        }
    }

    /** Job 12: mtop and http, sync and async, the download, and the three cancels. */
    @Test
    public void fastNetworkButtonsShowResponses() throws Exception {
        // With storage mounted, the download goes to external storage, where download/temp.file is
        // checked further down.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FastNetworkDemoActivity a = open(FastNetworkDemoActivity.class, Plugin.FastNetwork);
        String mtop = "FNMtopResponse {success=true, code=SUCCESS, message=call succeeded, body={\"api\":\"mtop.";
        String page = "success=true, code=200, message=OK, body=<html><head><title>repo.example</title>";
        assertEquals("start Mtop Sync Request", click(a, 0, null, 0)); // sync requests leave the UI thread
        assertTrue(await(a, GATEWAY_OK, 10000).startsWith("start Mtop Sync Request\n" + mtop));
        assertTrue(click(a, 1, GATEWAY_OK, 10000).startsWith("start Mtop Async Request\n" + mtop));
        // A cancel gets 500 ms with a null part, so await drains the looper for the whole span;
        // the equality then shows that no response text arrived in that time.
        assertEquals("start Mtop Async Request Cancel" + CANCELLED, click(a, 2, null, 500));
        assertEquals("start Http Sync Request", click(a, 3, null, 0));
        assertTrue(await(a, "</html>", 10000).startsWith("start Http Sync Request\n" + page));
        assertTrue(click(a, 4, "</html>", 10000).startsWith("start Http Async Request\n" + page));
        assertEquals("start Http Async Request Cancel" + CANCELLED, click(a, 5, null, 500));

        // Waits up to 20 s for the final response line of the download.
        String download = click(a, 6, "FNDownloadResponse", 20000);
        assertTrue(download, download.startsWith("start Download Request\n"));
        // Splitting on "%received:" gives more than three pieces only if at least three progress
        // updates were shown before the end.
        assertTrue(download, download.split("%received:").length > 3);
        assertTrue(download, download.endsWith("\n100%received:524288, totalBytes:524288\nFNDownloadResponse {status=0, error=null}"));
        File file = new File(Environment.getExternalStorageDirectory(), "download/temp.file");
        // The file on disk must hold the same 524288 bytes that the last progress line reports.
        assertEquals(524288, file.length());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED); // the app's own folder serves
        assertEquals("start Download Request Cancel" + CANCELLED, click(a, 7, null, 500));
    }

    /** Job 20: "test1" reads the homepage repository's served build files and shows the largest minSdkVersion. */
    @Test
    public void aaaTestShowsLargestMinSdkVersion() throws Exception {
        AAATestDemoActivity a = open(AAATestDemoActivity.class, Plugin.AAATest);
        TextView result = (TextView) a.findViewById(R.id.result);
        // The part "1" matches as soon as either "14" or "19" appears, and also a lone "1", so the
        // exact value is compared after the wait.
        assertEquals("14", click(a, 0, "1", 20000));
        PluginProperties properties = Plugin.getProperties(Plugin.AAATest);
        String homepage = properties.homepage;
        // The served homepage repository is expected to list two modules, each with its own build
        // file.
        assertEquals(2, new FetchInfoGitlab().fetchBuildGradles(homepage).size()); // each module's file
        // Files placed here are served as raw content for the repository that the homepage below
        // names; finally removes the folder again.
        Path repo = Paths.get("stubs/server/files/raw.githubusercontent.com/standin-test");
        try {
            properties.homepage = "https://github.com/standin-test/repo";
            Files.createDirectories(repo.resolve("repo/master/lib"));
            Files.write(repo.resolve("repo/master/settings.gradle"), "include ':lib'".getBytes("UTF-8"));
            // The lib module's file has a numeric minSdkVersion 19 and a line that refers to a
            // property, so expecting 19 means the non-numeric line must not count.
            Files.write(repo.resolve("repo/master/lib/build.gradle"),
                    "\tminSdkVersion 19 // KitKat\r\n\tminSdkVersion rootProject.minSdk\r\n".getBytes("UTF-8"));
            result.setText("");
            assertEquals("19", click(a, 0, "1", 20000));
            // Without settings.gradle no module is listed, so lib's build file is never reached.
            Files.delete(repo.resolve("repo/master/settings.gradle"));
            result.setText("");
            assertEquals("1", click(a, 0, "1", 20000)); // no files: nothing found
        } finally {
            // The properties object is shared, so the original homepage is put back for other
            // tests.
            properties.homepage = homepage;
            // Reverse order visits files before the folders that hold them, so each folder is
            // empty by the time it is deleted.
            Files.walk(repo).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
