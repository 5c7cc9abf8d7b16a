// Stand-in for the Baidu ads SDK's feed ad manager (com.baidu.mobads.sdk.api.BaiduNativeManager), an ad
// service: each loadFeedAd takes the oldest answer a test queued (queue / queueFailure) and answers
// "no ad" when none is queued, later on the main thread. Requests without an app id fail.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.List;

public class BaiduNativeManager {
    private static final ArrayDeque<Object[]> answers = new ArrayDeque<>();

    private final String slotId;
    private String appSid;

    public BaiduNativeManager(Context context, String slotId) {
        this.slotId = slotId;
    }

    public static void queue(List<NativeResponse> responses) {
        answers.add(new Object[]{responses});
    }

    public static void queueFailure(int code, String msg) {
        answers.add(new Object[]{code, msg});
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    @SuppressWarnings("unchecked")
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        final Object[] answer = appSid == null ? new Object[]{1, "no app id"} : answers.poll();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onNoAd(0, "no ad for slot " + slotId);
                } else if (answer.length == 1) {
                    listener.onNativeLoad((List<NativeResponse>) answer[0]);
                } else {
                    listener.onNativeFail((Integer) answer[0], (String) answer[1]);
                }
            }
        });
    }

    public interface FeedAdListener {
        void onNativeFail(int code, String msg);

        void onNativeLoad(List<NativeResponse> responses);

        void onVideoDownloadSuccess();

        void onNoAd(int code, String msg);

        void onLpClosed();

        void onVideoDownloadFailed();
    }
}
