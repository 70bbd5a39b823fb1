/*
 * Downloads the build.gradle of every module named in a repository's settings.gradle, reading the
 * files from the raw host in gitlabRaw on the master branch. The repository path comes from
 * baseUrl, so a base whose path is /owner/repo reads /owner/repo/master/settings.gradle from that
 * host.
 */
package com.taobao.android.pluginworld.demo.manager;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

public class FetchInfoGitlab {

    public static final String gitlabRaw = "https://raw.githubusercontent.com";

    public List<String> fetchBuildGradles(String baseUrl) {
        List<String> ret = new ArrayList<>();
        try {
            Uri uri = Uri.parse(baseUrl);
            String path = uri.getPath();
            final String settingsGradleUrl = gitlabRaw + path + "/master/settings.gradle";

            String settingsGradleFile = Jsoup.connect(settingsGradleUrl).execute().body().trim();
            // Example: include ':app', ':lib' loses its spaces and its leading include, giving
            // ':app',':lib', which splits into app and lib.
            settingsGradleFile = settingsGradleFile.replace(" ", "");
            if (settingsGradleFile.startsWith("include")) {
                settingsGradleFile = settingsGradleFile.substring("include".length(), settingsGradleFile.length());
            }

            String[] arr = settingsGradleFile.split(",");
            List<String> folders = new ArrayList<>();
            for (String one : arr) {
                String name = one;
                if (name.startsWith("':")) {
                    name = name.substring(2, name.length());
                }
                if (name.endsWith("'")) {
                    name = name.substring(0, name.length() - 1);
                }
                if(!IgnoredFolderNames.contains(name)) {
                    folders.add(name);
                }
            }

            for (String folder : folders) {
                String url = gitlabRaw + path + "/master/" + folder + "/build.gradle";
                String result = Jsoup.connect(url).execute().body();
                ret.add(result);
            }
        } catch (Exception e) {
            // Any failure ends the work, and the bodies fetched so far are still returned. Every
            // fetch blocks the calling thread.
            e.printStackTrace();
        }
        return ret;
    }

}
