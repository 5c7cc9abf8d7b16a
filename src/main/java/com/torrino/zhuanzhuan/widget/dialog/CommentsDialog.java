/*
 * Builds and places its window once, in the constructor; ButterKnife then routes taps on tv_send
 * to onClick, which checks the trimmed text before closing the dialog and handing the text on.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vpapps.biu.R;

/**
 * Comment input at the bottom of the screen; the sent text goes to the receiver set with a(a_2).
 */
public class CommentsDialog extends Dialog {
    @BindView(R.id.et_content)
    public EditText etContent;
    public a_2 listener;

    public CommentsDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_comments_dialog);
        ButterKnife.bind(this);
        // Full width, content height, bottom edge; SOFT_INPUT_STATE_VISIBLE asks for the keyboard
        // as the dialog appears.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        String text = etContent.getText().toString().trim();
        // Blank input, including text of only spaces, is ignored and the dialog stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The dialog closes before the listener runs; with no listener set the text is simply
        // dropped.
        dismiss();
        if (listener != null) {
            listener.a(text);
        }
    }

    public interface a_2 {
        void a(String str);
    }
}
