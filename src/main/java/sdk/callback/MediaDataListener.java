/*
 * Callback delivering raw audio and video frames as byte arrays, each with a timestamp and format
 * details.
 */
package sdk.callback;

/**
 * 镜像码流监听
 */

public interface MediaDataListener {
    void onAudioCallback(long pts, int sampleRate, int channels, int bitsPerSample, byte[] data);

    void onVideoCallback(long pts, int width, int height, int format, byte[] data);
}
