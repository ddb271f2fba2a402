package com.dradatro.app.advancedA95225.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 标签条 under a module's title bar. Its tabs are its children; it draws an underline, a divider
 * between tabs and the indicator under the first tab, in the three colours that the main screens set.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    public static int dividerColor = 0x1A000000;
    public static int underlineColor = 0x1A000000;
    public static int indicatorColor = 0xFF666666;
    private final Paint paint = new Paint();

    public PagerSlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        setMinimumHeight(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - 2, getWidth(), height, paint);
        paint.setColor(dividerColor);
        for (int i = 1; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            canvas.drawRect(tab.getLeft() - 1, 0, tab.getLeft(), height, paint);
        }
        if (getChildCount() > 0) {
            View tab = getChildAt(0);
            paint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), height - 6, tab.getRight(), height, paint);
        }
    }
}
