// Stand-in for us.feras.mdv.MarkdownView: a WebView that fetches a Markdown file and shows it as HTML
// (rendered with commonmark).
package us.feras.mdv;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MarkdownView extends WebView {

    public MarkdownView(Context context) {
        super(context);
    }

    /** Shows a loading line at once, then the rendered file, or the error if it cannot be fetched. */
    public void loadMarkdownFile(final String url) {
        showHtml(url, "<p>Loading " + Html.escapeHtml(url) + "</p>");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    String markdown = out.toString("UTF-8");
                    return HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
                } catch (Exception e) {
                    return "<p>Could not load " + Html.escapeHtml(url) + ": " + Html.escapeHtml(String.valueOf(e)) + "</p>";
                }
            }

            @Override
            protected void onPostExecute(String html) {
                showHtml(url, html);
            }
        }.execute();
    }

    // The file's URL is the base, so its relative links and images resolve.
    private void showHtml(String baseUrl, String body) {
        loadDataWithBaseURL(baseUrl, "<html><body>" + body + "</body></html>", "text/html", "UTF-8", null);
    }
}
