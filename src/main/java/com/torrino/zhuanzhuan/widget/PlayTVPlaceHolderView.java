/*
 * Shows the on-screen controls while video is cast to a device: device name, title, clarity, a
 * progress bar and a play/pause toggle. One PlayCallback, registered at construction, keeps the
 * view in step with PlayManager. onCastStart shows the view and stores the DLNAPlayer, onStop
 * hides it and drops the player, and the other callbacks refresh title, clarity and progress. User
 * input runs the other way: the seek bar, start_full and cancel go to the player or PlayManager,
 * while clarity, next and episode taps go to the host through ButtonClickListener. setOrientation
 * switches which controls show.
 */
package com.torrino.zhuanzhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leibown.base.utils.DateUtil;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.vpapps.biu.R;
import com.ykbjson.lib.screening.DLNAPlayer;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;
import e.t.a.a.l.a_2;

import j.b.a.h.n.e_2;

import java.util.List;

public class PlayTVPlaceHolderView extends LinearLayoutCompat {
    public static final String TAG = "PlayTVPlaceHolderView";
    @BindView(R.id.tv_tv_name)
    public TextView tvTvName;
    @BindView(R.id.progress)
    public SeekBar seekBar;
    @BindView(R.id.tv_clarity)
    public TextView tvClarity;
    @BindView(R.id.start_full)
    public ImageView startFull;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_xuanji)
    public TextView tvXuanji;
    @BindView(R.id.fullscreen)
    public ImageView fullscreen;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    /**
     * Player for the current cast, set in onCastStart and cleared in onStop. pause, play and
     * seekTo return early while it is null.
     */
    public DLNAPlayer mDLNAPlayer;
    public PlayCallback onPlayCallBack;
    /**
     * Last value passed to setOrientation; setClarityVisibility reads it.
     */
    public boolean isHorizontal;
    public ButtonClickListener onButtonClickListener;

    public PlayTVPlaceHolderView(@NonNull Context context) {
        this(context, null);
    }

    public PlayTVPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayTVPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor calls initViews, and the other two delegate to it, so every
        // construction path registers exactly one callback.
        initViews();
    }

    private void pause() {
        if (mDLNAPlayer == null) {
            return;
        }
        // startFull becomes selected only in the b callback, after the player answers. The a
        // callback leaves it unchanged, so the icon then still shows the old state.
        mDLNAPlayer.w(new a_2() {
            @Override
            public void b(@Nullable e_2 device) {
                startFull.setSelected(true);
            }

            @Override
            public void a(@Nullable e_2 device, int code, @Nullable String reason) {

            }
        });
    }

    private void play() {
        if (mDLNAPlayer == null) {
            return;
        }
        // Mirror of pause: the b callback clears startFull's selected state, and the a callback
        // does nothing.
        mDLNAPlayer.x(new a_2() {
            @Override
            public void b(@Nullable e_2 device) {
                startFull.setSelected(false);
            }

            @Override
            public void a(@Nullable e_2 device, int code, @Nullable String reason) {

            }
        });
    }

    private void seekTo(long seekTimes) {
        if (mDLNAPlayer == null) {
            return;
        }
        // seekTimes is turned into a string by DateUtil.getTimeForMill before it goes to the
        // player's A method. Both callbacks only log.
        String formatDuration = DateUtil.getTimeForMill(seekTimes);
        mDLNAPlayer.A(formatDuration, new a_2() {
            @Override
            public void b(@Nullable e_2 device) {
                Log.e(TAG, "seekTo.onSuccess:");
            }

            @Override
            public void a(@Nullable e_2 device, int code, @Nullable String reason) {
                Log.e(TAG, "seekTo.onReceived:");
            }
        });
    }

    public void destroy() {
        //销毁
        PlayManager.getInstance().removeCallback(onPlayCallBack);
    }

    public void initViews() {

        View.inflate(getContext(), R.layout.layout_play_tv_place_holder, this);
        ButterKnife.bind(this);
        onPlayCallBack = new PlayCallback() {
            @Override
            public void onStop() {
                // Hiding the view and dropping the player makes later pause, play and seekTo calls
                // return without effect until the next onCastStart.
                PlayTVPlaceHolderView.this.setVisibility(GONE);
                mDLNAPlayer = null;
            }


            @Override
            public void onCastStart(String deviceInfo, DLNAPlayer dlnaPlayer) {
                PlayTVPlaceHolderView.this.setVisibility(VISIBLE);
                tvTvName.setText(deviceInfo);
                // Every new cast starts with startFull unselected, so the first tap on it calls
                // pause.
                startFull.setSelected(false);
                mDLNAPlayer = dlnaPlayer;
            }

            @Override
            public void onEpisodeChanged(EpisodesEntity episode) {
                if (episode != null) {
                    // The title is the current video's name, two spaces, then the episode name. A
                    // null episode leaves the previous title.
                    title.setText(PlayManager.getInstance().getVideo().getVod_name() + "  " + episode.getJuName());
                }
            }

            @Override
            public void onClarityChanged(List<MovieSourceEntity> result, int pos) {
                // The list is stored in tvClarity's tag so that setClarityVisibility, which
                // setOrientation also calls, can decide later without the callback's arguments.
                tvClarity.setTag(result);
                if (result != null && !result.isEmpty()) {
                    tvClarity.setText(result.get(pos).getName());
                }
                setClarityVisibility();
            }


            @Override
            public void onProgressChanged(int progress) {
                // Programmatic setProgress reports fromUser as false, so this update does not
                // start a seek back to the device.
                seekBar.setProgress(progress);
            }
        };
        PlayManager.getInstance().addCallback(onPlayCallBack);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Updates from the callback above arrive with
                // fromUser false and must not echo a seek to the player.
                if (!fromUser) {
                    return;
                }
                // Progress is read as a percentage of PlayManager's duration. For example,
                // progress 25 with duration 3,600,000 gives 900,000. Dividing by 100.0 keeps the
                // value in floating point; integer division would give 0 for any progress below
                // 100.
                long seekTimes = (long) ((progress / 100.0) * PlayManager.getInstance().getDuration());
                seekTo(seekTimes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Clarity shows only in horizontal mode and only when the last list from onClarityChanged was
     * non-empty. Vertical mode always hides it.
     */
    public void setClarityVisibility() {
        if (isHorizontal) {
            // The tag holds only what onClarityChanged stored, and it is null before the first
            // call, which the null check covers.
            List<MovieSourceEntity> result = (List<MovieSourceEntity>) tvClarity.getTag();
            if (result == null || result.isEmpty()) {
                tvClarity.setVisibility(View.GONE);
            } else {
                tvClarity.setVisibility(View.VISIBLE);
            }
        } else {
            tvClarity.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel_tv, R.id.back, R.id.tv_clarity, R.id.iv_next, R.id.tv_xuanji, R.id.fullscreen, R.id.start_full})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ((Activity) getContext()).onBackPressed();
                break;
            case R.id.tv_cancel_tv:
                PlayManager.getInstance().stopCast();
                break;
            case R.id.iv_next:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onNextClick();
                }
                break;
            case R.id.tv_clarity:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClarityClick();
                }
                break;

            case R.id.tv_xuanji:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onXuanjiClick();
                }
                break;

            case R.id.fullscreen:
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.start_full:
                // startFull's selected state picks the action: unselected calls pause, selected
                // calls play. The state flips only in those methods' b callbacks.
                if (!startFull.isSelected()) {
                    pause();
                } else {
                    play();
                }
                break;
        }
    }

    public void setOnButtonClickListener(ButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Horizontal shows next, the episode list and the top bar and hides fullscreen; vertical does
     * the opposite. setClarityVisibility runs last so that clarity follows the new isHorizontal.
     */
    public void setOrientation(boolean horizontal) {
        isHorizontal = horizontal;
        ivNext.setVisibility(isHorizontal ? View.VISIBLE : View.GONE);
        tvXuanji.setVisibility(isHorizontal ? View.VISIBLE : View.GONE);
        fullscreen.setVisibility(isHorizontal ? View.GONE : View.VISIBLE);
        layoutTop.setVisibility(isHorizontal ? View.VISIBLE : View.GONE);
        setClarityVisibility();
    }

    /**
     * Host hooks for the three buttons this view does not handle itself. onClick skips them while
     * no listener is set.
     */
    public interface ButtonClickListener {
        void onClarityClick();

        void onNextClick();

        void onXuanjiClick();
    }
}
