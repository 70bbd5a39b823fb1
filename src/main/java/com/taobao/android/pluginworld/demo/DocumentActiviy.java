/*
 * Shows documentation for a URL passed in the "url" extra by startActivity. A URL ending in ".md"
 * or ".MD" is rendered as Markdown. A GitHub or gitlab repository page is rewritten to the raw
 * README.md on its master branch and rendered as Markdown. Any other URL opens in a plain WebView,
 * and an empty URL closes the screen at once.
 */
package com.taobao.android.pluginworld.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import us.feras.mdv.MarkdownView;

public class DocumentActiviy extends Activity {
    public static final String URL = "url";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, DocumentActiviy.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActionBar().setTitle("官方文档");
        String url = this.getIntent().getStringExtra(URL);
        if(TextUtils.isEmpty(url)) {
            this.finish();
            return;
        }

        // Only these two spellings count as Markdown, so a URL ending in ".Md" is treated as a web
        // page and goes to the host checks below.
        if(!url.endsWith(".md") && !url.endsWith(".MD")) {
            if(url.contains("github.com")) {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                this.gotoMarkDown("https://raw.githubusercontent.com" + path + "/master/README.md");
            } else if(url.contains("gitlab.corp.example")) {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                this.gotoMarkDown("http://gitlab.corp.example" + path + "/raw/master/README.md");
            } else {
                WebView webView = new WebView(this);
                this.setContentView(webView);
                webView.loadUrl(url);
            }
        } else {
            this.gotoMarkDown(url);
        }

    }

    /**
     * Replaces the content view with a new MarkdownView and loads the Markdown file at the given
     * URL into it.
     */
    private void gotoMarkDown(String md) {
        MarkdownView markdownView = new MarkdownView(this);
        this.setContentView(markdownView);
        markdownView.loadMarkdownFile(md);
    }
}
