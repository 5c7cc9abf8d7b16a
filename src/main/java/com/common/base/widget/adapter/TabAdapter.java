/*
 * Gives an Indicator one centred TextView per title in tabs, so the tab count is the array's
 * length.
 */
package com.common.base.widget.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leibown.base.utils.DisplayUtil;
import com.shizhefei.view.indicator.Indicator;

/**
 * One text tab per title, for a ScrollIndicatorView.
 */
public class TabAdapter extends Indicator.IndicatorAdapter {
    public String[] tabs;

    /**
     * tabs must not be null, since getCount and getView read it directly.
     */
    public TabAdapter(String[] tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(tabs[position]);
        textView.setGravity(Gravity.CENTER);
        // 15dp of side padding, converted to this screen's pixels, spaces the tabs apart; there is
        // no vertical padding.
        int padding = DisplayUtil.dip2px(parent.getContext(), 15);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }
}
