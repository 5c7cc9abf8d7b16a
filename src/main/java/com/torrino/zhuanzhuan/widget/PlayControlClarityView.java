/*
 * Lists the clarity sources for the current playback, highlights the selected one and passes taps
 * to the PlayManager singleton. initViews builds the adapter, then registers a PlayCallback. Its
 * onClarityChanged stores the selected index and replaces the adapter data, which redraws the
 * highlight. A tap only calls selectClarity; the highlight moves when PlayManager reports the
 * change back through the callback. destroy removes the callback registered in initViews.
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
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.vpapps.biu.R;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;

import java.util.List;

public class PlayControlClarityView extends BaseControlView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    public BaseQuickAdapter<MovieSourceEntity, BaseViewHolder> adapter;
    public PlayControlClarityView(@NonNull Context context) {
        this(context, null);
    }

    public PlayControlClarityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlClarityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Index of the highlighted row, compared with each row's layout position in convert. It stays
     * 0 until the first callback arrives.
     */
    public int mClarityPos;

    /**
     * Meaningful only after initViews; before that, onPlayCallBack is still null and null is
     * passed to removeCallback.
     */
    public void destroy() {
        PlayManager.getInstance().removeCallback(onPlayCallBack);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_control_clarity, this);
        ButterKnife.bind(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<MovieSourceEntity, BaseViewHolder>(R.layout.layout_clarity_item){

            @Override
            public void convert(@NonNull BaseViewHolder helper, MovieSourceEntity item) {
                helper.setText(R.id.tv_title,item.getName());
                // The row whose layout position equals mClarityPos gets the highlight color; every
                // other row gets the light color.
                helper.setTextColor(R.id.tv_title, Color.parseColor(helper.getLayoutPosition() == mClarityPos?"#ff6062":"#EEEEEE"));
            }
        };

        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is passed unchanged, because the rows are in the same order
                // PlayManager supplied in onClarityChanged.
                PlayManager.getInstance().selectClarity(position);
            }
        });
        onPlayCallBack = new PlayCallback() {
            @Override
            public void onClarityChanged(List<MovieSourceEntity> movieSourceList, int selectPosition) {
                mClarityPos = selectPosition;
                // mClarityPos is set before setNewData, so the rebind triggered here colors rows
                // against the new selection.
                adapter.setNewData(movieSourceList);
            }
        };
        PlayManager.getInstance().addCallback(onPlayCallBack);
    }

    /**
     * Created in initViews and kept as a field so destroy unregisters that same instance.
     */
    public PlayCallback onPlayCallBack;
}
