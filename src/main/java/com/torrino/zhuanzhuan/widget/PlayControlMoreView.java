/*
 * A settings panel over the video player that lets the user change volume, window brightness and
 * video scale mode, toggle the screen, open the source list, and ask for caching or collecting.
 * Volume syncs both ways: the seek bar writes to PlayManager only on user drags, and PlayManager's
 * volume callback writes back into the bar. Brightness is applied to the top activity's window,
 * not to the system setting. The constructor registers with PlayManager and the default EventBus,
 * so destroy must be called to undo both. The bound widgets exist only after initViews has
 * inflated and bound the layout.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.leibown.base.manager.ActivityStackManager;
import com.leibown.base.manager.UserManager;
import com.vpapps.biu.R;

import app.core.common.event.CacheEvent;
import app.core.common.event.CollectEvent;
import app.core.common.event.CollectStateEvent;
import app.video.play.manager.PlayManager;
import app.video.play.manager.PlayCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayControlMoreView extends BaseControlView {

    @BindView(R.id.item_collected)
    public MineTabItemView itemCollected;
    @BindView(R.id.item_cache)
    public MineTabItemView itemCache;
    @BindView(R.id.voice_progress)
    public SeekBar voiceProgress;
    @BindView(R.id.light_progress)
    public SeekBar lightProgress;
    @BindView(R.id.ll_container)
    public LinearLayoutCompat llContainer;
    @BindView(R.id.item_source)
    public MineTabItemView itemSource;
    @BindView(R.id.item_screen)
    public MineTabItemView itemScreen;
    /**
     * Optional; onClick passes source-item clicks to it and does nothing when it is null.
     */
    public View.OnClickListener onShowSourceClickListener;
    /**
     * Pushes player-side volume changes into the bar; setProgress here is not a user change, so
     * the bar's listener does not call setVolume back and no loop forms.
     */
    public PlayCallback onPlayCallBack = new PlayCallback() {
        @Override
        public void onVolumeChanged(int volume) {
            voiceProgress.setProgress(volume);
        }
    };
    public PlayControlMoreView(@NonNull Context context) {
        this(context, null);
    }

    public PlayControlMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both registrations last until destroy; a view dropped without calling destroy stays
        // registered with both.
        PlayManager.getInstance().addCallback(onPlayCallBack);
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collected(CollectStateEvent event) {
        itemCollected.setSelected(event.collected);
        itemCollected.setText(event.collected?"取消收藏":"收藏");
    }
    public void destroy() {
        PlayManager.getInstance().removeCallback(onPlayCallBack);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {

        // Inflates into this view itself, then binds; every @BindView field is null until this has
        // run.
        inflate(getContext(), R.layout.layout_play_control_more, this);
        ButterKnife.bind(this);

        // The bar's range matches the player's, so progress values go straight to setVolume
        // without scaling.
        voiceProgress.setMax(PlayManager.getInstance().getMaxVolume());
        voiceProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded; code calls to setProgress, from the volume
                // callback or setVisibility, would otherwise echo back into the player.
                if(fromUser)PlayManager.getInstance().setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 255 matches the system brightness range and the divisor in setWindowBrightness.
        lightProgress.setMax(255);
        // This runs before the listener is attached, so the first value only places the thumb and
        // does not change the window.
        lightProgress.setProgress(getScreenBrightness());
        lightProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // There is no fromUser check: the plus and minus buttons move the bar in code and
                // rely on this call to apply the brightness.
                setWindowBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The children of llContainer are the scale options. Clicks map by view id, but
        // notifyScaleChanged highlights by position, so children 0, 1 and 2 must be tv_scale_1,
        // tv_scale_2 and tv_scale_3 in that order.
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            notifyScaleChanged();
            llContainer.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays null for a child with any other id; the mode is then left as it is and
                    // only the highlight is refreshed.
                    IPlayer.ScaleMode scaleMode = null;
                    switch (v.getId()){
                        case R.id.tv_scale_1:
                            scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                            break;
                        case R.id.tv_scale_2:
                            scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                            break;
                        case R.id.tv_scale_3:
                            scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                            break;
                    }
                    if (scaleMode != null) {
                        PlayManager.getInstance().setScaleMode(scaleMode);
                    }
                    notifyScaleChanged();
                }
            });
        }
    }
    /**
     * Clears every child's selection, then selects the child whose position matches the player's
     * current mode: fit is 0, fill is 1, to-fill is 2. Example: with SCALE_ASPECT_FILL, only child
     * 1 ends up selected.
     */
    private void notifyScaleChanged() {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            llContainer.getChildAt(i).setSelected(false);
            IPlayer.ScaleMode scaleMode = PlayManager.getInstance().getScaleMode();
            switch (scaleMode){
                case SCALE_ASPECT_FIT:
                    if (i == 0)
                    llContainer.getChildAt(i).setSelected(true);
                    break;
                case SCALE_ASPECT_FILL:
                    if (i == 1)
                    llContainer.getChildAt(i).setSelected(true);
                    break;
                case SCALE_TO_FILL:
                    if (i == 2)
                    llContainer.getChildAt(i).setSelected(true);
                    break;
            }
        }
    }
    /***
     * 获取屏幕亮度
     */
    private int getScreenBrightness() {
        // Fallback, kept when the setting is absent or the read throws.
        int nowBrightnessValue = 125;
        try {
            nowBrightnessValue = Settings.System.getInt(ActivityStackManager.getInstance().getTopActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }
    /***
     * 设置当前window亮度
     */
    private void setWindowBrightness(int brightness) {

        try {
            Window window = ActivityStackManager.getInstance().getTopActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes a 0–1 fraction. Example: 128 / 255.0f ≈ 0.502.
            lp.screenBrightness = brightness / 255.0f;
            window.setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.item_cache, R.id.item_collected, R.id.item_screen, R.id.item_source, R.id.iv_voice_less, R.id.iv_voice_add, R.id.iv_light_less, R.id.iv_light_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_screen:
                PlayManager.getInstance().toggleScreen();
                break;
            case R.id.item_source:
                if (onShowSourceClickListener != null) {
                    onShowSourceClickListener.onClick(view);
                }
                break;
            case R.id.item_cache:
                // When this returns false, nothing is posted and the panel stays open. On success
                // the panel hides before the cache request is posted.
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    setVisibility(View.GONE);
                    EventBus.getDefault().post(new CacheEvent());
                }
                break;
            case R.id.iv_light_add:
                // The bar clamps the step to 0–255, and the change reaches the brightness
                // listener, which applies it to the window.
                lightProgress.incrementProgressBy(lightProgress.getKeyProgressIncrement());
                break;
            case R.id.iv_light_less:
                lightProgress.incrementProgressBy(-lightProgress.getKeyProgressIncrement());
                break;
            case R.id.iv_voice_add:
                // The volume listener ignores changes made in code, so the new, clamped progress
                // has to be sent to the player here.
                voiceProgress.incrementProgressBy(voiceProgress.getKeyProgressIncrement());
                PlayManager.getInstance().setVolume(voiceProgress.getProgress());
                break;
            case R.id.iv_voice_less:
                voiceProgress.incrementProgressBy(-voiceProgress.getKeyProgressIncrement());
                PlayManager.getInstance().setVolume(voiceProgress.getProgress());
                break;
            case R.id.item_collected:
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    // The toggle itself is left to whoever handles CollectEvent; the label updates
                    // only when a CollectStateEvent comes back.
                    EventBus.getDefault().post(new CollectEvent());
                }
                break;
        }
    }

    public void setOnShowSourceClickListener(View.OnClickListener onShowSourceClickListener) {
        this.onShowSourceClickListener = onShowSourceClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A zero reading is treated as unset and read again from the system setting; any other
            // value, including one the user chose, is kept.
            if (lightProgress.getProgress() == 0) {
                lightProgress.setProgress(getScreenBrightness());
            }
            // Volume is synced again on every show, since it may have changed while the panel was
            // hidden; this change is made in code, so it is not sent back to the player.
            voiceProgress.setProgress(PlayManager.getInstance().getVolume());
        }
    }

    public void setPlayLocal(boolean playLocal) {
        // INVISIBLE rather than GONE keeps the items' space, so the layout does not shift between
        // local and online playback.
        itemCache.setVisibility(playLocal?View.INVISIBLE:View.VISIBLE);
        itemCollected.setVisibility(playLocal?View.INVISIBLE:View.VISIBLE);
        itemSource.setVisibility(playLocal? View.INVISIBLE : View.VISIBLE);
    }
}
