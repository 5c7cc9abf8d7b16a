// Stand-in for the shizhefei Indicator library's ScrollBar: the mark drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    enum Gravity {
        BOTTOM
    }

    int getWidth(int tabWidth);

    int getHeight(int tabWidth);

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
