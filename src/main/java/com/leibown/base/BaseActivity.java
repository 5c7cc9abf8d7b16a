/*
 * Wraps each subclass layout in a shared frame of status bar, title bar and empty view. onCreate
 * records the activity in ActivityStackManager, inflates the subclass layout into the content area
 * and binds its views. It registers on EventBus only when a subscriber method exists, and then
 * starts the subclass. onDestroy undoes these steps in reverse order.
 */
package com.leibown.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.leibown.base.manager.ActivityStackManager;
import com.vpapps.biu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A title bar (back, title, right text) above a content area holding getResId(). After binding
 * the views it calls initViews() and then loadData().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private View statusBar;
    private View actionBar;
    private TextView tvBaseTitle;
    private TextView tvRightText;
    private TextView tvEmpty;
    private FrameLayout flContent;
    private Unbinder unbinder;
    /**
     * True only when onCreate registered this activity on EventBus, so onDestroy unregisters just
     * in that case.
     */
    private boolean subscriber;

    public abstract int getResId();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().add(this);
        setContentView(R.layout.activity_base);
        statusBar = findViewById(R.id.base_status_bar);
        actionBar = findViewById(R.id.base_action_bar);
        tvBaseTitle = findViewById(R.id.base_title);
        tvRightText = findViewById(R.id.base_right_text);
        tvEmpty = findViewById(R.id.base_empty);
        flContent = findViewById(R.id.base_content);
        // The back button simply finishes this activity.
        findViewById(R.id.base_back).setOnClickListener(v -> finish());
        tvRightText.setOnClickListener(this::clickRightText);
        // Inflation must come before ButterKnife.bind, or the subclass's views would not be found.
        LayoutInflater.from(this).inflate(getResId(), flContent, true);
        unbinder = ButterKnife.bind(this);
        subscriber = hasSubscriber();
        // EventBus throws on register when the class has no @Subscribe method, hence the check
        // first.
        if (subscriber) {
            EventBus.getDefault().register(this);
        }
        initViews();
        loadData();
    }

    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, BaseActivity; getDeclaredMethods
        // also sees non-public methods.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (subscriber) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the view bindings ButterKnife made in onCreate.
        unbinder.unbind();
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    public void setTitle(String title) {
        tvBaseTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRightText.setText(text);
        tvRightText.setVisibility(View.VISIBLE);
    }

    /**
     * Hook for the right text's click; it does nothing unless a subclass overrides it.
     */
    public void clickRightText(View v) {
    }

    public void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    public void showStatusBar() {
        statusBar.setVisibility(View.VISIBLE);
    }

    public void setActionBarBackgroundColor(int color) {
        actionBar.setBackgroundColor(color);
    }

    public void setStatusBarBackgroundColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    public void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        // bringToFront lifts the empty view above its sibling views so content does not hide it.
        tvEmpty.bringToFront();
    }

    public void startNext(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onClick(View v) {
    }
}
