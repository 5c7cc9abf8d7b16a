/*
 * Lets the user pick a DLNA device and casts the current PlayManager video to it. initViews builds
 * the device list and starts mDlnaManager; once its onConnected fires, initDlna creates the player
 * and a registry listener that refills the list. Tapping a row highlights it and passes the device
 * to the player's q method. When onConnect later sees code 100000, startPlay sends the URL and
 * title; on success it starts the cast in PlayManager and hides this view. The PlayCallback
 * repeats startPlay on the last device for each onPlay, and onStop forgets that device.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.vpapps.biu.R;
import com.ykbjson.lib.screening.DLNAPlayer;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;
import e.t.a.a.j_2;
import e.t.a.a.k.a_2;
import e.t.a.a.l.b_2;
import e.t.a.a.l.c_2;
import e.t.a.a.l.d_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import j.b.a.h.n.e_2;

import java.util.List;

public class PlayTVView extends BaseControlView implements b_2 {
    public static final String TAG = "PlayTVView";
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public BaseQuickAdapter<a_2, BaseViewHolder> baseQuickAdapter;
    /**
     * Created in initViews. mDLNAPlayer and mDLNARegistryListener stay null until its onConnected
     * runs initDlna.
     */
    public j_2 mDlnaManager;
    public c_2 mDLNARegistryListener;
    /**
     * Set by the manager's connect and disconnect callbacks. While it is false, setVisibility does
     * not touch the manager.
     */
    public boolean isConnected = false;
    public DLNAPlayer mDLNAPlayer;
    /**
     * Device of the current or last cast, kept so that onPlay can restart casting on it. onStop
     * clears it.
     */
    public a_2 cDeviceInfo;
    public PlayCallback onPlayCallBack;
    /**
     * Row drawn as selected; -1 highlights none until the first tap.
     */
    public int checkPos = -1;
    /**
     * Holds the pending main-thread step after a successful start. It is replaced on each success
     * and disposed in destroy.
     */
    public Disposable subscribe;

    public PlayTVView(@NonNull Context context) {
        this(context, null);
    }

    public PlayTVView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayTVView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initDlna() {
        mDLNAPlayer = new DLNAPlayer(getContext());
        // Passes this view, which implements onConnect and onDisconnect below, to the player.
        mDLNAPlayer.B(this);

        mDLNARegistryListener = new c_2() {
            @Override
            public void m(List<a_2> list) {
                // The whole list is replaced, but checkPos is kept, so the highlight stays on the
                // same position.
                baseQuickAdapter.setNewData(list);
            }
        };
        mDlnaManager.C(mDLNARegistryListener);

    }

    private void startPlay(a_2 deviceInfo) {
        cDeviceInfo = deviceInfo;
        EpisodesEntity episode = null;
        VideoEntity video = null;
        try {
            // If the video or episode cannot be read, for example because the episode index is out
            // of range, the exception is only printed and both may stay null, which skips the
            // title.
            video = PlayManager.getInstance().getVideo();
            episode = PlayManager.getInstance().getEpisodes().get(PlayManager.getInstance().getEpisodeIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = PlayManager.getInstance().getPlayUrl();
        //设置资源
        e.t.a.a.k.b_2 playInfo = new e.t.a.a.k.b_2();
        if (!TextUtils.isEmpty(url)) {
            // A non-empty URL gives the info its Base64 form, taken from the URL bytes with no
            // line breaks, through e, and the URL itself through h. A null or empty URL leaves
            // both unset, and the info is still sent.
            playInfo.e(Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
            playInfo.h(url);
            if (episode != null && video != null) {
                playInfo.f(video.getVod_name() + " " + episode.getJuName());
            }
        }
        playInfo.g(2);
        mDLNAPlayer.C(playInfo);

        mDLNAPlayer.D(new e.t.a.a.l.a_2() {
            @Override
            public void b(@Nullable e_2 device) {


                // An earlier subscription that is still live is disposed so that only one success
                // handler runs.
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
                // observeOn moves the toast, startCast and hiding onto the Android main thread,
                // where view changes have to run.
                subscribe = Observable.just(deviceInfo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<a_2>() {
                    @Override
                    public void accept(a_2 dlnaDeviceInfo) throws Exception {
                        ToastUtils.show("投屏成功");
                        Log.e(TAG, "DeviceInfo：" + dlnaDeviceInfo.b());
                        PlayManager.getInstance().startCast(dlnaDeviceInfo.b(), mDLNAPlayer);
                        setVisibility(GONE);
                    }
                });


            }

            @Override
            public void a(@Nullable e_2 device, int code, @Nullable String reason) {
                // Failure only shows a toast. cDeviceInfo stays set, so a later onPlay tries the
                // same device again.
                ToastUtils.show("投屏失败");
            }
        });
    }

    /**
     * Releases in this order: the player, the registry listener, the manager, the pending
     * subscription, then the PlayManager callback.
     */
    public void destroy() {

        if (mDLNAPlayer != null) {
            mDLNAPlayer.s();
        }
        mDlnaManager.I(mDLNARegistryListener);
        mDlnaManager.j();
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        PlayManager.getInstance().removeCallback(onPlayCallBack);
    }

    @Override
    public void initViews() {

        View.inflate(getContext(), R.layout.layout_play_tv, this);
        ButterKnife.bind(this);


        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<a_2, BaseViewHolder>(R.layout.layout_tv_item) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, a_2 item) {
                helper.setText(R.id.tv_text, item.b());
                helper.getView(R.id.tv_text).setSelected(helper.getLayoutPosition() == checkPos);
                helper.getView(R.id.iv_tv).setSelected(helper.getLayoutPosition() == checkPos);
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkPos and the redraw come before the null check, so a tap highlights the row
                // even when its item is null.
                checkPos = position;
                baseQuickAdapter.notifyDataSetChanged();
                a_2 deviceInfo = (a_2) adapter.getItem(position);
                if (deviceInfo == null) {
                    return;
                }
                // Casting does not start here; startPlay runs only when onConnect later receives
                // code 100000.
                mDLNAPlayer.q(deviceInfo);
            }
        });
        mDlnaManager = new j_2();
        mDlnaManager.n(getContext(), new d_2() {
            @Override
            public void onConnected() {
                Log.d(TAG, "DLNAManager ,onConnected");
                isConnected = true;
                initDlna();
                mDlnaManager.E(30);
            }

            @Override
            public void onDisconnected() {
                isConnected = false;
                Log.d(TAG, "DLNAManager ,onDisconnected");
            }
        });

        onPlayCallBack = new PlayCallback() {
            @Override
            public void onPlay() {
                // Recasts only after a device has been chosen and PlayManager.canPlay returns
                // true, so each new playback follows the same device.
                if (cDeviceInfo == null || !PlayManager.getInstance().canPlay()) {
                    return;
                }
                startPlay(cDeviceInfo);
            }

            @Override
            public void onStop() {
                cDeviceInfo = null;
            }

        };
        PlayManager.getInstance().addCallback(onPlayCallBack);

    }


    @Override
    public void onConnect(a_2 device, int code) {
        // casting starts once the player reports this connection code
        if (code == 100000) {
            // Other codes are ignored, as is every onDisconnect.
            startPlay(device);
        }
    }

    @Override
    public void onDisconnect(a_2 device, int code, int failedCount) {

    }


    /**
     * The view's own visibility always changes. While connected, VISIBLE calls D on the manager
     * and any other value calls F, including the setVisibility(GONE) that a successful cast
     * triggers.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (!isConnected) {
            return;
        }
        if (visibility == VISIBLE) {
            mDlnaManager.D();
        } else {
            mDlnaManager.F();
        }
    }
}
