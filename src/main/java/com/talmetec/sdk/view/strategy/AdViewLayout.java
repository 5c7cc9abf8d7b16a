package com.talmetec.sdk.view.strategy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talmetec.sdk.core.ad.request.AdRequestContext;

/**
 * The frame around a bound native ad. While it cannot click it swallows every touch, so the ad
 * takes no clicks before it has been exposed.
 */
public class AdViewLayout extends FrameLayout {
    private boolean canClick = true;
    /**
     * The request whose config AdClickTracker logs with a click.
     */
    private AdRequestContext adResponse;

    public AdViewLayout(Context context) {
        super(context);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setAdResponse(AdRequestContext adResponse) {
        this.adResponse = adResponse;
    }

    /**
     * The AdViewLayout that is view itself or holds it, or null.
     */
    public static AdViewLayout of(View view) {
        if (view instanceof AdViewLayout) {
            return (AdViewLayout) view;
        }
        // Looks only one level up, so a view nested deeper than a direct child finds no layout.
        return view != null && view.getParent() instanceof AdViewLayout ? (AdViewLayout) view.getParent() : null;
    }

    public AdRequestContext getAdResponse() {
        return adResponse;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While closed, every touch is intercepted and goes to onTouchEvent, so children never see
        // it.
        return !canClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True while closed, so the touch is consumed here; otherwise the normal FrameLayout
        // handling applies.
        return !canClick || super.onTouchEvent(event);
    }
}
