/*
 * Binds video cards showing a poster, a title and remarks. Tapping a card opens PlayActivity for
 * its vod_id and then reports the click to the listener kept by this adapter.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.ui.activity.PlayActivity;
import com.vpapps.biu.R;

public class MovieItemAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    public OnItemClickListener listener;

    public MovieItemAdapter() {
        super(R.layout.layout_movie_item);
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VideoEntity item) {
        GlideUtils.showImageView(mContext,
                R.drawable.img_movie_placeholder,
                item.getVod_pic(),
                helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getVod_name());
        helper.setText(R.id.tv_count, item.getVod_remarks());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayActivity.start(v.getContext(), item.getVod_id());
                if (listener != null) {
                    // The position is read at click time, so it reflects any change to the list
                    // since binding.
                    listener.onItemClick(MovieItemAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
    }
}
