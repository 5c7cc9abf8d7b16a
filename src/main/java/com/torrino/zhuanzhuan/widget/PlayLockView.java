/*
 * isLocked is the single piece of state: onClick flips it, marks the icon and tells the listener,
 * and onTouchEvent reads it to decide whether to consume touches. HDPlayer listens to hide or show
 * its bars, and also calls onClick itself to unlock when leaving landscape.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vpapps.biu.R;

/**
 * Landscape lock over the player: while locked it takes every touch, so the controls stay hidden
 * and the gestures below get nothing; a tap then only shows or hides the lock button.
 */
public class PlayLockView extends BaseControlView {
    @BindView(R.id.iv_lock)
    public ImageView ivLock;

    /**
     * False at start; changed only by onClick.
     */
    public boolean isLocked;
    public LockListener onLockListener;

    public PlayLockView(@NonNull Context context) {
        this(context, null);
    }

    public PlayLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_lock, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_lock)
    public void onClick(View v) {
        isLocked = !isLocked;
        ivLock.setSelected(isLocked);
        if (onLockListener != null) {
            onLockListener.onLockChanged(isLocked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles the button, so one tap flips it once rather than on every down
        // and move event.
        if (isLocked && event.getAction() == MotionEvent.ACTION_UP) {
            ivLock.setVisibility(ivLock.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        // Returning false when unlocked lets touches pass on to the views underneath.
        return isLocked;
    }

    public void setOnLockListener(LockListener onLockListener) {
        this.onLockListener = onLockListener;
    }

    public interface LockListener {
        void onLockChanged(boolean locked);
    }
}
