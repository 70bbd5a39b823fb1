/*
 * Barrage demo that keeps adding floating text views over the activity's content from a
 * main-thread Handler. A self-rescheduling runnable picks a random text for each view. Pending
 * posts are removed in onDestroy, which ends the loop.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.plugin.azbarrage.BarrageView;

import java.util.Random;

public class AZBarrageDemoActivity extends BaseDemoActivity {
    /**
     * Milliseconds between two new barrage views.
     */
    public static final int DELAY_TIME = 500;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azbarrage);
        final String[] texts = getStrings();
        // Each barrage view is laid over the whole content area.
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler = new Handler();
        // Each run adds one BarrageView with a random text over the content and schedules itself
        // again, so one appears every 500 ms until the activity is destroyed.
        Runnable createBarrageView = new Runnable() {
            @Override
            public void run() {
                BarrageView barrageView = new BarrageView(AZBarrageDemoActivity.this);
                barrageView.setText(texts[random.nextInt(texts.length)]);
                addContentView(barrageView, lp);
                handler.postDelayed(this, DELAY_TIME);
            }
        };
        // The first view appears at once; each later one comes from the runnable posting itself
        // again.
        handler.post(createBarrageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending post of this handler, ending the loop; without it views would still
        // be added after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A field initializer, so it is set when the instance is built, before onCreate posts the
     * first run that uses it.
     */
    private Random random = new Random();

    /**
     * Returns a new array of ten fixed texts on each call.
     */
    public String[] getStrings() {
        String ret[] = {
                "颓废不是我的调调，积极才是我的王道",
                "最让人感动的不是强者的保护，而是弱者的坚强",
                "轻轻浅浅的笑，天马行空的心",
                "做好人，做好事；做明白人，做明白事！",
                "认真你就赢了",
                "我这么努力你都不赞我",
                "等你一切都准备好了，或许你就没动力了",
                "加油加油加油！",
                "这是一个弹幕的例子",
                "祝你生日快乐~",
        };
        return ret;
    }

}
