/*
 * Contract for an index bar that its host list view drives by passing in the indexer, size
 * changes, drawing, hide state and touch events.
 */
package com.alibaba.android.contacts.index;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

public interface IIndexScroller {
    public void setSectionIndexer(SectionIndexer indexer);

    public void dispatchDraw(Canvas c);

    public void onSizeChanged(int w, int h, int oldw, int oldh);

    public void onHiddenChanged(boolean hide);

    public boolean onTouchEvent(MotionEvent ev);
}
