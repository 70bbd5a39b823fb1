/*
 * Builds the launcher screen: a ViewPager whose adapter turns each first-level PluginGroup into a
 * MainDemoFragment page titled with the group's description, and a TabLayout bound to that pager.
 */
package com.taobao.android.pluginworld.demo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.taobao.android.pluginworld.PluginGroup;

import java.util.List;

/**
 * Launcher: one tab per first-level plugin group, each a MainDemoFragment of that group.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read once in onCreate. The page count, the pages and the titles all index this same
        // list, so it must not change while the pager is shown.
        final List<PluginGroup> groups = PluginGroup.getGroupLevelOne();
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a position whose fragment is not yet in
                // the FragmentManager, so an existing page's fragment is reused rather than
                // rebuilt.
                return MainDemoFragment.newInstance(groups.get(position));
            }

            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return groups.get(position).getDescription();
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
