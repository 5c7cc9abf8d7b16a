/*
 * Every constructor path reaches the three-argument one, with null attributes and style 0 when not
 * given, so a subclass only has to supply initViews().
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A panel of the player: the three-argument constructor builds it through initViews().
 */
public abstract class BaseControlView extends FrameLayout {
    public BaseControlView(@NonNull Context context) {
        this(context, null);
    }

    public BaseControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the super call, before the subclass's own field initializers, which would
        // overwrite anything initViews() had already set.
        initViews();
    }

    public abstract void initViews();
}
