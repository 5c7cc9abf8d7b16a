package com.torrino.zhuanzhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

public class PlayActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_blurb)
    public TextView tvBlurb;

    public int vodId;
    public VideoEntity video;

    public static void start(Context context, int vodId) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("vod_id", vodId);
        context.startActivity(intent);
    }

    @Override
    public int getResId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        hideActionBar();
        vodId = getIntent().getIntExtra("vod_id", 0);
    }

    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class).getMovieDetail(vodId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<VideoEntity>(this) {
                    @Override
                    public void onSuccess(Root<VideoEntity> root) {
                        video = root.getData();
                        tvName.setText(video.getVod_name());
                        tvBlurb.setText(video.getVod_blurb());
                    }
                });
    }
}
