// Stand-in for the Aliyun player engine's IPlayer (com.aliyun.player.IPlayer): its scale modes and
// the listeners AliPlayer reports to.
package com.aliyun.player;

import android.graphics.Bitmap;

public interface IPlayer {
    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int code, String msg);
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bm, int width, int height);
    }
}
