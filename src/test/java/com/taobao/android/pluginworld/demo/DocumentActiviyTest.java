/*
 * Checks that DocumentActiviy chooses its view by URL. A Markdown file or a repository page is
 * shown as HTML in a MarkdownView, any other page loads in a plain WebView, and an empty URL
 * finishes the activity with nothing shown. start opens the screen through
 * DocumentActiviy.startActivity and the intent it fires; render then runs the MarkdownView's
 * background fetch by hand.
 */
package com.taobao.android.pluginworld.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import us.feras.mdv.MarkdownView;

@RunWith(RobolectricTestRunner.class)
public class DocumentActiviyTest {

    /** Job 22: Markdown rendered, a GitHub/GitLab repository through its README (stand-in server), else a WebView that stays; no URL closes. */
    @Test
    public void documentShowsUrlByKind() throws Exception {
        // A local file URI, so the Markdown case needs no network.
        File md = File.createTempFile("doc", ".md");
        Files.write(md.toPath(), "# Title\n\nsome *text*".getBytes("UTF-8"));
        // The heading and the emphasis in the file come out as h1 and em tags.
        assertTrue(render(md.toURI().toString()).contains("<h1>Title</h1>\n<p>some <em>text</em></p>"));
        assertTrue(render("https://github.com/HarlonWang/AVLoadingIndicatorView").contains("<h1>AVLoadingIndicatorView</h1>"));
        assertTrue(render("http://gitlab.corp.example/mobile/plugin-docs").contains("<h1>Plugin docs</h1>"));

        Activity page = start("https://example.org/page.html");
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/page.html", shadowOf(view).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // With an empty URL the activity finishes and adds no view.
        Activity closed = start("");
        assertTrue(closed.isFinishing());
        assertEquals(0, ((ViewGroup) closed.findViewById(android.R.id.content)).getChildCount());
    }

    /** The HTML that the MarkdownView shows once its fetch has run. */
    private static String render(String url) {
        List<Runnable> fetches = new ArrayList<>();
        // AsyncTasks started from here are queued in fetches instead of running, so the test
        // decides when the fetch happens.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        WebView view = (WebView) ((ViewGroup) start(url).findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof MarkdownView);
        // The first queued task is the MarkdownView's fetch; running it and idling the main looper
        // delivers the result to the view, which loads it as data.
        fetches.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest loadDataWithBaseURL call counts.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static Activity start(String url) {
        // A plain Activity to start from, so the intent is built by DocumentActiviy.startActivity
        // itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentActiviy.startActivity(from, url);
        // Builds the target activity from the intent that was captured instead of launched.
        return Robolectric.buildActivity(DocumentActiviy.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
