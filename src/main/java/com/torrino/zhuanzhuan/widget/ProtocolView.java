/*
 * Builds itself from layout_protocol_view in the constructor, then ButterKnife fills cbProtocol,
 * which callers read through getCheckBox to learn whether the box is ticked.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vpapps.biu.R;

/**
 * The agreement row under a sign-up form: a check box the user ticks to accept the user agreement.
 */
public class ProtocolView extends LinearLayout {
    @BindView(R.id.cb_protocol)
    public CheckBox cbProtocol;

    public ProtocolView(Context context) {
        this(context, null);
    }

    public ProtocolView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's views straight under this LinearLayout, where the
        // bind on the next line must find cb_protocol.
        LayoutInflater.from(context).inflate(R.layout.layout_protocol_view, this, true);
        ButterKnife.bind(this);
    }

    public CheckBox getCheckBox() {
        return cbProtocol;
    }
}
