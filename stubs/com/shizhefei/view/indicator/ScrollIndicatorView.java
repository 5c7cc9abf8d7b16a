// Stand-in for the shizhefei Indicator library's ScrollIndicatorView: a row of tabs from an adapter, a tap selects
// one, the transition listener styles them and the scroll bar is drawn under the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * A plain LinearLayout with no scrolling. Tapping a tab selects it, and each tab is restyled on
 * every change.
 */
public class ScrollIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionTextListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentItem = 0;
        updateTabs();
    }

    public void setCurrentItem(int item) {
        int pre = currentItem;
        currentItem = item;
        updateTabs();
        if (onItemSelectedListener != null && pre != item) {
            onItemSelectedListener.onItemSelected(getChildAt(item), item, pre);
        }
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        onTransitionListener = listener;
        updateTabs();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(getChildAt(i), i == currentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItem);
        if (scrollBar == null || tab == null) {
            return;
        }
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(tab.getWidth());
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        scrollBar.draw(canvas, left, getHeight() - height, left + width, getHeight());
    }
}
