/*
 * A bottom-tab item that inflates an icon, a label and a message-count badge into itself. The
 * constructor reads the `mtv_*` attributes into fields. `init` inflates the layout, binds the
 * child views with Butter Knife and applies those values. The setters update the field and the
 * child view together. `setSelected` passes the selected state on to the icon and the label.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vpapps.biu.R;

public class MainTabItemView extends LinearLayoutCompat {
    public int src;
    public ColorStateList textColor;
    public String text;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_msg_num)
    public TextView tvMsgNum;

    public MainTabItemView(Context context) {
        this(context, null);
    }

    public MainTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrino.zhuanzhuan.R.styleable.MainTabItemView);
        if (typedArray != null) {
            // Without an `mtv_src` attribute, the icon falls back to the home-tab selector
            // drawable.
            src = typedArray.getResourceId(com.torrino.zhuanzhuan.R.styleable.MainTabItemView_mtv_src, R.drawable.selector_tab_home);
            // Stays null when the attribute is absent. In that case `init` leaves the label with
            // the color its layout defines.
            textColor = typedArray.getColorStateList(com.torrino.zhuanzhuan.R.styleable.MainTabItemView_mtv_text_color);
            text = typedArray.getString(com.torrino.zhuanzhuan.R.styleable.MainTabItemView_mtv_text);
            typedArray.recycle();
        }
        init(context);
    }

    /**
     * The layout must be inflated before `ButterKnife.bind`, because binding looks up the child
     * views that inflation adds.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab, this, true);
        ButterKnife.bind(this);
        ivIcon.setImageResource(src);
        tvText.setText(text);
        if (textColor != null) {
            tvText.setTextColor(textColor);
        }
    }

    public void setColor(int color) {
        // `color` is a color resource id, not a color value. It is resolved into a
        // `ColorStateList`, so the label can change color with its selected state.
        textColor = ContextCompat.getColorStateList(getContext(), color);
        tvText.setTextColor(textColor);
    }

    public void setMessageNum(int num) {
        tvMsgNum.setText(String.valueOf(num));
        // A count of 0 makes the badge INVISIBLE rather than GONE, so it keeps its space in the
        // layout. Any other number, including a negative one, is shown as its decimal text.
        tvMsgNum.setVisibility((num == 0) ? INVISIBLE : VISIBLE);
    }

    /**
     * The selected state is passed to the icon and the label, so selector drawables and
     * color-state lists on those children follow the tab's state.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ivIcon.setSelected(selected);
        tvText.setSelected(selected);
    }

    public void setSrc(int src) {
        this.src = src;
        ivIcon.setImageResource(src);
    }

    public void setText(String text) {
        this.text = text;
        tvText.setText(text);
    }
}
