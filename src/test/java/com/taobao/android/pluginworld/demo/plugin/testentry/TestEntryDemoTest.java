/*
 * Opens the test-entry demo activity and checks the @UITestCase groups it lists, in index order,
 * by reading each group's label. It then clicks a button in the first group and reads its toast.
 * In the cache group, one button saves a number and another reads it back, and the second toast
 * must name the same number and key as the first. The button helper takes the button from a
 * group's child by index.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestEntryDemoTest {

    /** Job 13: the scanned @UITestCase groups in index order; a button's toast; the shared cache. */
    @Test
    public void listsGroupsAndSharesCache() {
        TestEntryDemoActivity activity = Robolectric.buildActivity(TestEntryDemoActivity.class).setup().get();
        ViewGroup groups = (ViewGroup) activity.findViewById(R.id.caseContainer);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            labels.add(((TextView) groups.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        assertEquals(Arrays.asList("第一测试组", "Cache测试", "第三测试组", "第四测试组", "第五测试组", "第六测试组"), labels);

        ViewGroup first = (ViewGroup) groups.getChildAt(0);
        // The first group has five children; children 1 and 4 each hold a case button.
        assertEquals(5, first.getChildCount());
        assertEquals("点击button4, 弹出Toast", button(first, 4).getText().toString());
        button(first, 1).performClick();
        assertEquals("You've clicked the button1.", ShadowToast.getTextOfLatestToast());

        ViewGroup cache = (ViewGroup) groups.getChildAt(1);
        button(cache, 1).performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        // The saved number varies, so only the form of the message is checked, and the message
        // itself is passed as the failure text.
        assertTrue(saved, saved.matches("Save number \\d+ as key \"CacheKey\" into cache\\."));
        button(cache, 2).performClick();
        // The save toast is rewritten into the expected read toast: "Save number 42 as key
        // \"CacheKey\" into cache." becomes "Get number 42 from key \"CacheKey\"".
        assertEquals(saved.replaceAll("Save (number \\d+) as key (.*) into cache\\.", "Get $1 from key $2"), ShadowToast.getTextOfLatestToast());
    }

    private static Button button(ViewGroup group, int i) {
        // Child i of a group is one case view, and its button has the id R.id.button.
        View caseView = group.getChildAt(i);
        return (Button) caseView.findViewById(R.id.button);
    }
}
