/*
 * Binds episode entries, either as horizontal chips or as full-width rows, and marks the entry
 * whose ju_id matches currentItem with a colored label and an animated playing icon.
 * setCurrentItem stores the new episode and rebinds every row so the highlight moves. The download
 * icon shows only when isShowDownload is true and a_2.j().n(item) returns true.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.vpapps.biu.R;

import e.o.d.c.a_2;

public class MovieCountAdapter extends BaseQuickAdapter<EpisodesEntity, BaseViewHolder> {
    public boolean isHorizontal;
    public EpisodesEntity currentItem;
    public boolean isShowDownload;

    /**
     * Download icons are off by default with this constructor.
     */
    public MovieCountAdapter(boolean isHorizontal) {
        this(isHorizontal, false);
    }

    public void setCurrentItem(EpisodesEntity currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    public MovieCountAdapter(boolean isHorizontal, boolean isShowDownload) {
        super(R.layout.layout_movie_count_item);
        this.isHorizontal = isHorizontal;
        this.isShowDownload = isShowDownload;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EpisodesEntity item) {
        // Horizontal mode keeps the layout's own width and margins.
        if (!isHorizontal) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // In the vertical layout each episode row fills the width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 10);
            helper.itemView.requestLayout();
        }
        // -1 stays when currentItem is null, because the NullPointerException is caught. Then no
        // row is highlighted, unless an episode's ju_id is itself -1.
        int juid = -1;
        try {
            juid = currentItem.getJu_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_count, "第" + item.getJuName() + "集");
        // Current episode is drawn in #A22F39, the others in white.
        helper.setTextColor(R.id.tv_count, juid == item.getJu_id() ? Color.parseColor("#A22F39") : Color.WHITE);
        ImageView ivPlaying = helper.getView(R.id.iv_playing);
        // The GIF is loaded on every bind, and only its visibility follows the highlight.
        GlideUtils.showImageView(ivPlaying.getContext(), 0, R.drawable.gif_playing, ivPlaying);
        ivPlaying.setVisibility(juid == item.getJu_id() ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.iv_download, isShowDownload && a_2.j().n(item));
    }

}
