/*
 * Shows four barrage sliders (alpha, display area, size, speed), each with a text label, restores
 * their positions from SPUtils, and on user drags reports the new value to one
 * BarrageSettingListener and saves it. initViews inflates the layout, binds the fields, fills the
 * label arrays and registers this view on all four bars before calling setProgress. Because of
 * that order, restored values can refresh the labels through onProgressChanged, but fromUser is
 * false, so nothing is reported or saved. Size is saved as raw progress, while the listener and
 * the label get progress + 9.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leibown.base.utils.SPUtils;
import com.vpapps.biu.R;

public class PlayBarrageSettingView extends BaseControlView implements SeekBar.OnSeekBarChangeListener {


    @BindView(R.id.alpha_seekbar)
    public SeekBar alphaSeekbar;
    @BindView(R.id.tv_alpha)
    public TextView tvAlpha;
    @BindView(R.id.display_seekbar)
    public SeekBar displaySeekbar;
    @BindView(R.id.tv_display)
    public TextView tvDisplay;
    @BindView(R.id.size_seekbar)
    public SeekBar sizeSeekbar;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.speed_seekbar)
    public SeekBar speedSeekbar;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;

    public BarrageSettingListener onBarrageSettingChanged;
    /**
     * Display labels indexed directly by display seek bar progress, so that progress must stay
     * within 0..4 or displays[progress] throws.
     */
    public String[] displays;
    public String[] speeds;

    public PlayBarrageSettingView(@NonNull Context context) {
        this(context, null);
    }

    public PlayBarrageSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBarrageSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_barrage_setting, this);
        ButterKnife.bind(this);

        // The index equals the seek bar progress, so the saved default of 3 picks the fourth
        // display entry and the speed default of 2 picks the middle speed entry.
        displays = new String[]{"1/4屏", "半屏", "3/4屏", "不重叠", "不限"};
        speeds = new String[]{"极慢", "慢", "适中", "快", "极快"};

        alphaSeekbar.setOnSeekBarChangeListener(this);
        displaySeekbar.setOnSeekBarChangeListener(this);
        sizeSeekbar.setOnSeekBarChangeListener(this);
        speedSeekbar.setOnSeekBarChangeListener(this);

        // Defaults used when nothing is saved: size progress 9 (shown as 18), alpha 1.0 (bar at
        // 100), speed 2, display 3.
        sizeSeekbar.setProgress(SPUtils.getInstance().getInt("KEY_BARRAGE_SIZE", 9));
        // Alpha is saved as a 0..1 float and scaled by 100 for the bar, so a saved 0.5 becomes
        // progress 50.
        alphaSeekbar.setProgress((int) (SPUtils.getInstance().getFloat("KEY_BARRAGE_ALPHA", 1) * 100f));
        speedSeekbar.setProgress(SPUtils.getInstance().getInt("KEY_BARRAGE_SPEED", 2));
        displaySeekbar.setProgress(SPUtils.getInstance().getInt("KEY_BARRAGE_DISPLAY", 3));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        onProgressTitleChanged(seekBar, progress);
        // Only user drags notify and persist. Programmatic setProgress calls only refresh the
        // label. With no listener set, drags still update labels but nothing is saved.
        if (fromUser && null != onBarrageSettingChanged) {
            if (seekBar == alphaSeekbar) {
                // Progress 75 becomes alpha 0.75, which is both sent and saved.
                float value = progress / 100f;
                onBarrageSettingChanged.onAlphaChanged(value);
                SPUtils.getInstance().put("KEY_BARRAGE_ALPHA",value);
            } else if (seekBar == displaySeekbar) {
                onBarrageSettingChanged.onDisplayChanged(progress);
                SPUtils.getInstance().put("KEY_BARRAGE_DISPLAY",progress);
            } else if (seekBar == sizeSeekbar) {
                // The listener gets progress + 9 but the raw progress is saved, so initViews can
                // pass the saved value straight back to setProgress. For example, progress 3 sends
                // size 12 and saves 3.
                onBarrageSettingChanged.onSizeChanged(progress + 9);
                SPUtils.getInstance().put("KEY_BARRAGE_SIZE",progress);
            } else if (seekBar == speedSeekbar) {
                onBarrageSettingChanged.onSpeedChanged(progress);
                SPUtils.getInstance().put("KEY_BARRAGE_SPEED",progress);
            }
            onProgressTitleChanged(seekBar, progress);
            Log.e("devuser", "progress：" + progress);
        }
    }

    /**
     * Picks the label for whichever bar fired and writes the display form of progress. It runs on
     * every change, whatever the source.
     */
    private void onProgressTitleChanged(SeekBar seekBar, int progress) {
        if (seekBar == alphaSeekbar) {
            tvAlpha.setText(progress + "%");
        } else if (seekBar == displaySeekbar) {
            tvDisplay.setText(displays[progress]);
        } else if (seekBar == sizeSeekbar) {
            // shown size is the seek bar progress offset by 9
            tvSize.setText(String.valueOf(progress + 9));
        } else if (seekBar == speedSeekbar) {
            tvSpeed.setText(speeds[progress]);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Replaces any earlier listener. Passing null stops notifications and saving, but labels keep
     * updating.
     */
    public void setOnBarrageSettingChanged(BarrageSettingListener onBarrageSettingChanged) {
        this.onBarrageSettingChanged = onBarrageSettingChanged;
    }

    /**
     * Receives alpha as a 0..1 fraction and size already offset by 9. Speed and display arrive as
     * the raw progress index.
     */
    public interface BarrageSettingListener {
        void onAlphaChanged(float alpha);

        void onSpeedChanged(int progress);

        void onSizeChanged(int progress);

        void onDisplayChanged(int progress);
    }

}
