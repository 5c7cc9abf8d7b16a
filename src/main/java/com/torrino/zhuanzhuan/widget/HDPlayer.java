/*
 * Inflates its layout and binds the views, then hands the surface to the shared PlayManager and
 * registers engine listeners and a PlayCallback that keep the labels, progress bars and play icons
 * current. User input reaches PlayManager through onClick, the seek bar and the panels' listeners.
 * Panels open one at a time through showPanel and close through hidePanels or a tap. isTracking is
 * shared between the seek bar listener and the progress callback so the two do not fight over the
 * thumb. destroy() must be called when the screen goes, to unregister the callback and release the
 * panels.
 */
package com.torrino.zhuanzhuan.widget;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DateUtil;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.torrino.zhuanzhuan.widget.barrage.BarrageView;
import com.torrino.zhuanzhuan.widget.dialog.CommentsDialog;
import com.vpapps.biu.R;
import com.ykbjson.lib.screening.DLNAPlayer;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The player: PlayManager's picture with its controls, the gesture layer, the barrage and every
 * panel. Portrait shows the short bars, landscape the full ones (setOrientation).
 */
public class HDPlayer extends FrameLayout {
    @BindView(R.id.surface)
    public SurfaceView surface;
    @BindView(R.id.current)
    public TextView current;
    @BindView(R.id.progress)
    public SeekBar seekBar;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.fullscreen)
    public ImageView fullscreen;
    @BindView(R.id.layout_bottom)
    public LinearLayout layoutBottom;
    @BindView(R.id.bottom_progressbar)
    public ProgressBar bottomProgressbar;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.iv_danmu)
    public ImageView ivDanmu;
    @BindView(R.id.iv_danmu_setting)
    public ImageView iv_danmu_setting;
    @BindView(R.id.iv_screen_shot)
    public ImageView iv_screen_shot;
    @BindView(R.id.tv_barrage)
    public TextView tvBarrage;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.iv_tv)
    public ImageView ivTv;
    @BindView(R.id.iv_xiaochuang)
    public ImageView ivXiaochuang;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R.id.loading)
    public LinearLayoutCompat loading;
    @BindView(R.id.speed)
    public TextView speed;
    @BindView(R.id.process)
    public TextView process;
    @BindView(R.id.start)
    public ImageView start;
    @BindView(R.id.start_full)
    public ImageView startFull;
    @BindView(R.id.tv_clarity)
    public TextView tvClarity;
    @BindView(R.id.tv_xuanji)
    public TextView tv_xuanji;
    @BindView(R.id.rl_controll)
    public RelativeLayout rlControll;
    @BindView(R.id.rl_control_container)
    public RelativeLayout rlControlContainer;
    @BindView(R.id.ll_horizontal_2)
    public LinearLayoutCompat llHorizontal2;
    @BindView(R.id.ll_horizontal_1)
    public LinearLayout llHorizontal1;
    @BindView(R.id.plat_control_episodes)
    public PlayControlEpisodesView platControlEpisodes;
    @BindView(R.id.plat_control_more)
    public PlayControlMoreView platControlMore;
    @BindView(R.id.plat_control_clarity)
    public PlayControlClarityView platControlClarity;
    @BindView(R.id.barrage_view)
    public BarrageView barrageView;
    @BindView(R.id.plat_barrage_setting)
    public PlayBarrageSettingView platBarrageSetting;
    @BindView(R.id.plat_multiple)
    public PlayMultipleView platMultiple;
    @BindView(R.id.tv_multiple)
    public TextView tvMultiple;
    @BindView(R.id.plat_source)
    public PlaySourceView platSource;
    @BindView(R.id.play_control_view)
    public PlayControlView playControlView;
    @BindView(R.id.plat_tv)
    public PlayTVView platTv;
    @BindView(R.id.plat_permission)
    public PlayPermissionView platPermission;
    @BindView(R.id.plat_error)
    public PlayErrorView platError;
    @BindView(R.id.plat_lock)
    public PlayLockView platLock;
    @BindView(R.id.plat_tv_place_holder)
    public PlayTVPlaceHolderView platTvPlaceHolder;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_1)
    public LinearLayoutCompat ll_1;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Kept so destroy() can remove the same instance from PlayManager.
     */
    public PlayCallback onPlayCallBack;
    /**
     * Set only by setOrientation; the back button reads it to choose between leaving full screen
     * and closing the activity.
     */
    public boolean isHorizontal;
    /** True while the user drags seekBar, so position updates leave it alone. */
    public boolean isTracking;
    /** Also gets the text of a sent barrage. */
    public CommentsDialog.a_2 onBarrageSendListener;

    public HDPlayer(@NonNull Context context) {
        this(context, null);
    }

    public HDPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HDPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // Views are inflated into this frame and bound before any listener is attached, since
        // every listener below touches the bound fields.
        inflate(getContext(), R.layout.layout_hd_player, this);
        ButterKnife.bind(this);
        PlayManager playManager = PlayManager.getInstance();
        playManager.setSurfaceView(surface);
        playManager.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // Loading starts from a blank state: the percent is reset to 0% and the speed
                // label is cleared until the first progress report.
                process.setText("0%");
                speed.setText("");
                loading.setVisibility(VISIBLE);
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                process.setText(percent + "%");
                // The rate is truncated, not rounded: 512.9 kbps shows as 512KB/s.
                speed.setText((int) kbps + "KB/s");
            }

            @Override
            public void onLoadingEnd() {
                loading.setVisibility(GONE);
                // The play icons are refreshed at the end of loading, on error and on completion,
                // since the engine's playing state may have changed at each.
                updatePlayState();
            }
        });
        playManager.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // The error panel takes the engine's message; its retry button restarts playback.
                platError.show(msg);
                updatePlayState();
            }
        });
        playManager.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                updatePlayState();
            }
        });
        onPlayCallBack = new PlayCallback() {
            @Override
            public void onEpisodeChanged(EpisodesEntity episode) {
                // The same label goes to the portrait title and the landscape tvTitle, so both
                // bars agree whichever one is showing; it reads the current video from
                // PlayManager, so that video must already be set when an episode changes.
                String name = PlayManager.getInstance().getVideo().getVod_name() + "  第" + episode.getJuName() + "集";
                title.setText(name);
                tvTitle.setText(name);
            }

            @Override
            public void onClarityChanged(List<MovieSourceEntity> result, int pos) {
                // pos indexes into result; the label shows the chosen source's name.
                tvClarity.setText(result.get(pos).getName());
            }

            @Override
            public void onPlay() {
                platError.setVisibility(GONE);
                // The permission panel covers the picture whenever PlayManager reports that this
                // video cannot be played.
                platPermission.setVisibility(PlayManager.getInstance().canPlay() ? GONE : VISIBLE);
                // Resets the seek bar, the thin progress bar and the time labels to the start of
                // the new video.
                onProgressChanged(0);
                updatePlayState();
            }

            @Override
            public void onProgressChanged(int progress) {
                // While the user drags, the thumb stays under the finger; the thin bar and the
                // labels still follow the engine.
                if (!isTracking) {
                    seekBar.setProgress(progress);
                }
                bottomProgressbar.setProgress(progress);
                current.setText(DateUtil.getTimeForMill(PlayManager.getInstance().getCurrentPosition()));
                total.setText(DateUtil.getTimeForMill(PlayManager.getInstance().getDuration()));
                // The clock in the landscape bar is refreshed on each progress report, not by a
                // timer of its own.
                tvTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
                updatePlayState();
            }

            @Override
            public void onCastStart(String deviceInfo, DLNAPlayer dlnaPlayer) {
                updatePlayState();
            }
        };
        playManager.addCallback(onPlayCallBack);

        // A single tap toggles the bars or closes a panel; a double tap toggles play and pause.
        playControlView.setOnClickListener(v -> toggleControls());
        playControlView.setOnDoubleClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only the label previews the target during a drag, treating progress as a
                    // percent of the length: 25 on a 600000 ms video shows 150000 ms. Multiplying
                    // before dividing keeps the fraction from being lost.
                    current.setText(DateUtil.getTimeForMill(PlayManager.getInstance().getDuration() * progress / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                // The actual seek happens once, on release, using the same percent-to-milliseconds
                // sum as the preview.
                PlayManager.getInstance().seekTo(PlayManager.getInstance().getDuration() * seekBar.getProgress() / 100);
            }
        });
        // The more panel's source button goes through showPanel, so the more panel closes before
        // the source panel opens.
        platControlMore.setOnShowSourceClickListener(v -> showPanel(platSource));
        platMultiple.setOnMultipleListener(name -> tvMultiple.setText(name));
        platBarrageSetting.setOnBarrageSettingChanged(new PlayBarrageSettingView.BarrageSettingListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                barrageView.setAlpha(alpha);
            }

            @Override
            public void onSpeedChanged(int progress) {
                // Speed, size and display are written into barrageView's fields as raw slider
                // values.
                barrageView.speed = progress;
            }

            @Override
            public void onSizeChanged(int progress) {
                barrageView.textSize = progress;
            }

            @Override
            public void onDisplayChanged(int progress) {
                barrageView.display = progress;
            }
        });
        // Locking hides the bars; unlocking shows them again.
        platLock.setOnLockListener(locked -> rlControll.setVisibility(locked ? GONE : VISIBLE));
        platTvPlaceHolder.setOnButtonClickListener(new PlayTVPlaceHolderView.ButtonClickListener() {
            @Override
            public void onClarityClick() {
                showPanel(platControlClarity);
            }

            @Override
            public void onNextClick() {
                PlayManager.getInstance().playNext();
            }

            @Override
            public void onXuanjiClick() {
                showPanel(platControlEpisodes);
            }
        });
        // Syncs the barrage icon with the barrage view's starting state.
        ivDanmu.setSelected(barrageView.isOpen);
        // The player starts in portrait.
        setOrientation(false);
    }

    /** Landscape: full top and bottom bars, lock and screenshot; portrait: the short ones. */
    public void setOrientation(boolean horizontal) {
        isHorizontal = horizontal;
        // land and port are always opposites, so each of these bars belongs to exactly one
        // orientation.
        int land = horizontal ? VISIBLE : GONE;
        int port = horizontal ? GONE : VISIBLE;
        title.setVisibility(port);
        start.setVisibility(port);
        fullscreen.setVisibility(port);
        ll_1.setVisibility(land);
        llHorizontal2.setVisibility(land);
        iv_screen_shot.setVisibility(land);
        platLock.setVisibility(land);
        // Leaving landscape while locked unlocks through the lock's own click handler, which flips
        // isLocked and fires the lock listener, so the bars come back; the lock view is hidden in
        // portrait and could not be tapped there.
        if (!horizontal && platLock.isLocked) {
            platLock.onClick(platLock.ivLock);
        }
        if (!horizontal) {
            // Panels close on returning to portrait.
            hidePanels();
        }
        platTvPlaceHolder.setOrientation(horizontal);
    }

    public void togglePlay() {
        if (PlayManager.getInstance().isPlaying()) {
            PlayManager.getInstance().pause();
        } else {
            PlayManager.getInstance().start();
        }
        // isPlaying() is read again after the call, so the icons show the engine's state rather
        // than an assumed one.
        updatePlayState();
    }

    public void updatePlayState() {
        boolean paused = !PlayManager.getInstance().isPlaying();
        // Selected means paused, on both the portrait and the landscape start buttons.
        start.setSelected(paused);
        startFull.setSelected(paused);
    }

    /** A tap closes an open panel, else shows or hides the bars. */
    public void toggleControls() {
        // A tap while any panel is open only closes the panels; the bars keep their current
        // visibility.
        for (View panel : getPanels()) {
            if (panel.getVisibility() == VISIBLE) {
                hidePanels();
                return;
            }
        }
        boolean show = rlControll.getVisibility() != VISIBLE;
        rlControll.setVisibility(show ? VISIBLE : GONE);
        // The thin bottom progress bar shows exactly when the full bars are hidden, and the lock
        // button follows the bars.
        bottomProgressbar.setVisibility(show ? GONE : VISIBLE);
        platLock.ivLock.setVisibility(show ? VISIBLE : GONE);
    }

    public View[] getPanels() {
        // The panels managed together; platError, platPermission, platLock and platTvPlaceHolder
        // are not among them, so hidePanels and a tap leave those alone.
        return new View[]{platControlClarity, platControlEpisodes, platMultiple, platControlMore, platBarrageSetting, platSource, platTv};
    }

    public void hidePanels() {
        for (View panel : getPanels()) {
            panel.setVisibility(GONE);
        }
    }

    public void showPanel(View panel) {
        // Hiding the others first keeps at most one panel open; the bars make way for it and the
        // thin progress bar stays visible.
        hidePanels();
        rlControll.setVisibility(GONE);
        bottomProgressbar.setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
    }

    /** Unregisters the player and every panel; for when the screen goes. */
    public void destroy() {
        // Removes the callback instance that initViews registered, then calls destroy() on six of
        // the panels.
        PlayManager.getInstance().removeCallback(onPlayCallBack);
        platControlClarity.destroy();
        platControlEpisodes.destroy();
        platControlMore.destroy();
        platSource.destroy();
        platTv.destroy();
        platTvPlaceHolder.destroy();
    }

    @OnClick({R.id.back, R.id.fullscreen, R.id.start, R.id.start_full, R.id.iv_next, R.id.tv_clarity, R.id.tv_xuanji,
            R.id.tv_multiple, R.id.iv_more, R.id.iv_danmu, R.id.iv_danmu_setting, R.id.tv_barrage, R.id.iv_tv,
            R.id.iv_xiaochuang, R.id.iv_share, R.id.iv_screen_shot})
    public void onClick(View v) {
        // The context is cast to Activity, so this player must be created with an activity
        // context.
        Activity activity = (Activity) getContext();
        switch (v.getId()) {
            case R.id.back:
                // In landscape, back leaves full screen first; in portrait it closes the activity.
                if (isHorizontal) {
                    PlayManager.getInstance().toggleScreen();
                } else {
                    activity.finish();
                }
                break;
            case R.id.fullscreen:
                PlayManager.getInstance().toggleScreen();
                break;
            case R.id.start:
            case R.id.start_full:
                togglePlay();
                break;
            case R.id.iv_next:
                PlayManager.getInstance().playNext();
                break;
            case R.id.tv_clarity:
                showPanel(platControlClarity);
                break;
            case R.id.tv_xuanji:
                showPanel(platControlEpisodes);
                break;
            case R.id.tv_multiple:
                showPanel(platMultiple);
                break;
            case R.id.iv_more:
                showPanel(platControlMore);
                break;
            case R.id.iv_danmu:
                barrageView.setOpen(!barrageView.isOpen);
                ivDanmu.setSelected(barrageView.isOpen);
                break;
            case R.id.iv_danmu_setting:
                showPanel(platBarrageSetting);
                break;
            case R.id.tv_barrage:
                // Only a logged-in user may send; otherwise no dialog is shown.
                if (!UserManager.get().isLoginIfNotToLoginActivity()) {
                    break;
                }
                CommentsDialog commentsDialog = new CommentsDialog(activity);
                // The sent text appears in the barrage at once and is then passed to
                // onBarrageSendListener if one is set.
                commentsDialog.a(str -> {
                    barrageView.addBarrage(str);
                    if (onBarrageSendListener != null) {
                        onBarrageSendListener.a(str);
                    }
                });
                commentsDialog.show();
                break;
            case R.id.iv_tv:
                showPanel(platTv);
                break;
            case R.id.iv_xiaochuang:
                // Picture-in-picture needs API 26; below that the button does nothing. The bars
                // are hidden first so the small window shows only the picture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    rlControll.setVisibility(GONE);
                    activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                }
                break;
            case R.id.iv_share:
                PlayManager manager = PlayManager.getInstance();
                // There is nothing to share until a video is loaded.
                if (manager.getVideo() == null) {
                    break;
                }
                // The shared link is the URL of the current episode at the current clarity index.
                String link = manager.getEpisodes().get(manager.getEpisodeIndex()).getClarities().get(manager.getClarityIndex()).getUrl();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, manager.getVideo().getVod_name() + " " + link);
                activity.startActivity(Intent.createChooser(intent, "分享"));
                break;
            case R.id.iv_screen_shot:
                // The snapshot arrives in a callback and is saved from there; width and height are
                // not used.
                PlayManager.getInstance().snapshot((bm, width, height) -> saveSnapshot(bm));
                break;
        }
    }

    public void saveSnapshot(Bitmap bitmap) {
        // Saved under the app's own external Pictures folder, named by the current time in
        // milliseconds, so shots taken in different milliseconds get different names.
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream whether or not writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.show("截图已保存：" + file.getAbsolutePath());
        } catch (IOException e) {
            // Any IOException, such as failing to open the file, ends in a failure toast instead
            // of propagating.
            ToastUtils.show("截图失败");
        }
    }

    public void setOnBarrageSendListener(CommentsDialog.a_2 onBarrageSendListener) {
        this.onBarrageSendListener = onBarrageSendListener;
    }
}
