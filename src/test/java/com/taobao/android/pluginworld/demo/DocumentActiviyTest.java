package com.taobao.android.pluginworld.demo;

import static org.junit.Assert.assertEquals;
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

    /** Job 22: Markdown rendered, a GitHub repository through its raw README, else a WebView; no URL closes. */
    @Test
    public void documentShowsUrlByKind() throws Exception {
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        File md = File.createTempFile("doc", ".md");
        Files.write(md.toPath(), "# Title\n\nsome *text*".getBytes("UTF-8"));

        WebView view = open(md.toURI().toString());
        assertTrue(view instanceof MarkdownView);
        fetches.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h1>Title</h1>\n<p>some <em>text</em></p>"));

        view = open("https://github.com/owner/repo");
        assertTrue(view instanceof MarkdownView);
        assertEquals("https://raw.githubusercontent.com/owner/repo/master/README.md",
                shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);

        view = open("https://example.org/page.html");
        assertEquals("https://example.org/page.html", shadowOf(view).getLastLoadedUrl());
        Activity closed = start("");
        assertTrue(closed.isFinishing());
        assertEquals(0, ((ViewGroup) closed.findViewById(android.R.id.content)).getChildCount());
    }

    private static Activity start(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentActiviy.startActivity(from, url);
        return Robolectric.buildActivity(DocumentActiviy.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static WebView open(String url) {
        return (WebView) ((ViewGroup) start(url).findViewById(android.R.id.content)).getChildAt(0);
    }
}
