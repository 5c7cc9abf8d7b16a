// Stand-in for the shizhefei Indicator library's DrawableBar: a scroll bar painted with a drawable resource.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The gravity argument is ignored: the bar spans the whole tab width at the drawable's intrinsic
 * height.
 */
public class DrawableBar implements ScrollBar {

    private final Drawable drawable;

    public DrawableBar(Context context, int drawableRes, Gravity gravity) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public int getHeight(int tabWidth) {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
