/*
 * Robolectric tests for demo screens that each take their plugin as a "Plugin" intent extra:
 * reflection calls, config storage, a moving barrage, the SeekArc screens and several layout-only
 * screens. Most tests open a screen with open, press a container child by index with click, and
 * compare the result view's text. The barrage test works differently. It pauses the choreographer
 * and advances the main looper's clock by fixed spans to step through timed additions, movement
 * and removal.
 */
package com.taobao.android.pluginworld.demo.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.demo.plugin.justify.JustifiedDemoActivity;
import com.taobao.android.pluginworld.demo.plugin.justify.MyJustifiedEditText;
import com.taobao.android.pluginworld.demo.plugin.seekarc.CustomActivity;
import com.taobao.android.pluginworld.demo.plugin.seekarc.SeekArcDemoActivity;
import com.taobao.android.pluginworld.demo.plugin.seekarc.SimpleActivity;
import com.taobao.android.pluginworld.plugin.azbarrage.BarrageView;
import com.taobao.android.pluginworld.plugin.configmanager.ConfigManager;
import com.triggertrap.seekarc.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensDemoTest {

    private static <T extends Activity> T open(Class<T> cls, Plugin p) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("Plugin", p)).setup().get();
    }

    /**
     * Reads the result right after performClick without idling a looper, so only work done
     * synchronously in the click shows up.
     */
    private static String click(Activity a, int button) {
        ((ViewGroup) a.findViewById(R.id.container)).getChildAt(button).performClick();
        return ((TextView) a.findViewById(R.id.result)).getText().toString();
    }

    /** Job 6: the Reflect demo's five buttons. */
    @Test
    public void reflectButtonsReachPrivateMembers() {
        ReflectDemoActivity a = open(ReflectDemoActivity.class, Plugin.Reflect);
        assertEquals("i am a private string", click(a, 0));
        assertEquals("i am a private string", click(a, 1));
        // The regex captures the numbered value shown on the second line and uses \1 to require
        // the third line to repeat it, so the read-back must equal what was set, whatever the
        // number.
        assertTrue(click(a, 2).matches("original is i am a private string\ngoing to set is (hello i am \\d+)\nresult is \\1\n"));
        assertEquals("Ret is hello, PluginWorld 123", click(a, 3));
        assertEquals("Ret is hello, PluginWorld 123 staticTestMethod", click(a, 4));
    }

    /** Job 8: "read" shows null before any write, then the value "write" stored under "haha". */
    @Test
    public void configManagerWriteThenRead() {
        // ConfigManager is a single shared instance, so the key is cleared first; a value left by
        // an earlier run would make the first read non-null.
        ConfigManager.getInstance().removeKey("haha");
        ConfigManagerDemoActivity a = open(ConfigManagerDemoActivity.class, Plugin.ConfigManager);
        assertEquals("getConfig : null", click(a, 1));
        String written = click(a, 0);
        assertTrue(written, written.matches("Value is i am value\\. \\d+\nputConfig : true"));
        // substring(9, …) drops the 9-character "Value is " prefix. For "Value is i am value. 42",
        // the second read must return exactly "i am value. 42".
        assertEquals("getConfig : " + written.substring(9, written.indexOf('\n')), click(a, 1));
    }

    /** Job 14: a BarrageView with one of the lines is added every 500 ms, moves left and leaves. */
    @Test
    public void barrageViewAddedEveryHalfSecondAndMoves() {
        // Frames then come as timed messages, so the never-ending barrage lets the looper idle.
        ShadowChoreographer.setPaused(true);
        ActivityController<AZBarrageDemoActivity> controller = Robolectric.buildActivity(AZBarrageDemoActivity.class,
                new Intent().putExtra("Plugin", Plugin.AZBarrage)).setup();
        AZBarrageDemoActivity a = controller.get();
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        // After 100 ms the first barrage view sits at index 1, after the content already at index
        // 0, and shows one of the activity's strings.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        BarrageView first = (BarrageView) content.getChildAt(1);
        assertTrue(Arrays.asList(a.getStrings()).contains(first.getText().toString()));
        ShadowLooper.idleMainLooper(AZBarrageDemoActivity.DELAY_TIME, TimeUnit.MILLISECONDS);
        // One DELAY_TIME later, a second barrage view is at index 2.
        assertTrue(content.getChildAt(2) instanceof BarrageView);
        float x = first.getTranslationX();
        ShadowLooper.idleMainLooper(AZBarrageDemoActivity.DELAY_TIME, TimeUnit.MILLISECONDS);
        // After another DELAY_TIME the content holds the original child plus three barrage views.
        assertEquals(4, content.getChildCount());
        assertTrue(first.getTranslationX() < x);
        // Ten seconds is given for the first view to move off and be taken out of its parent.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(first.getParent());
        int count = content.getChildCount();
        controller.destroy(); // the barrage stops with the screen
        // Two delay spans added two views earlier in the test; an unchanged count shows that none
        // were added after destroy.
        ShadowLooper.idleMainLooper(AZBarrageDemoActivity.DELAY_TIME * 2, TimeUnit.MILLISECONDS);
        assertEquals(count, content.getChildCount());
    }

    /** Job 18: the SeekArc demo's two entries open SimpleActivity and CustomActivity, each with a SeekArc. */
    @Test
    public void seekArcEntriesOpenTheirScreens() {
        SeekArcDemoActivity a = open(SeekArcDemoActivity.class, Plugin.SeekArc);
        click(a, 0);
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so each call
        // returns the next started screen.
        Intent simple = shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), simple.getComponent().getClassName());
        // The recorded intent is used to build the started screen here.
        Activity s = Robolectric.buildActivity(SimpleActivity.class, simple).setup().get();
        assertTrue(((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0) instanceof SeekArc);
        click(a, 1);
        Intent custom = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), custom.getComponent().getClassName());
        Activity c = Robolectric.buildActivity(CustomActivity.class, custom).setup().get();
        ((SeekArc) c.findViewById(R.id.seekArc)).setProgress(3);
        assertEquals("3", ((TextView) c.findViewById(R.id.seekArcProgress)).getText().toString());
    }

    /** Job 19: the layout-only demos open; Justified's text takes the activity's typeface. */
    @Test
    public void layoutOnlyDemosOpen() {
        for (Class<? extends Activity> cls : Arrays.asList(BubbleViewDemoActivity.class, MaterialProgressBarDemoActivity.class,
                RobotoTextViewDemoActivity.class, AVLoadingIndicatorViewDemoActivity.class, ToggleButtonDemoActivity.class,
                NewCacheDemoActivity.class)) {
            // The plugin constant comes from the class name, so BubbleViewDemoActivity gives
            // Plugin.BubbleView; valueOf throws if no such constant exists.
            assertFalse(open(cls, Plugin.valueOf(cls.getSimpleName().replace("DemoActivity", ""))).isFinishing());
        }
        JustifiedDemoActivity j = open(JustifiedDemoActivity.class, Plugin.Justified);
        // The edit text is the first child of the first child of the content view.
        View text = ((ViewGroup) ((ViewGroup) j.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(text instanceof MyJustifiedEditText);
        assertEquals(j.getTypeface(), ((TextView) text).getTypeface());
    }
}
