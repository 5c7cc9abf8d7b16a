package com.torrino.zhuanzhuan.widget.barrage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.leibown.base.utils.SPUtils;

import java.util.List;

/**
 * Text items that scroll from the right edge to the left one, row after row within the display
 * area. Settings start from the values PlayBarrageSettingView keeps.
 */
public class BarrageView extends FrameLayout {
    /** Crossing time per speed step, 极慢 .. 极快. */
    public static final long[] DURATIONS = {12000, 9000, 7000, 5000, 3500};
    /** Part of the height used per display step: 1/4屏, 半屏, 3/4屏, 不重叠, 不限. */
    public static final float[] AREAS = {0.25f, 0.5f, 0.75f, 1f, 1f};
    /**
     * When false, addBarrage drops new texts and the view stays gone.
     */
    public boolean isOpen = true;
    /**
     * The stored size plus 9, in sp; the default 9 gives 18.
     */
    public int textSize;
    /**
     * Index into DURATIONS, so it must stay within 0..4.
     */
    public int speed;
    /**
     * Index into AREAS; 3 waits for a free row instead of taking turns.
     */
    public int display;
    /**
     * Row of the last item added; the next one goes in the row after it.
     */
    public int row;

    /** Moves every item by the time since it came in; an item that has left goes. */
    public final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Runs backwards so that removeViewAt(i) does not shift children still to be visited.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                // Every child carries its start time as a Long tag. x goes from getWidth() down to
                // minus the item's width over DURATIONS[speed]. With width 1000, item 200 and 7000
                // ms, after 3500 ms x = 1000 - 3500 * 1200 / 7000 = 400.
                float x = getWidth() - (now - (long) child.getTag()) * (getWidth() + child.getMeasuredWidth()) / (float) DURATIONS[speed];
                if (x < -child.getMeasuredWidth()) {
                    removeViewAt(i);
                } else {
                    child.setTranslationX(x);
                }
            }
            // Stops repeating once no item is left; addBarrage posts it again.
            if (getChildCount() > 0) {
                postDelayed(this, 16);
            }
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = SPUtils.getInstance().getInt("KEY_BARRAGE_SIZE", 9) + 9;
        speed = SPUtils.getInstance().getInt("KEY_BARRAGE_SPEED", 2);
        display = SPUtils.getInstance().getInt("KEY_BARRAGE_DISPLAY", 3);
        setAlpha(SPUtils.getInstance().getFloat("KEY_BARRAGE_ALPHA", 1));
    }

    public void setOpen(boolean open) {
        isOpen = open;
        setVisibility(open ? VISIBLE : GONE);
        if (!open) {
            // The pending scroller then finds no children and stops by itself.
            removeAllViews();
        }
    }

    /** Sends the texts one a second. */
    public void addBarrages(List<String> texts) {
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            // The i-th text comes i seconds later. Posts already queued still run after closing,
            // but addBarrage drops them.
            postDelayed(() -> addBarrage(text), i * 1000L);
        }
    }

    public void addBarrage(String text) {
        if (!isOpen) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(textSize);
        tv.setTextColor(Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        tv.setSingleLine();
        // Measured without limits so that the row height is known before the item is added.
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int rowHeight = tv.getMeasuredHeight();
        // How many rows fit the chosen area, at least 1. With height 600, 半屏 and rows of 40, 300 /
        // 40 = 7.5 gives 7.
        int rows = Math.max(1, (int) (getHeight() * AREAS[display] / Math.max(1, rowHeight)));
        if (display == 3) {
            int free = freeRow(rows, rowHeight);
            if (free < 0) {
                // Tries again every 100 ms until a row frees up or the view is closed.
                postDelayed(() -> addBarrage(text), 100);
                return;
            }
            row = free;
        } else {
            // Takes rows in turn: with 7 rows and row 6, the next is 0. The modulo also pulls row
            // back in range when rows shrinks.
            row = (row + 1) % rows;
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = row * rowHeight;
        tv.setTag(SystemClock.uptimeMillis());
        // Starts just past the right edge until the first scroller pass moves it.
        tv.setTranslationX(getWidth());
        addView(tv, params);
        // Removed first so that only one scroller run is ever queued.
        removeCallbacks(scroller);
        post(scroller);
    }

    /** 不重叠: the first row whose items have all fully come in from the right edge, or -1. */
    private int freeRow(int rows, int rowHeight) {
        for (int r = 0; r < rows; r++) {
            boolean free = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Items belong to a row by their topMargin. A row is taken while an item's tail
                // still sticks out past the right edge.
                if (((LayoutParams) child.getLayoutParams()).topMargin == r * rowHeight
                        && child.getTranslationX() + child.getMeasuredWidth() > getWidth()) {
                    free = false;
                }
            }
            if (free) {
                return r;
            }
        }
        return -1;
    }
}
