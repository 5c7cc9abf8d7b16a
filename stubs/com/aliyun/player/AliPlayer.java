// Stand-in for the Aliyun player engine (com.aliyun.player.AliPlayer), a renderer that decodes and
// draws nothing. start() first loads the source: a local file must exist, a URL must answer 2xx
// (its first bytes are read, reporting loading progress); otherwise it reports an error, and
// start() loads again. Once loaded it keeps time on the main thread's clock: the position advances
// at the set speed while started, and completion is reported when it reaches the duration.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AliPlayer implements IPlayer {
    /** Every source lasts this long: nothing is decoded that would tell its real length. */
    public static final long DURATION = 10 * 60 * 1000;
    private static final int BUFFER_BYTES = 64 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean loading;
    private boolean loaded;
    private boolean startRequested;
    private boolean playing;
    private int loadId;
    private long position;
    private long startedAt;
    private float speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSnapShotListener onSnapShotListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = DURATION;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    /**
     * The holder is ignored and not kept, unlike the Aliyun player, which draws the decoded frames
     * onto the surface it is given here.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setDataSource(String url) {
        stop();
        this.url = url;
    }

    public void start() {
        startRequested = true;
        if (!loaded) {
            if (!loading) {
                load();
            }
            return;
        }
        if (playing) {
            return;
        }
        if (position >= DURATION) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        startRequested = false;
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        loadId++;
        loading = false;
        loaded = false;
        startRequested = false;
        playing = false;
        position = 0;
        handler.removeCallbacks(completion);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return loaded ? DURATION : 0;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(DURATION, ms));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        if (playing) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
        onSnapShotListener = listener;
    }

    /** Reports a blank 640x360 frame: nothing is decoded that could be drawn. */
    public void snapshot() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSnapShotListener != null) {
                    onSnapShotListener.onSnapShot(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888), 640, 360);
                }
            }
        });
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) ((DURATION - position) / speed));
    }

    private void load() {
        loading = true;
        final int id = ++loadId;
        final String source = url;
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingBegin();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                int code = -1;
                try {
                    if (source == null || source.isEmpty()) {
                        error = "没有播放地址";
                    } else if (!source.startsWith("http")) {
                        if (!new File(source).isFile()) {
                            error = "文件不存在";
                        }
                    } else {
                        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                        code = connection.getResponseCode();
                        if (code / 100 != 2) {
                            error = "播放地址无法访问";
                        } else {
                            readStart(id, connection);
                        }
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    error = "网络错误";
                }
                final String message = error;
                final int errorCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != loadId) {
                            return;
                        }
                        loading = false;
                        if (onLoadingStatusListener != null) {
                            onLoadingStatusListener.onLoadingEnd();
                        }
                        if (message != null) {
                            startRequested = false;
                            if (onErrorListener != null) {
                                onErrorListener.onError(errorCode, message);
                            }
                            return;
                        }
                        loaded = true;
                        if (startRequested) {
                            start();
                        }
                    }
                });
            }
        }).start();
    }

    private void readStart(final int id, HttpURLConnection connection) throws IOException {
        long length = connection.getContentLengthLong();
        final long wanted = length > 0 ? Math.min(length, BUFFER_BYTES) : BUFFER_BYTES;
        long begin = System.nanoTime();
        byte[] buffer = new byte[8192];
        long read = 0;
        try (InputStream in = connection.getInputStream()) {
            int n;
            while (read < wanted && (n = in.read(buffer)) != -1) {
                read += n;
                final int percent = (int) (Math.min(read, wanted) * 100 / wanted);
                final float kbps = read / 1024f / Math.max(1, System.nanoTime() - begin) * 1e9f;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id == loadId && onLoadingStatusListener != null) {
                            onLoadingStatusListener.onLoadingProgress(percent, kbps);
                        }
                    }
                });
            }
        }
    }
}
