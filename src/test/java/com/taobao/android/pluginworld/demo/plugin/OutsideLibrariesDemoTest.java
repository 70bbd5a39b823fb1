/*
 * Robolectric tests for demo screens built on outside view libraries: text formatting with Phrase
 * and ListPhrase, a shimmer layout, a drawing view and a segment control. Each test builds its
 * activity through create, start and resume and drives it with clicks or synthetic touch events.
 * It then reads the outcome from the result view, the view's own state, a shadow canvas or the
 * latest toast.
 */
package com.taobao.android.pluginworld.demo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OutsideLibrariesDemoTest {

    /** Job 7: every Phrase and ListPhrase button shows its formatted text. */
    @Test
    public void phraseButtonsShowFormattedText() {
        // The expected first text is whatever message Phrase's own null check throws, captured
        // here so the test does not depend on its wording; AssertionError fails the test if no
        // exception comes.
        String npe;
        try {
            com.squareup.phrase.Phrase.from((CharSequence) null);
            throw new AssertionError();
        } catch (NullPointerException e) {
            npe = e.getMessage();
        }
        // Expected strings are listed in button order, one for each child of the container.
        clickAll(PhraseDemoActivity.class, npe, "return \"\", ", "hello", "hi Eric", "hi {name} Bubba",
                "hi George.\nhi Abe.", "hi Abe, you are 20 years old. Abe", "Hello",
                "Hello Abe, you are 20 years old.\nandroid.text.SpannableStringBuilder");
        clickAll(PhraseListDemoActivity.class, "one", "one and two", "one, two, and three",
                "one, two, three, and four", "1, 2, and 3", "0x1, 0x2, and 0x3");
    }

    /**
     * Requires exactly one expected string per button; each click is checked straight away with no
     * looper pass, so the demos must write their result synchronously.
     */
    private static void clickAll(Class<? extends Activity> demo, String... expected) {
        Activity activity = Robolectric.buildActivity(demo).setup().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        TextView result = (TextView) activity.findViewById(R.id.result);
        assertEquals(expected.length, container.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            container.getChildAt(i).performClick();
            assertEquals(expected[i], result.getText().toString());
        }
    }

    /** Job 15: a tap on the shimmer layout starts the animation, the next one stops it. */
    @Test
    public void shimmerTapTogglesAnimation() {
        Activity activity = Robolectric.buildActivity(ShimmerFacebookDemoActivity.class).setup().get();
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) activity.findViewById(R.id.shimmer);
        shimmer.performClick();
        assertTrue(shimmer.isAnimationStarted());
        shimmer.performClick();
        assertFalse(shimmer.isAnimationStarted());
    }

    /** Job 16: blue background, strokes in a new colour after "change color", none after "erase". */
    @Test
    public void fabricViewDrawsChangesColorAndErases() {
        Activity activity = Robolectric.buildActivity(FabricViewDemoActivity.class).setup().get();
        View fabric = activity.findViewById(R.id.faricView);
        float[] hsv = new float[3];
        // The background is read as a ColorDrawable and turned into HSV, so the check accepts any
        // shade whose hue lies in the band rather than one exact colour.
        Color.colorToHSV(((ColorDrawable) fabric.getBackground()).getColor(), hsv);
        assertTrue(hsv[0] >= 179 && hsv[0] <= 257);
        // The photo button is expected to be hidden on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.takePhoto).getVisibility());

        // Two strokes at different heights with a colour change between them; the canvas should
        // then record two paths whose paints differ in colour.
        stroke(fabric, 10);
        click(activity, R.id.changeColor);
        stroke(fabric, 60);
        ShadowCanvas drawn = draw(fabric);
        assertEquals(2, drawn.getPathPaintHistoryCount());
        assertNotEquals(drawn.getDrawnPathPaint(0).getColor(), drawn.getDrawnPathPaint(1).getColor());
        click(activity, R.id.erase);
        // After erase, a fresh draw is expected to record no paths at all.
        assertEquals(0, draw(fabric).getPathPaintHistoryCount());
    }

    /**
     * Sends down, move and up at height y; x is 10 plus the action code times 20, and with codes
     * 0, 2 and 1 the points land at x 10, 50 and 30.
     */
    private static void stroke(View view, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, y, 0));
        }
    }

    /**
     * Draws onto a fresh Canvas and returns its shadow, which records each path with its paint
     * instead of pixels.
     */
    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * Idling after the click lets work that the click posts run before the next check.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 17: tapping a segment shows its index, also after the screen is recreated. */
    @Test
    public void segmentTapShowsSelectedIndex() {
        // The controller is kept so that the screen can be recreated later in the test.
        ActivityController<SHSegmentControlDemoActivity> controller = Robolectric.buildActivity(SHSegmentControlDemoActivity.class).setup();
        Activity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.segment_control)).getChildAt(2).performClick();
        assertEquals("selected 2", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) controller.recreate().get().findViewById(R.id.segment_control)).getChildAt(1).performClick();
        assertEquals("selected 1", ShadowToast.getTextOfLatestToast());
        assertNotSame(activity, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext")); // not the destroyed screen's
    }
}
