/*
 * A settings-style row that inflates a fixed layout into itself. It shows a title, an optional
 * hint, an optional leading icon, and either a right arrow or a switch. The constructor reads the
 * `hiv_*` XML attributes into public fields first. `init` then inflates the layout, binds the
 * child views with Butter Knife and applies those fields. After construction, callers can change
 * the hint text and reach the switch through its getter.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.vpapps.biu.R;

public class HorizontalItemView extends LinearLayout {
    public String title;
    public String hint;
    /**
     * Defaults to true when the attribute is absent. It only controls the hint while `arrowHidden`
     * is false, because a hidden arrow always hides the hint.
     */
    public boolean hintVisible;
    /**
     * A value of 0 means no icon. In that case `init` leaves `ivPic` with whatever visibility the
     * layout gives it.
     */
    public int iconRes;
    public boolean arrowHidden;
    /**
     * Always set to the right-arrow drawable in the constructor; no attribute changes it.
     */
    public int rightIconRes;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrino.zhuanzhuan.R.styleable.HorizontalItemView);
        // If `typedArray` were null, every field would keep its Java default. `hintVisible` and
        // `arrowHidden` would be false, and `iconRes` and `rightIconRes` would be 0.
        if (typedArray != null) {
            title = typedArray.getString(com.torrino.zhuanzhuan.R.styleable.HorizontalItemView_hiv_title);
            hint = typedArray.getString(com.torrino.zhuanzhuan.R.styleable.HorizontalItemView_hiv_hint);
            hintVisible = typedArray.getBoolean(com.torrino.zhuanzhuan.R.styleable.HorizontalItemView_hiv_hint_visible, true);
            iconRes = typedArray.getResourceId(com.torrino.zhuanzhuan.R.styleable.HorizontalItemView_hiv_icon, 0);
            arrowHidden = typedArray.getBoolean(com.torrino.zhuanzhuan.R.styleable.HorizontalItemView_hiv_hide_arrow, false);
            rightIconRes = R.drawable.right_arrow;
            // The array is recycled only after every value has been copied into a field, because
            // `init` reads those fields and not the array.
            typedArray.recycle();
        }
        init(context);
    }

    /**
     * `init` is final because it runs from the constructor, and a subclass override would run
     * before that subclass's own fields are initialised. It must inflate before binding, since
     * `ButterKnife.bind` looks up the child views the inflation adds.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_item, this, true);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvHint.setText(hint);
        tvHint.setVisibility(hintVisible ? VISIBLE : GONE);
        if (iconRes != 0) {
            ivPic.setVisibility(VISIBLE);
            ivPic.setImageResource(iconRes);
        }
        ivRight.setImageResource(rightIconRes);
        // The switch takes the place of the arrow and hint
        if (arrowHidden) {
            ivRight.setVisibility(GONE);
            tvHint.setVisibility(GONE);
        }
        // A hidden arrow shows the switch, and a visible arrow hides it. The switch and the arrow
        // are never visible at the same time.
        switchButton.setVisibility(arrowHidden ? VISIBLE : GONE);
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }
    /**
     * Changes only the hint text. The hint's visibility, set in `init`, stays as it was.
     */
    public void setHintText(final String text){
        tvHint.setText(text);
    }
}
