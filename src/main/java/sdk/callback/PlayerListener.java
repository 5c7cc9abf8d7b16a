/*
 * Callback for player lifecycle events, where every method receives the PlayerInfo of the player
 * concerned and several also pass integer state or error codes.
 */
package sdk.callback;

import sdk.bean.PlayerInfo;

public interface PlayerListener {
    void onPause(PlayerInfo playerInfo);

    void onStop(PlayerInfo playerInfo);

    void onSeekComplete(PlayerInfo playerInfo, int errorType);

    void onCompletion(PlayerInfo playerInfo, int playState);

    void onStart(PlayerInfo playerInfo);

    void onLoading(PlayerInfo playerInfo);

    void onError(PlayerInfo playerInfo, int errorCode, int playState);

    void onInfo(PlayerInfo playerInfo, int infoCode, int playState);

    void onMessage(PlayerInfo playerInfo, int playState, String message);

    /**
     * Reports playback progress as a position together with a size, both as long values.
     */
    void onPositionUpdate(PlayerInfo playerInfo, long pos, long size);

    void onVolumeChanged(PlayerInfo playerInfo, float volume);
}
