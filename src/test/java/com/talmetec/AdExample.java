/*
 * Builds one ad response, queues it with BaiduNativeManager, then runs a feed load whose listener
 * puts the first loaded ad's view into the activity and renders it. Idling the main looper lets
 * the waiting callbacks run before the title is clicked, and every callback only prints what it
 * hears.
 */
package com.talmetec;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.client.feedlist.AdView;
import com.talmetec.sdk.core.ad.request.AdLoadParams;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.baidunative.BaiduFeedAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Loads feed ads with layout type 1 for an activity, shows the first, clicks it and prints what the listener hears. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void loadFeedAds() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeResponse served = new NativeResponse();
        served.title = "示例广告";
        served.brandName = "示例品牌";
        // An ecpm of 120 clears the floor price of 50 given in the config below, so the ad is
        // delivered and not reported as below the floor.
        served.ecpm = 120;
        BaiduNativeManager.queue(Collections.singletonList(served));

        AdListeneable listener = new AdListeneable() {
            @Override
            public void onAdLoaded(List<AdView> ads, int responseCount) {
                System.out.println("loaded " + ads.size() + " of " + responseCount + " ads");
                activity.setContentView(ads.get(0).getView());
                ads.get(0).render();
            }

            @Override
            public void onAdError(AdError error, String exposeId) {
                System.out.println("error " + error + " expose_id=" + exposeId);
            }

            @Override
            public void onAdExposed(AdView ad, String exposeId) {
                System.out.println("exposure " + ad.getAdExtras() + " expose_id=" + exposeId);
            }

            @Override
            public void onAdClicked(AdView ad, String exposeId) {
                System.out.println("click expose_id=" + exposeId);
            }
        };
        // Layout type 1 is the layout whose title view is large_title, the view clicked at the
        // end.
        new BaiduFeedAdLoader().load(new AdRequestContext(activity, listener, new AdRequestContext.Config(100, 50)),
                new AdLoadParams("feed-home", 1, "slot-1", "app-1"));
        // Runs the tasks waiting on the main looper, so onAdLoaded has set the content view before
        // the click.
        shadowOf(getMainLooper()).idle();
        // For layout type 1 this click reaches onAdClicked, which prints the expose id.
        activity.findViewById(R.id.large_title).performClick();
    }
}
