/*
 * Inflates its layout and binds tvError in initViews(). HDPlayer calls show() from the engine's
 * error listener and hides the panel when playback starts, and the retry button hides it itself
 * before asking PlayManager to start.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vpapps.biu.R;

import app.video.play.manager.PlayManager;

/**
 * Shows the engine's error; its button plays again.
 */
public class PlayErrorView extends BaseControlView {
    @BindView(R.id.tv_error)
    public TextView tvError;

    public PlayErrorView(@NonNull Context context) {
        this(context, null);
    }

    public PlayErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_error, this);
        ButterKnife.bind(this);
    }

    public void show(String msg) {
        tvError.setText(msg);
        // The message is set before the panel appears, so it appears with the new text.
        setVisibility(VISIBLE);
    }

    @OnClick(R.id.tv_retry)
    public void onClick(View v) {
        // Hidden before start(), so an error raised during the restart can still show the panel
        // again.
        setVisibility(GONE);
        PlayManager.getInstance().start();
    }
}
