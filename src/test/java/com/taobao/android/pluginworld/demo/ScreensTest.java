/*
 * Covers three screens: the favourites tab of MainActivity, PluginDetailActivity with its rating
 * and favourite, and SearchActivity with its sorted, filtered list and A-Z letter bar. Favourites
 * and ratings go through FavHelper and CacheHelper, whose stored values outlive a single activity.
 * Each test therefore first sets the values it depends on. detail builds a detail screen from a
 * "Plugin" extra, and text reads a TextView by id.
 */
package com.taobao.android.pluginworld.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.demo.manager.CacheHelper;
import com.taobao.android.pluginworld.demo.manager.FavHelper;
import com.taobao.android.pluginworld.demo.model.SearchItem;
import com.taobao.android.pluginworld.demo.plugin.ReflectDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static PluginDetailActivity detail(Plugin p) {
        // A null p leaves the extra null, and the detail screen answers that by finishing.
        return Robolectric.buildActivity(PluginDetailActivity.class, new Intent().putExtra("Plugin", p)).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 3: the favourites tab is empty, then lists a favourite marked on the detail screen. */
    @Test
    public void favouritesTabListsNewFavouriteOnResume() {
        // Clears every stored favourite so the tab starts empty.
        for (Plugin p : FavHelper.getFavList()) {
            FavHelper.cancelFav(p);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(PluginGroup.getGroupLevelOne().indexOf(PluginGroup.FAV));
        // Selecting the FAV page and then idling makes its fragment and view exist before the
        // search below.
        ShadowLooper.idleMainLooper();
        ViewGroup list = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (PluginGroup.FAV.name().equals(f.getArguments().getString("type"))) {
                list = (ViewGroup) f.getView().findViewById(R.id.list_view);
            }
        }
        assertEquals(0, list.getChildCount());
        // An empty list hides its parent.
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());

        detail(Plugin.Reflect).findViewById(R.id.my_fav).performClick();
        // Pausing and resuming MainActivity reloads the tab, and the list view found earlier is
        // the one that shows the new row.
        main.pause().resume();
        assertEquals(Plugin.Reflect, list.getChildAt(0).getTag());
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
    }

    /** Job 4: the detail screen shows the plugin's facts, stores rating and favourite; no extra closes it. */
    @Test
    public void detailShowsFactsAndStoresRatingAndFavourite() {
        // A fixed start, rating 1 and not a favourite, whatever earlier runs stored.
        CacheHelper.setRating(Plugin.Phrase, 1f);
        FavHelper.cancelFav(Plugin.Phrase);
        PluginDetailActivity a = detail(Plugin.Phrase);
        assertEquals(Plugin.Phrase.getDescription(), text(a, R.id.description));
        // The source field holds a link span with the repository URL.
        assertEquals("https://github.com/square/phrase", ((TextView) a.findViewById(R.id.source)).getUrls()[0].getURL());
        assertEquals("compile 'com.squareup.phrase:phrase:1.1.0'", text(a, R.id.gradle_dependency));
        // Only the fixed prefix is checked for PackageInfoSaver, whose dependency text is not a
        // compile line.
        assertTrue(text(detail(Plugin.PackageInfoSaver), R.id.gradle_dependency).startsWith("源码方式依赖"));

        RatingBar rating = (RatingBar) a.findViewById(R.id.my_rating);
        assertEquals(1f, rating.getRating(), 0);
        // Two pixels from the right edge is on the last star, so a down then up there sets 5
        // stars, and the bar stores that value at once.
        float x = rating.getWidth() - 2;
        rating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(5f, CacheHelper.getRating(Plugin.Phrase), 0);

        View fav = a.findViewById(R.id.my_fav);
        // Each click flips the favourite, so two clicks bring it back to not set.
        fav.performClick();
        assertTrue(FavHelper.isFav(Plugin.Phrase));
        fav.performClick();
        assertFalse(FavHelper.isFav(Plugin.Phrase));
        assertTrue(detail(null).isFinishing());
    }

    /** Job 5: sorted rows with letter headers, filtering, the A-Z bar with its overlay, a row opens its demo. */
    @Test
    public void searchFiltersJumpsAndOpensDemo() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_view);
        int all = list.getCount(), c = -1;
        // A space sorts before letters, so row 0 gets a header unless its title starts with a
        // space.
        String previous = " ";
        for (int i = 0; i < all; i++) {
            String title = ((SearchItem) list.getItemAtPosition(i)).getTitle();
            assertTrue(previous.compareTo(title) < 0);
            // A header shows exactly where the first letter changes; c ends as the index of the
            // first row that starts with C, or -1 if there is none.
            boolean header = previous.charAt(0) != title.charAt(0);
            assertEquals(header, list.getAdapter().getView(i, null, list).findViewById(R.id.alpha).getVisibility() == View.VISIBLE);
            c = header && title.startsWith("C") ? i : c;
            previous = title;
        }

        View letters = a.findViewById(R.id.letter_list);
        // The bar is split into 26 equal bands, and a y of 2.5/26 of its height is the middle of
        // the third band, C.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 2.5f / 26, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(c, list.getFirstVisiblePosition());
        TextView overlay = null;
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            // The overlay is taken to be the last TextView among the window root views.
            overlay = w instanceof TextView ? (TextView) w : overlay;
        }
        assertEquals("C", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // After 1.5 seconds the overlay hides again.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, overlay.getVisibility());

        TextView box = (TextView) a.findViewById(R.id.search_box);
        box.setText("弹幕");
        // This query leaves exactly one row, AZBarrage.
        assertEquals(1, list.getCount());
        assertEquals(Plugin.AZBarrage, ((SearchItem) list.getItemAtPosition(0)).p);
        // Matching ignores case: "rEf" leaves only Reflect.
        box.setText("rEf");
        assertEquals(1, list.getCount());
        // The middle of the first band, A; with no A row left among the filtered rows, the overlay
        // stays hidden.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, letters.getHeight() * 0.5f / 26, 0));
        assertEquals(View.GONE, overlay.getVisibility()); // no "A" row among the filtered rows
        // Position 0 is the one filtered row, Reflect, and clicking it opens its demo with the
        // plugin extra.
        list.performItemClick(null, 0, 0);
        Intent demo = shadowOf(a).getNextStartedActivity();
        assertEquals(ReflectDemoActivity.class.getName(), demo.getComponent().getClassName());
        assertEquals(Plugin.Reflect, demo.getSerializableExtra("Plugin"));
        // Clearing the query restores every row.
        box.setText("");
        assertEquals(all, list.getCount());
    }
}
