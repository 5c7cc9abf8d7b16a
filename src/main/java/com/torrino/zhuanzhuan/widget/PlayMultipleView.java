/*
 * Shows a fixed list of six speeds from 0.5X to 2X, colouring the one equal to PlayManager's
 * current speed. A tap sets that speed, redraws the list, hides the panel and hands the label to
 * the listener, which HDPlayer uses for its speed button.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vpapps.biu.R;

import app.video.play.manager.PlayManager;

import java.util.Arrays;

/**
 * Lists the playback speeds and marks the engine's one; a tap sets it and reports its name.
 */
public class PlayMultipleView extends BaseControlView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Assigned in initViews(), which runs inside the super constructor; these fields have no
     * initializers, so the assignment survives.
     */
    public BaseQuickAdapter<Float, BaseViewHolder> adapter;
    public MultipleListener onMultipleListener;

    public PlayMultipleView(@NonNull Context context) {
        this(context, null);
    }

    public PlayMultipleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayMultipleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_multiple, this);
        ButterKnife.bind(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Float, BaseViewHolder>(R.layout.layout_clarity_item,
                Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, Float item) {
                // Labels come from Float's own text, so 1.0f shows as "1.0X" and 0.75f as "0.75X".
                helper.setText(R.id.tv_title, item + "X");
                // Exact equality decides the highlight, so a speed set elsewhere to a value
                // outside the list leaves every row unhighlighted.
                helper.setTextColor(R.id.tv_title, Color.parseColor(item == PlayManager.getInstance().getSpeed() ? "#ff6062" : "#EEEEEE"));
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                float speed = (float) adapter.getItem(position);
                PlayManager.getInstance().setSpeed(speed);
                // The whole list is redrawn so the old row loses its colour and the new one gains
                // it.
                adapter.notifyDataSetChanged();
                setVisibility(GONE);
                if (onMultipleListener != null) {
                    // The name uses the same float text as the rows; for example, 1.25 gives
                    // "1.25X".
                    onMultipleListener.onMultipleChanged(speed + "X");
                }
            }
        });
    }

    public void setOnMultipleListener(MultipleListener onMultipleListener) {
        this.onMultipleListener = onMultipleListener;
    }

    public interface MultipleListener {
        void onMultipleChanged(String name);
    }
}
