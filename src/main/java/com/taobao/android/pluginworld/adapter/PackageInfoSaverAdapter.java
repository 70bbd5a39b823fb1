/*
 * Captures the app's declared activities for later use. init parses the installed APK through
 * PackageManager and stores the activity array in the PackageInfoSaver singleton. checkValid then
 * reads that same array back and logs each entry.
 */
package com.taobao.android.pluginworld.adapter;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.plugin.packageinfo.PackageInfoSaver;

public class PackageInfoSaverAdapter extends AbstractPluginAdapter {

    {

        prior = 600;


        firstInit = false;


        initAtMainThread = false;

        group = "NA";
        artifact = "NA";
        currentVersion = "NA(source)";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "NA";

        mainGroup = PluginGroup.SyntacticSugar;

    }

    @Override
    public void init(){
        // Both the PackageManager and the package name come from the World builder's context, so
        // that context must be set before init.
        PackageManager pm = World.getBuilder().getContext().getPackageManager();
        String packagename = World.getBuilder().getContext().getApplicationInfo().packageName;
        try {
            // Flag 0 requests no extra data. Only sourceDir, the installed APK path, is used next.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packagename,0);
            // GET_ACTIVITIES makes the parsed PackageInfo include its activities array.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(applicationInfo.sourceDir, PackageManager.GET_ACTIVITIES);
            PackageInfoSaver.getInstance().activities = packageInfo.activities;
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException nothing is stored, and activities keeps whatever value it
            // held before.
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkValid(){
        // Reads the array that init stored, so it relies on init having filled it.
        for(ActivityInfo activityInfo : PackageInfoSaver.getInstance().activities){
            Log.d("PackageInfo","---"+activityInfo.name+" "+activityInfo.packageName);
        }
        // Returns true whatever was logged above.
        return true;
    }

}
