/*
 * Plays one video, chosen by the vod_id extra, with its episodes and comments below the player.
 * loadData fires two independent requests. The detail fills name and blurb, posts the collected
 * state on EventBus and starts PlayManager; the comments fill the list and, as plain texts, the
 * barrage. A PlayCallback registered in initViews keeps the episode strip in step with
 * PlayManager, EventBus events drive collecting and caching once the detail has arrived, and
 * orientation or picture-in-picture changes switch between full screen and the normal layout.
 * onDestroy unregisters the callback and releases PlayManager.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.adapter.CommentsAdapter;
import com.torrino.zhuanzhuan.ui.adapter.MovieCountAdapter;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.torrino.zhuanzhuan.widget.HDPlayer;
import com.vpapps.biu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.common.event.CacheEvent;
import app.core.common.event.CollectEvent;
import app.core.common.event.CollectStateEvent;
import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;
import e.o.d.c.a_2;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends BaseActivity {
    @BindView(R.id.hd_player)
    public HDPlayer hdPlayer;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_blurb)
    public TextView tvBlurb;
    @BindView(R.id.rv_episodes)
    public RecyclerView rvEpisodes;
    @BindView(R.id.rv_comments)
    public RecyclerView rvComments;

    /**
     * Read once from the intent, and 0 when the extra is missing.
     */
    public int vodId;
    /**
     * Null until the detail request succeeds; collect and cache return early while it is null.
     */
    public VideoEntity video;
    public MovieCountAdapter movieCountAdapter;
    public CommentsAdapter commentsAdapter;
    public PlayCallback onPlayCallBack;

    /**
     * Stores vodId under the same key that initViews reads back.
     */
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
        rvEpisodes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        movieCountAdapter = new MovieCountAdapter(true, true);
        // Episode taps go straight to PlayManager by position. The strip's current item changes
        // only when PlayManager reports back through onEpisodeChanged, not on the tap itself.
        movieCountAdapter.setOnItemClickListener((adapter, view, position) -> PlayManager.getInstance().selectEpisode(position));
        rvEpisodes.setAdapter(movieCountAdapter);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter(false);
        rvComments.setAdapter(commentsAdapter);
        // Kept in a field so onDestroy can remove this same instance from PlayManager.
        onPlayCallBack = new PlayCallback() {
            @Override
            public void onEpisodesChanged(List<EpisodesEntity> episodes) {
                movieCountAdapter.setNewData(episodes);
            }

            @Override
            public void onEpisodeChanged(EpisodesEntity episode) {
                movieCountAdapter.setCurrentItem(episode);
                // Each episode switch marks the current item and passes setPlayLocal the result of
                // a_2.j().n for that episode, the same check that cache makes before downloading.
                hdPlayer.platControlMore.setPlayLocal(a_2.j().n(episode));
            }
        };
        PlayManager.getInstance().addCallback(onPlayCallBack);
        // Barrage text entered in the player is posted as a comment through sendComment.
        hdPlayer.setOnBarrageSendListener(this::sendComment);
    }

    @Override
    public void loadData() {
        // Detail and comments are requested independently, so either may arrive first.
        RetrofitManager.getInstance().create(HttpService.class).getMovieDetail(vodId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<VideoEntity>(this) {
                    @Override
                    public void onSuccess(Root<VideoEntity> root) {
                        video = root.getData();
                        tvName.setText(video.getVod_name());
                        tvBlurb.setText(video.getVod_blurb());
                        // Posts the server's collected flag before any toggle happens.
                        EventBus.getDefault().post(new CollectStateEvent(video.isCollected()));
                        PlayManager.getInstance().play(video);
                    }
                });
        RetrofitManager.getInstance().create(HttpService.class).getComments(vodId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<CommentEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<CommentEntity>> root) {
                        // The adapter gets the top-level list; replies stay nested in each
                        // comment's sub.
                        commentsAdapter.setNewData(root.getData().getList());
                        List<String> texts = new ArrayList<>();
                        // Only top-level contents become barrage texts, in list order, and replies
                        // are left out; 3 comments holding 5 replies add 3 texts.
                        for (CommentEntity comment : root.getData().getList()) {
                            texts.add(comment.getComment_content());
                        }
                        hdPlayer.barrageView.addBarrages(texts);
                    }
                });
    }

    /** A sent barrage becomes a top-level comment of the video. */
    public void sendComment(String content) {
        RetrofitManager.getInstance().create(HttpService.class).sendMoviesComment(vodId, 0, content)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<CommentEntity>(this) {
                    @Override
                    public void onSuccess(Root<CommentEntity> root) {
                        // Inserting at index 0 keeps the newest-first order, and the list scrolls
                        // to the new comment; the barrage is not updated here.
                        commentsAdapter.getData().add(0, root.getData());
                        commentsAdapter.notifyDataSetChanged();
                        rvComments.scrollToPosition(0);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collect(CollectEvent event) {
        if (video == null) {
            return;
        }
        HttpService httpService = RetrofitManager.getInstance().create(HttpService.class);
        // The current flag picks the call: a collected video sends deleteCollect with its single
        // id as the ids string, otherwise addCollect runs. For example, vodId 42 while collected
        // sends ids "42".
        Observable<Root<SimpleEntity>> observable = video.isCollected()
                ? httpService.deleteCollect(String.valueOf(vodId)) : httpService.addCollect(vodId);
        observable.compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<SimpleEntity>(this) {
                    @Override
                    public void onSuccess(Root<SimpleEntity> root) {
                        // Flipped only after the server accepts, then broadcast the same way
                        // loadData posts the initial state.
                        video.setCollected(!video.isCollected());
                        ToastUtils.show(video.isCollected() ? "收藏成功" : "已取消收藏");
                        EventBus.getDefault().post(new CollectStateEvent(video.isCollected()));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cache(CacheEvent event) {
        if (video == null) {
            return;
        }
        PlayManager playManager = PlayManager.getInstance();
        // On mobile data the download is refused unless the no-WiFi setting allows it; this check
        // runs before the cached check.
        if (playManager.isMobileNetwork() && !SettingConfigsUtils.isNoWifiDownload()) {
            ToastUtils.show("当前为移动网络，请在设置中允许非WiFi缓存");
            return;
        }
        // Looks up the current episode by getEpisodeIndex; when a_2.j().n returns true for it, the
        // toast ends the call with no download.
        if (a_2.j().n(playManager.getEpisodes().get(playManager.getEpisodeIndex()))) {
            ToastUtils.show("已缓存");
            return;
        }
        ToastUtils.show("开始缓存");
        // Downloads PlayManager's current play url. On success the episode strip is redrawn so the
        // adapter re-reads its items; any error only shows a toast.
        a_2.j().download(playManager.getPlayUrl()).subscribe(file -> {
            ToastUtils.show("缓存完成");
            movieCountAdapter.notifyDataSetChanged();
        }, throwable -> ToastUtils.show("缓存失败"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape means full screen, and the player is told the orientation as well.
        boolean horizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setFull(horizontal);
        hdPlayer.setOrientation(horizontal);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Picture-in-picture always goes full; leaving it stays full only while the player is
        // still horizontal.
        setFull(isInPictureInPictureMode || hdPlayer.isHorizontal);
    }

    /** The player alone fills the screen, or sits above the episodes and comments. */
    public void setFull(boolean full) {
        llContent.setVisibility(full ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = hdPlayer.getLayoutParams();
        // In the normal layout the player is a fixed 211 dp tall, converted to pixels for this
        // display.
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayUtil.dip2px(this, 211);
        hdPlayer.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first leaves full screen through PlayManager.toggleScreen instead of
        // closing the screen.
        if (hdPlayer.isHorizontal) {
            PlayManager.getInstance().toggleScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is torn down first, then the callback is removed before release so
        // PlayManager no longer calls into this activity; super runs last.
        hdPlayer.destroy();
        PlayManager.getInstance().removeCallback(onPlayCallBack);
        PlayManager.getInstance().release();
        super.onDestroy();
    }
}
