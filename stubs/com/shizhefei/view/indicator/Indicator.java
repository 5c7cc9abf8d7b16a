// Stand-in for the shizhefei Indicator library's Indicator: the selection listener and the adapter that supplies the tabs.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, ViewGroup parent);
    }
}
