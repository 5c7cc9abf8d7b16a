/*
 * Binds a ranked video list: each row shows its rank, its position plus one, along with the
 * poster, title, blurb, remarks, class, area and year. The first three positions get their own
 * badge backgrounds and every later row shares one.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.vpapps.biu.R;

public class VideoItemAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    public VideoItemAdapter() {
        super(R.layout.layout_movie_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
        GlideUtils.showImageViewToRound(mContext, R.drawable.img_movie_placeholder, item.getVod_pic(), helper.getView(R.id.iv_img), 3);
        helper.setText(R.id.tv_title, item.getVod_name());
        // Rank comes from the holder position, so the rank follows the list order rather than any
        // field of the video.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));
        // Position 0 shows "1" on icon_rank_1, and position 5 shows "6" on icon_rank_4.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.icon_rank_1);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.icon_rank_2);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.icon_rank_3);
        } else {
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.icon_rank_4);
        }
        helper.setText(R.id.tv_actor, item.getVod_blurb());
        helper.setText(R.id.tv_score, item.getVod_remarks());
        // A comma-separated class list such as "a,b" is shown as "a b". vod_class must be non-null
        // here.
        helper.setText(R.id.tv_type, item.getVod_class().replace(",", " "));
        helper.setText(R.id.tv_area, item.getVod_area());
        helper.setText(R.id.tv_year, item.getVod_year());
    }
}
