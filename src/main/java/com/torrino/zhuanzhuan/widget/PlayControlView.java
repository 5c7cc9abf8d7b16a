/*
 * Turns raw touches on the player surface into gestures: tap, double tap, horizontal drag to seek,
 * and vertical drag for window brightness on the left half or volume on the right half. A held
 * press gives 3x fast-forward on the right half or repeated rewind on the left. onTouchEvent
 * records the down point and starts a long-press timer, picks a gestureMode on the first move
 * beyond 10 px, and passes offsets to handleMove; handleTouchUp either resolves a tap or commits
 * the drag and resets the mode. Sentinel fields carry state across gestures: brightness -1,
 * voiceVolume 0, seekStartPosition 0 and seekSpeed -1 each mean nothing is cached yet. Timer
 * callbacks switch to the main thread before they touch this state.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leibown.base.manager.ActivityStackManager;
import com.leibown.base.utils.DateUtil;
import com.vpapps.biu.R;

import app.video.play.manager.PlayManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PlayControlView extends RelativeLayout {

    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.ll_progress)
    public LinearLayoutCompat llProgress;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.pb_voice)
    public ProgressBar pbVoice;
    @BindView(R.id.ll_voice)
    public LinearLayoutCompat llVoice;

    @BindView(R.id.pb_light)
    public ProgressBar pbLight;
    @BindView(R.id.ll_light)
    public LinearLayoutCompat llLight;

    public float touchDownX, touchDownY;
    public long touchDownTime;

    /**
     * Brightness at the start of a drag. It is -1 until first read from the system setting; after
     * that it is kept from the end of the last drag, so later drags start from what the window
     * shows.
     */
    public int brightness = -1;
    /**
     * Volume at the start of a drag; 0 means read it again from the player on the next move, which
     * handleTouchUp forces after each volume drag.
     */
    public int voiceVolume = 0;
    public int gestureMode = 0; // 0-nothing 1-seek 2-light 3-voice 4-fastforward 5-fastback 6-点击 7-双击

    /**
     * Kept here instead of on the View, so the delayed tap logic, not the View's own click
     * handling, decides when it runs.
     */
    public View.OnClickListener clickListener;
    /**
     * Pending long-press timer; it is disposed on the first real move and on lift, so the press
     * does not turn into a fast seek.
     */
    public Disposable longPressDisposable;
    /**
     * Pending single-tap timer; while it is not disposed, another quick tap counts as a double
     * tap.
     */
    public Disposable singleClickDisposable;
    public View.OnClickListener doubleClickListener;

    public PlayControlView(Context context) {
        this(context, null);
    }

    public PlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.layout_play_control, this);
        ButterKnife.bind(this);

        // Brightness uses the 0–255 system range and volume the player's own range, so both bars
        // take raw values.
        pbLight.setMax(255);
        pbVoice.setMax(PlayManager.getInstance().getMaxVolume());
    }



    /***
     * 获取屏幕亮度
     */
    private int getScreenBrightness() {
        return Settings.System.getInt(ActivityStackManager.getInstance().getTopActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }
    /***
     * 调节屏幕亮度
     */
    private void setLight(float y) {
        // Read once per view; after that, handleTouchUp stores each drag's end value here.
        if (brightness == -1) {
            brightness = getScreenBrightness();
        }
        // The start value plus the offset from touch-down, at 100 px per step; an upward drag
        // (negative y) brightens. Example: start 100, drag up 250 px → 102.
        int newBrightness = (int) (brightness + -y / 100);

        // Clamps to the window's 0–255 scale. Example: start 10, drag down 2000 px → 10 - 20 = -10
        // → 0.
        newBrightness = Math.max(newBrightness, 0);
        newBrightness = Math.min(newBrightness, 255);

        Log.e("dev_user", "亮度设置："+newBrightness);
        setWindowBrightness(newBrightness);

        pbLight.setProgress(newBrightness);
    }
    /***
     * 调节音量
     */
    private void setVoice(float y) {
        int max = PlayManager.getInstance().getMaxVolume();

        // A cached volume that really is 0 is also read again, which gives the same value.
        if (voiceVolume == 0) {
            voiceVolume = PlayManager.getInstance().getVolume();
        }

        // This is the start volume plus the total offset, so it follows the
        // finger. Example: start 5, drag up 300 px → 8.
        int newVolume = (int) (voiceVolume + -y / 100);

        // Clamps to the player's range. Example: max 15, start 14, drag up 500 px → 19 → 15.
        newVolume = Math.max(newVolume, 0);
        newVolume = Math.min(newVolume, max);

        Log.e("dev_user", "音量设置："+newVolume);
        PlayManager.getInstance().setVolume(newVolume);

        pbVoice.setProgress(newVolume);

    }
    /***
     * 设置当前window亮度
     */
    private void setWindowBrightness(int brightness) {

        Window window = ActivityStackManager.getInstance().getTopActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness is a 0–1 fraction of the 0–255 value. Example: 51 → 0.2.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);

    }



    public long seekStartPosition = 0;

    /***
     * 显示进度
     * @param x
     */
    public final void showSeekProgress(float x) {

        // The position at the first move of a drag is held until handleTouchUp resets it, so x
        // stays an offset from touch-down.
        if (seekStartPosition == 0) {
            seekStartPosition = PlayManager.getInstance().getCurrentPosition();
        }

        // A drag to the right (x ≥ 0) shows the forward icon; a drag to the left shows the back
        // icon.
        ivImg.setImageResource(x>=0?R.drawable.icon_kuaijin:R.drawable.icon_kuaitui);

        // Each pixel is 200 ms (x * 1000 / 5). Example: start 60000 ms, drag left 100 px → 60000 -
        // 20000 = 40000 ms.
        float newPosition = seekStartPosition + (x*1000)/5;
        tvProgress.setText(DateUtil.getTimeForMill((long)(newPosition>=0?newPosition:0)));
        // The clamped target is kept in the tag because handleTouchUp seeks to it on lift; a
        // position below zero becomes 0.
        tvProgress.setTag((long)(newPosition>=0?newPosition:0));
        llProgress.setVisibility(VISIBLE);
    }

    public float seekSpeed = -1;
    /**
     * Called once when the long press fires and again on each interval tick until lift.
     */
    public final void showFastSeek() {
        ivImg.setImageResource(gestureMode==4?R.drawable.icon_kuaijin:R.drawable.icon_kuaitui);
        tvProgress.setText(gestureMode==4?"快进x3":"快退x3");

        llProgress.setVisibility(VISIBLE);
        // Forward is a speed change that stays until lift. Rewind has no speed of its own, so each
        // call jumps back 6000 ms, giving about 6 s of rewind per second held.
        if (gestureMode == 4) {
            Log.e("dev_user", "快进中");
            PlayManager.getInstance().setSpeed(3f);
        }else {
            PlayManager.getInstance().seekTo(PlayManager.getInstance().getCurrentPosition()-6000);
            Log.e("dev_user", "快退中");
        }
    }
    /**
     * Only modes 1–3 follow the finger; fast-seek and tap modes ignore moves.
     */
    public final void handleMove(float offsetX, float offsetY) {
        switch (gestureMode) {
            case 1: //seek
                showSeekProgress(offsetX);
                break;
            case 2: //light
                setLight(offsetY);
                break;
            case 3: //voice
                setVoice(offsetY);
                break;
        }
    }

    /**
     * x is the touch-down x, which picks the direction when the press fires.
     */
    public final void startLongPressTimer(float x) {
        if (longPressDisposable != null && !longPressDisposable.isDisposed()) {
            longPressDisposable.dispose();
        }
        // Fires 500 ms after touch-down. The map runs on the main thread and does nothing if a
        // drag mode was already chosen.
        longPressDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        Log.e("dev_user", "notifyLongClick:"+gestureMode);
                        // An x at or past the middle means fast-forward (4); otherwise rewind (5).
                        if (gestureMode == 0) {
                            if (x >= getWidth()/2) {
                                gestureMode = 4;
                            }else {
                                gestureMode = 5;
                            }

                            // -1 means no speed is saved yet; handleTouchUp resets it after the restore.
                            if (seekSpeed == -1) {
                                seekSpeed = PlayManager.getInstance().getSpeed();
                            }

                            showFastSeek();
                        }
                        return aLong;
                    }
                })
                .observeOn(Schedulers.newThread())
                .flatMap(new Function<Long, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Long aLong) throws Exception {
                // After the first step, ticks come every 1000 ms, so showFastSeek repeats at about
                // 1.5 s, 2.5 s and so on after touch-down, handled back on the main thread.
                return Observable.interval(1000, TimeUnit.MILLISECONDS);
            }
        })
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                showFastSeek();
            }
        });
    }
    /**
     * Stops the long-press timer first, so lifting the finger ends any fast seek. It then either
     * resolves a tap or commits the current drag.
     */
    public final void handleTouchUp() {
        if (longPressDisposable != null && !longPressDisposable.isDisposed()) {
            longPressDisposable.dispose();
        }

        // A tap is a lift less than 200 ms after touch-down with no drag or long press.
        if (gestureMode == 0 && System.currentTimeMillis() - touchDownTime < 200) { //点击
            gestureMode = 6; //点击
            // A pending single-tap timer means this is the second tap. Disposing it keeps the
            // single-tap listener from running, and the double-tap listener runs instead.
            if (singleClickDisposable != null && !singleClickDisposable.isDisposed()) {
                singleClickDisposable.dispose();
                gestureMode = 7;
                if (doubleClickListener != null) {
                    doubleClickListener.onClick(this);
                }
                gestureMode = 0;
            }else {
                // On the first tap, the click listener waits 200 ms for a possible second tap, so
                // single taps are reported with that delay.
                singleClickDisposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Log.e("dev_user", "响应click");
                                if (clickListener != null) {
                                    clickListener.onClick(PlayControlView.this);
                                }
                                // gestureMode stays 6 while waiting; a new touch-down resets it to
                                // 0 so the second tap can be recognised.
                                gestureMode = 0;
                            }
                        });
            }
            return;
        }

        switch (gestureMode) {
            case 1:
                // Seeks to the clamped target that showSeekProgress stored in the tag.
                PlayManager.getInstance().seekTo((long)tvProgress.getTag());
                seekStartPosition = 0;
                break;
            case 2: // light
                // The bar holds the last applied value, which becomes the start of the next
                // brightness drag.
                brightness = pbLight.getProgress();
                break;
            case 3: // voice
                voiceVolume = 0;
                break;
            case 4:
                // Restores the speed saved at the long press, then drops it like rewind does.
                PlayManager.getInstance().setSpeed(seekSpeed);
            case 5:
                // Rewind only seeks, so it just drops the speed saved at its long press.
                seekSpeed = -1;
                break;
        }

        // Hides every overlay whatever the mode, including after a fast seek.
        llLight.setVisibility(GONE);
        llVoice.setVisibility(GONE);
        llProgress.setVisibility(GONE);

        gestureMode = 0; //重置为0
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch always starts undecided, even while a single-tap timer is still
                // pending.
                gestureMode = 0;
                touchDownX = event.getX();
                touchDownY = event.getY();
                Log.e("dev_user", gestureMode+"_ACTION_DOWN："+touchDownX+","+touchDownY);
                startLongPressTimer(touchDownX);
                // Stamped after the timer starts; the tap test in handleTouchUp measures from
                // here.
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float offsetX = moveX - touchDownX;
                float offsetY = moveY - touchDownY;
                Log.e("dev_user", gestureMode+"_trans："+offsetX+","+offsetY);
                if (gestureMode == 0) {
                    // Moves within 10 px on both axes count as jitter and leave the mode
                    // undecided, so taps and long presses survive small finger drift.
                    if (Math.abs(offsetX) < 10 && Math.abs(offsetY) < 10) {
                        return true;
                    }
                    // A real drag cancels the pending long press, so a fast seek cannot start in
                    // the middle of a drag.
                    if (longPressDisposable != null && !longPressDisposable.isDisposed()) {
                        longPressDisposable.dispose();
                    }
                    // Ties go to seek; otherwise the side of the touch-down point picks brightness
                    // or volume. Example: offsets (12, -30) on the right half → volume.
                    if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                        Log.e("dev_user", "横向移动："+offsetX);
                        gestureMode = 1;
                    }else {
                        Log.e("dev_user", "纵向移动："+offsetY);
                        if (touchDownX <= getWidth()/2) { //左侧
                            gestureMode = 2;
                            llLight.setVisibility(VISIBLE);
                        }else { //右侧
                            gestureMode = 3;
                            llVoice.setVisibility(VISIBLE);
                        }
                    }
                }
                // Offsets are measured from touch-down, not from the previous move, so each
                // handler adds them to a start value saved once per drag.
                handleMove(offsetX, offsetY);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A parent that takes the touch over ends the gesture like a lift, never as a tap.
                touchDownTime = 0;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                Log.e("dev_user", "=================================");
                break;

        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void setOnDoubleClickListener(@Nullable OnClickListener l) {
        doubleClickListener = l;
    }
}
