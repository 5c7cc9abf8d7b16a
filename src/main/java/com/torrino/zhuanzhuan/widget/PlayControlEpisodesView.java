/*
 * Shows the episode list as a five-column grid, marks the episode now playing, lets the user flip
 * the order and sends taps to PlayManager. initViews builds the adapter in setEpisodesList, then
 * registers a PlayCallback. Its onEpisodesChanged copies the list, reversed when isReverse is set,
 * into the adapter. Its onEpisodeChanged looks up currentEpisodesEntity in PlayManager's list and
 * redraws. Rows are matched by getJu_id rather than by position, because the adapter order may be
 * the reverse of PlayManager's list. destroy removes the callback.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.vpapps.biu.R;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayControlEpisodesView extends BaseControlView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_reverse)
    public TextView tvReverse;

    public BaseQuickAdapter<EpisodesEntity, BaseViewHolder> baseQuickAdapter;
    public PlayControlEpisodesView(@NonNull Context context) {
        this(context, null);
    }

    public PlayControlEpisodesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlEpisodesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Episode now playing. It is null until the first onEpisodeChanged, and while null convert
     * marks no row.
     */
    public EpisodesEntity currentEpisodesEntity;

    public void destroy() {
        PlayManager.getInstance().removeCallback(onPlayCallBack);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_control_mepisodes, this);
        ButterKnife.bind(this);
        // The adapter is created before the callback is registered. The callback's null checks
        // skip updates if the adapter is missing.
        setEpisodesList();
        onPlayCallBack = new PlayCallback() {
            @Override
            public void onEpisodesChanged(List<EpisodesEntity> episodesEntityList) {
                // Copying means the display reversal never reorders the list passed in by
                // PlayManager.
                List<EpisodesEntity> list = new ArrayList<>(episodesEntityList);
                if (isReverse) {
                    Collections.reverse(list);
                }
                if (null != baseQuickAdapter) {
                    baseQuickAdapter.setNewData(list);
                }
            }

            @Override
            public void onEpisodeChanged(int selectPosition) {
                // selectPosition indexes PlayManager's list, not the adapter order, so the lookup
                // goes through getEpisodes and is unaffected by reversal.
                currentEpisodesEntity = PlayManager.getInstance().getEpisodes().get(selectPosition);
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        };
        PlayManager.getInstance().addCallback(onPlayCallBack);
    }

    public PlayCallback onPlayCallBack;

    @OnClick(R.id.tv_reverse)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reverse:
                if (null != baseQuickAdapter) {
                    // Reverses the adapter data in place. isReverse records the new state so the
                    // next onEpisodesChanged uses the same order. The label text follows the
                    // selected state.
                    Collections.reverse(baseQuickAdapter.getData());
                    tvReverse.setSelected(!tvReverse.isSelected());
                    tvReverse.setText(tvReverse.isSelected() ? "正序" : "倒序");
                    isReverse = tvReverse.isSelected();
                    baseQuickAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Remembers the reversed order across list reloads. Only a tv_reverse click made while the
     * adapter exists changes it.
     */
    public boolean isReverse = false;

    public void setEpisodesList() {
        // Five episodes per grid row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        baseQuickAdapter = new BaseQuickAdapter<EpisodesEntity, BaseViewHolder>(R.layout.layout_episode_item_2) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, final EpisodesEntity item) {
                helper.setText(R.id.tv_count, String.valueOf(item.getJu_id()));
                // -1 means no current episode. When currentEpisodesEntity is null, getJu_id
                // throws, the catch leaves -1, and no row matches unless an episode id is -1.
                int select = -1;
                try {
                    select = currentEpisodesEntity.getJu_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setTextColor(R.id.tv_count, Color.parseColor(select == item.getJu_id() ? "#FF7AAC" : "#FFFFFF"));
                helper.setGone(R.id.tv_count, !(select == item.getJu_id()));
                ImageView ivPlaying = helper.getView(R.id.iv_playing);
                // The animated icon is loaded into every row; the visibility set below decides
                // where it shows.
                GlideUtils.showImageView(ivPlaying.getContext(), 0, R.drawable.gif_playing, ivPlaying);
                // The icon is visible only on the row whose ju_id matches the playing episode.
                ivPlaying.setVisibility(select == item.getJu_id() ? View.VISIBLE : View.GONE);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is matched by ju_id in PlayManager's list. When the grid is
                // reversed and position 0 holds the last episode, the loop finds that episode's
                // real index instead of 0. If no id matches, nothing is selected.
                EpisodesEntity episodesEntity = (EpisodesEntity) adapter.getItem(position);
                List<EpisodesEntity> list = PlayManager.getInstance().getEpisodes();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getJu_id() == episodesEntity.getJu_id()) {
                        PlayManager.getInstance().selectEpisode(i);
                        break;
                    }
                }
            }
        });
        rvList.setAdapter(baseQuickAdapter);
    }
}
