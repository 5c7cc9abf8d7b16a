/*
 * Fills itself from layout_play_permission in initViews and binds with ButterKnife, whose
 * generated binding sends taps on tv_continue to onClick.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vpapps.biu.R;

import app.video.play.manager.PlayManager;

/**
 * Asks before playing on a mobile network; its button allows it in PlayManager.
 */
public class PlayPermissionView extends BaseControlView {

    /**
     * Both shorter constructors fall through to the three-argument one, so BaseControlView's setup
     * runs for every creation path.
     */
    public PlayPermissionView(@NonNull Context context) {
        this(context, null);
    }

    public PlayPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_permission, this);
        // bind must follow inflate, because the binding finds tv_continue with findRequiredView
        // and the view exists only once the layout is in place.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_continue)
    public void onClick(View v) {
        setVisibility(GONE);
        PlayManager.getInstance().allowMobilePlay();
    }
}
