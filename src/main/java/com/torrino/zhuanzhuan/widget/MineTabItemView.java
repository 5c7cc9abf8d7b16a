/*
 * A profile-page tab item that inflates an icon and a label into itself. The constructor reads the
 * `tab_*` attributes, including a color and a spacing value. `init` inflates the layout, binds the
 * child views with Butter Knife and applies those values. `setSelected` passes the selected state
 * on to both children. `setSrc` and `setText` keep the fields and the views in step.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vpapps.biu.R;

public class MineTabItemView extends LinearLayoutCompat {
    public int src;
    public int textColor;
    public String text;
    public float drawablePadding;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;

    public MineTabItemView(Context context) {
        this(context, null);
    }

    public MineTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrino.zhuanzhuan.R.styleable.MineTabItemView);
        if (typedArray != null) {
            src = typedArray.getResourceId(com.torrino.zhuanzhuan.R.styleable.MineTabItemView_tab_src, R.drawable.selector_tab_home);
            // The text color is a plain color value that defaults to white. Unlike
            // MainTabItemView, it is always applied to the label, so any color set in the layout
            // is overridden.
            textColor = typedArray.getColor(com.torrino.zhuanzhuan.R.styleable.MineTabItemView_tab_text_color, Color.WHITE);
            text = typedArray.getString(com.torrino.zhuanzhuan.R.styleable.MineTabItemView_tab_text);
            // `getDimension` returns pixels as a float; it defaults to 0 when the attribute is
            // absent.
            drawablePadding = typedArray.getDimension(com.torrino.zhuanzhuan.R.styleable.MineTabItemView_tab_drawable_padding, 0);
            typedArray.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_tab, this, true);
        ButterKnife.bind(this);
        ivIcon.setImageResource(src);
        tvText.setText(text);
        tvText.setTextColor(textColor);
        // Runs only for a non-zero spacing. It replaces the label's layout params from the
        // inflated layout with new wrap-content ones whose only setting is this top margin. The
        // float is truncated by the cast, so 8.7 px becomes an 8 px margin.
        if (drawablePadding != 0) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) drawablePadding;
            tvText.setLayoutParams(layoutParams);
        }
    }

    public void setColor(int color) {
    }

    @Override
    public void setSelected(boolean selected) {
        // Passing the state on lets selector drawables and color states on the icon and label
        // react when the tab is selected.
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
