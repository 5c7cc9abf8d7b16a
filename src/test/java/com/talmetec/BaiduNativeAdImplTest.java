/*
 * Exercises the native-ad wrapper against a bare NativeResponse under Robolectric, with one
 * activity and one request context shared by both tests. The first test changes the response's
 * fields after the wrapper is built and reads pattern type and image URL after each change. The
 * assertions therefore rely on the wrapper reading the response at each call rather than at
 * construction. The second test binds views, idles the main looper so posted work can run, then
 * clicks and compares what the recording listener heard.
 */
package com.talmetec;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.NativeAdListener;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.baidunative.BaiduNativeAdImpl;
import com.talmetec.sdk.view.strategy.AdViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduNativeAdImplTest {
    /**
     * Ordered log of listener callbacks. Assertions compare the whole list, so both the order and
     * the number of events matter.
     */
    private final List<String> heard = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Passed unchanged to every wrapper the tests build.
     */
    private final AdRequestContext request = new AdRequestContext(activity, null, new AdRequestContext.Config(100, 0));

    /**
     * Records each callback as a string, and an error by its toString. An unexpected error
     * therefore shows up as a mismatch in the compared list.
     */
    private final NativeAdListener listener = new NativeAdListener() {
        public void onAdError(AdError adError) {
            heard.add("error " + adError);
        }

        public void onADClicked() {
            heard.add("clicked");
        }

        public void onADExposed() {
            heard.add("exposed");
        }
    };

    @Test
    public void patternTypesAndImageFallback() {
        NativeResponse r = new NativeResponse();
        BaiduNativeAdImpl data = new BaiduNativeAdImpl(r, request);
        // Traced in order: video alone gives 2. Normal with no pictures gives 0 and a null image.
        // Two multi-picture URLs give 3, with the first URL as the image. Adding a single big
        // image gives 4, and that image wins over the list.
        r.materialType = NativeResponse.MaterialType.VIDEO;
        assertEquals(2, data.getAdPatternType());
        r.materialType = NativeResponse.MaterialType.NORMAL;
        assertEquals(0, data.getAdPatternType());
        assertNull(data.getImageUrl());
        r.multiPicUrls = Arrays.asList("a.png", "b.png");
        assertEquals(3, data.getAdPatternType());
        assertEquals("a.png", data.getImageUrl());
        r.imageUrl = "big.png";
        assertEquals(4, data.getAdPatternType());
        assertEquals("big.png", data.getImageUrl());
    }

    @Test
    public void bindViewWrapsTheViewAndTheListenerHearsExposureAndClickOnce() {
        LinearLayout parent = new LinearLayout(activity);
        activity.setContentView(parent);
        TextView root = new TextView(activity);
        root.setText("广告");
        parent.addView(root);
        parent.addView(new View(activity));
        View close = new View(activity);
        BaiduNativeAdImpl data = new BaiduNativeAdImpl(new NativeResponse(), request);
        List<View> clickableViews = new ArrayList<>();

        // A root that is not an AdViewLayout is expected to be wrapped in one. The wrapper takes
        // the root's old slot at index 0 of its parent, and the root is added to the empty
        // clickable list.
        View bound = data.bindView(root, null, null, clickableViews, close, listener);
        assertTrue(bound instanceof AdViewLayout);
        assertSame(bound, root.getParent());
        assertSame(bound, parent.getChildAt(0));
        assertEquals(Collections.singletonList(root), clickableViews);
        // Binding the same root again, through the overload without a close view, must return the
        // existing wrapper instead of nesting another.
        assertSame(bound, data.bindView(root, null, null, clickableViews, listener));
        AdViewLayout own = new AdViewLayout(activity);
        // A root that already is an AdViewLayout comes back as is, and a null clickable list is
        // accepted.
        assertSame(own, new BaiduNativeAdImpl(new NativeResponse(), request).bindView(own, null, null, null, listener));

        // Idling first lets posted exposure work run before the clicks. Two clicks must still
        // produce a single click event, after one exposure.
        shadowOf(getMainLooper()).idle();
        root.performClick();
        root.performClick();
        assertEquals(Arrays.asList("exposed", "clicked"), heard);
        // The close view given to bindView hides the whole wrapper, not just the root.
        close.performClick();
        assertEquals(View.GONE, bound.getVisibility());

        heard.clear();
        TextView other = new TextView(activity);
        other.setText("广告");
        parent.addView(other);
        BaiduNativeAdImpl recycled = new BaiduNativeAdImpl(new NativeResponse(), request);
        recycled.bindView(other, null, null, new ArrayList<View>(), listener);
        // After recycle, the listener must hear nothing, even though the looper is idled and the
        // view is clicked.
        recycled.recycle();
        shadowOf(getMainLooper()).idle();
        other.performClick();
        assertEquals(Collections.emptyList(), heard);
    }
}
