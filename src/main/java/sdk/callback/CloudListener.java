/*
 * Callback for cloud messages, each with a numeric type, and for the start and stop of cloud
 * mirroring.
 */
package sdk.callback;

/**
 * 云消息监听
 */

public interface CloudListener {
    void onCloudMessage(long messageType, String message);

    /**
     * isSuccess reports the outcome; the strings carry the session details.
     */
    void onCloudMirrorStart(boolean isSuccess, String url, String sessionId, String userId, String roomId, String extra);

    void onCloudMirrorStop();
}
