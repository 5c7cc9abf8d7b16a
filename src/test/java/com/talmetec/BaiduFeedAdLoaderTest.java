/*
 * Drives BaiduFeedAdLoader under Robolectric with ad responses queued in BaiduNativeManager, and
 * logs every listener callback as a line of text so that each test compares the exact sequence.
 * load clears the log, queues the ads, runs a load with a floor price and a layout type, and idles
 * the main looper before returning. The tests cover binding for each layout, floor filtering and
 * error codes, and the expose id shared by exposure, exposure failures and clicks.
 */
package com.talmetec;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.client.feedlist.AdView;
import com.talmetec.sdk.core.ad.request.AdLoadParams;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.baidunative.BaiduFeedAdLoader;
import com.talmetec.sdk.view.baidunative.BaiduFeedAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduFeedAdLoaderTest {
    /**
     * Callback log; load clears it, and tests clear it again before steps they want to check on
     * their own.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * The ads from the latest onAdLoaded; a failed load leaves the previous list in place.
     */
    private List<AdView> loaded;
    private Activity activity;

    private final AdListeneable listener = new AdListeneable() {
        public void onAdLoaded(List<AdView> ads, int responseCount) {
            loaded = ads;
            heard.add("loaded " + ads.size() + "/" + responseCount);
        }

        public void onAdError(AdError error, String exposeId) {
            // exposeId is appended only when present, so load errors read e.g. "error 80000 数据为空"
            // while exposure failures end with the id.
            heard.add("error " + error.getCode() + " " + error.getMessage() + (exposeId != null ? " " + exposeId : ""));
        }

        public void onAdExposed(AdView ad, String exposeId) {
            heard.add("exposure " + exposeId);
        }

        public void onAdClicked(AdView ad, String exposeId) {
            heard.add("click " + exposeId);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static NativeResponse ad(String title, int ecpm) {
        NativeResponse r = new NativeResponse();
        r.title = title;
        r.desc = title + "描述";
        r.ecpm = ecpm;
        // Three picture slots by default, enough for the three-image layout; tests shorten this
        // list to check fewer pictures.
        r.multiPicUrls = Arrays.asList(null, null, null);
        return r;
    }

    private BaiduFeedAdLoader load(int layoutType, int floorPrice, NativeResponse... ads) throws Exception {
        heard.clear();
        if (ads.length > 0) {
            BaiduNativeManager.queue(Arrays.asList(ads));
        }
        BaiduFeedAdLoader loader = new BaiduFeedAdLoader();
        loader.load(new AdRequestContext(activity, listener, new AdRequestContext.Config(100, floorPrice)),
                new AdLoadParams("feed", layoutType, "slot", "app"));
        // Idling lets the callbacks waiting on the main looper run before heard is read.
        shadowOf(getMainLooper()).idle();
        return loader;
    }

    private static String text(BaiduFeedAdLoader loader, int id) {
        return ((TextView) loader.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsAndBindsEachLayoutType() throws Exception {
        // Index type-1 pairs each layout type 1..4 with its title view and its count of clickable
        // views; e.g. type 2 shows its title in baidu_native_3img_desc and binds 5 clickable
        // views.
        int[] titles = {R.id.large_title, R.id.baidu_native_3img_desc, R.id.left_title, R.id.right_title};
        int[] clickViews = {3, 5, 4, 4};
        for (int type = 1; type <= 4; type++) {
            BaiduFeedAdLoader loader = load(type, 0, ad("广告" + type, 10));
            assertEquals(Collections.singletonList("loaded 1/1"), heard);
            BaiduFeedAdView view = (BaiduFeedAdView) loaded.get(0);
            assertSame(loader.rootView, view.getView());
            assertEquals("广告" + type, text(loader, titles[type - 1]));
            assertEquals(clickViews[type - 1], view.clickableViews.size());
            // In each of the four types, the container is the first clickable view.
            assertSame(loader.containerView, view.clickableViews.get(0));
        }
        assertEquals("广告3描述", text(load(3, 0, ad("广告3", 10)), R.id.left_desc));

        // Two ads in one load give two views, each bound to its own response in order.
        load(1, 0, ad("甲", 10), ad("乙", 10));
        assertEquals("甲", ((TextView) loaded.get(0).getView().findViewById(R.id.large_title)).getText().toString());
        assertEquals("乙", ((TextView) loaded.get(1).getView().findViewById(R.id.large_title)).getText().toString());

        NativeResponse onePicture = ad("一图", 10);
        onePicture.multiPicUrls = Collections.singletonList(null);
        // Fewer pictures than the layout has slots still loads: one picture for type 2 and none
        // for type 3 both report loaded 1/1.
        load(2, 0, onePicture);
        assertEquals(Collections.singletonList("loaded 1/1"), heard);
        onePicture.multiPicUrls = Collections.emptyList();
        load(3, 0, onePicture);
        assertEquals(Collections.singletonList("loaded 1/1"), heard);

        NativeResponse video = ad("视频", 10);
        video.materialType = NativeResponse.MaterialType.VIDEO;
        load(1, 0, video);
        // A video response binds no clickable views.
        assertEquals(0, ((BaiduFeedAdView) loaded.get(0)).clickableViews.size());
    }

    @Test
    public void skipsAdsBelowTheFloorAndReportsFailures() throws Exception {
        // Floor 50: ecpm 40 is dropped and 60 kept, so 1 of 2 loads; the extras carry 60 as the
        // price and 100, the config's first value, as ECPM.
        BaiduFeedAdLoader loader = load(1, 50, ad("低价", 40), ad("高价", 60));
        assertEquals(Collections.singletonList("loaded 1/2"), heard);
        assertEquals("高价", text(loader, R.id.large_title));
        assertEquals(60, loaded.get(0).getAdExtras().get("ext.PRICE"));
        assertEquals(100, loaded.get(0).getAdExtras().get("ext.ECPM"));

        // 190000 when every ad is below the floor; 80000 for no ad, for a queued failure with its
        // own code, and for an empty list.
        load(1, 50, ad("低价", 40));
        assertEquals(Collections.singletonList("error 190000 价格低于设置的底价!"), heard);

        load(1, 0);
        assertEquals(Collections.singletonList("error 80000 err=0,no ad for slot slot"), heard);

        BaiduNativeManager.queueFailure(3001, "超时");
        load(1, 0);
        assertEquals(Collections.singletonList("error 80000 err=3001,超时"), heard);

        BaiduNativeManager.queue(Collections.<NativeResponse>emptyList());
        load(1, 0);
        assertEquals(Collections.singletonList("error 80000 数据为空"), heard);
    }

    @Test
    public void exposureFailuresAndClicksShareOneExposeId() throws Exception {
        BaiduFeedAdLoader loader = load(1, 0, ad("广告", 10));
        AdView view = loaded.get(0);
        heard.clear();
        activity.setContentView(view.getView());
        view.render();
        shadowOf(getMainLooper()).idle();
        // Each failure code maps to its own message, all tagged with the same expose id as the
        // exposure and the click.
        for (int code : new int[]{1, 3, 4, 6, 9}) {
            ((BaiduFeedAdView) view).response.failExposure(code);
        }
        loader.rootView.findViewById(R.id.large_title).performClick();
        String id = " " + view.getExposeId();
        assertEquals(Arrays.asList("exposure" + id,
                "error 1 广告View不可见或被回收" + id,
                "error 3 广告View可见区域小于整体大小50%" + id,
                "error 4 手机息屏" + id,
                "error 6 广告View过小（长宽不足15px）" + id,
                "error 9 广告曝光失败！" + id,
                "click" + id), heard);

        heard.clear();
        // recycle detaches the ad view from its parent and stops clicks on the container from
        // reaching the listener.
        view.recycle();
        assertNull(loader.rootView.getParent());
        loader.containerView.performClick();
        assertEquals(Collections.emptyList(), heard);
    }
}
