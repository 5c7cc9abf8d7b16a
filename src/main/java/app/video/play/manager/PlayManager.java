package app.video.play.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.leibown.base.manager.ActivityStackManager;
import com.leibown.base.utils.Utils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.torrino.zhuanzhuan.entity.PlayerBean;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.ykbjson.lib.screening.DLNAPlayer;

import e.o.d.c.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The one player: the playing video with its selected source, episode and clarity, the engine
 * that plays it, the volume, the screen orientation and the cast. The player's views follow it
 * through PlayCallback.
 */
public class PlayManager {
    /**
     * Created eagerly: every screen shares this one engine and its selection.
     */
    private static final PlayManager instance = new PlayManager();

    /**
     * Never iterated directly: callbacks() hands out a copy, so a callback may add or remove
     * itself while being notified.
     */
    private final List<PlayCallback> callbacks = new ArrayList<>();
    private final AliPlayer player = new AliPlayer();
    /**
     * Main looper, so progressTask and its callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEntity video;
    private int sourceIndex;
    private int episodeIndex;
    private int clarityIndex;
    private boolean mobilePlayAllowed;
    private DLNAPlayer castPlayer;
    private IPlayer.OnCompletionListener onCompletionListener;

    /**
     * Reschedules itself every second, paused or not, until play() or release() removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying()) {
                // Long arithmetic, multiplied before dividing: 30000 ms of 120000 ms gives 3000000
                // / 120000 = 25.
                int progress = (int) (player.getCurrentPosition() * 100 / player.getDuration());
                for (PlayCallback callback : callbacks()) {
                    callback.onProgressChanged(progress);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private PlayManager() {
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Auto-next comes first; the outside listener hears only when auto-next is off or
                // this was the last episode.
                if (SettingConfigsUtils.isAutoNext() && playNext()) {
                    return;
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
    }

    public static PlayManager getInstance() {
        return instance;
    }

    public void addCallback(PlayCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(PlayCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Plays the video's first source, episode and clarity.
     */
    public void play(VideoEntity video) {
        // sourceIndex is set by selectSource(0).
        this.video = video;
        // Reset before selectSource so its kept-index rule starts from the first episode and
        // clarity.
        episodeIndex = 0;
        clarityIndex = 0;
        // Removed before posting, so repeated play() calls keep a single progress loop.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        selectSource(0);
    }

    /**
     * Stops playback and forgets the video, its listeners, the cast and the permission to play on
     * a mobile network; for when the player's screen goes.
     */
    public void release() {
        player.stop();
        player.setSpeed(1f);
        player.setOnLoadingStatusListener(null);
        player.setOnErrorListener(null);
        onCompletionListener = null;
        handler.removeCallbacks(progressTask);
        video = null;
        castPlayer = null;
        mobilePlayAllowed = false;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        player.setDisplay(surfaceView.getHolder());
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        player.setOnLoadingStatusListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    /** The engine's picture of the current frame arrives at listener. */
    public void snapshot(IPlayer.OnSnapShotListener listener) {
        player.setOnSnapShotListener(listener);
        player.snapshot();
    }

    /**
     * Told when an episode ends and no next one follows it.
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * Keeps the episode index when the new source has that many episodes.
     */
    public void selectSource(int pos) {
        // pos must index video's sources, and video must be set; getEpisodes() reads both.
        sourceIndex = pos;
        for (PlayCallback callback : callbacks()) {
            callback.onSourceChanged(video.getSources(), pos);
        }
        for (PlayCallback callback : callbacks()) {
            callback.onEpisodesChanged(getEpisodes());
        }
        // Out of range falls back to 0: episode 5 selected, new source with 3 episodes, plays
        // episode 0.
        selectEpisode(episodeIndex < getEpisodes().size() ? episodeIndex : 0);
    }

    /**
     * Keeps the clarity index when the new episode has that many clarities.
     */
    public void selectEpisode(int index) {
        episodeIndex = index;
        // index must be within the current source's episodes.
        EpisodesEntity episode = getEpisodes().get(index);
        for (PlayCallback callback : callbacks()) {
            callback.onEpisodeChanged(index);
        }
        for (PlayCallback callback : callbacks()) {
            callback.onEpisodeChanged(episode);
        }
        // Same fallback as selectSource: a clarity index past the new episode's list becomes 0.
        selectClarity(clarityIndex < episode.getClarities().size() ? clarityIndex : 0);
    }

    public void selectClarity(int pos) {
        clarityIndex = pos;
        for (PlayCallback callback : callbacks()) {
            callback.onClarityChanged(getEpisodes().get(episodeIndex).getClarities(), pos);
        }
        // A non-null path from a_2 replaces the clarity's URL.
        String path = a_2.j().getPath(getEpisodes().get(episodeIndex));
        // The data source is set even when canPlay() is false; allowMobilePlay() starts it later.
        player.setDataSource(path != null ? path : getPlayUrl());
        if (canPlay()) {
            player.start();
            if (castPlayer != null) {
                // While casting, the engine holds the new episode but nothing plays locally.
                player.pause();
            }
        }
        // Sent even when canPlay() kept the player from starting.
        for (PlayCallback callback : callbacks()) {
            callback.onPlay();
        }
    }

    /**
     * @return false on the last episode
     */
    public boolean playNext() {
        // Bounded by the current source's episode count.
        if (episodeIndex + 1 >= getEpisodes().size()) {
            return false;
        }
        selectEpisode(episodeIndex + 1);
        return true;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * The selected source's episodes, or null before play.
     */
    public List<EpisodesEntity> getEpisodes() {
        // selectSource, selectEpisode and selectClarity call this without a null check, so they
        // need play() first.
        if (video == null) {
            return null;
        }
        PlayerBean source = video.getSources().get(sourceIndex);
        return source.getEpisodes();
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public int getClarityIndex() {
        return clarityIndex;
    }

    /**
     * The selected clarity's URL, cached or not.
     */
    public String getPlayUrl() {
        if (video == null) {
            return null;
        }
        // Uses the current source, episode and clarity indexes together.
        MovieSourceEntity clarity = getEpisodes().get(episodeIndex).getClarities().get(clarityIndex);
        return clarity.getUrl();
    }

    /**
     * Plays again after a pause, a completion or an error.
     */
    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public float getSpeed() {
        return player.getSpeed();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public IPlayer.ScaleMode getScaleMode() {
        return player.getScaleMode();
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        player.setScaleMode(scaleMode);
    }

    public int getMaxVolume() {
        return getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getVolume() {
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        // volume runs from 0 to getMaxVolume(); flag 0 shows no system volume UI.
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        for (PlayCallback callback : callbacks()) {
            callback.onVolumeChanged(volume);
        }
    }

    /**
     * Turns the top activity between portrait and landscape.
     */
    public void toggleScreen() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // Any orientation other than landscape, unspecified included, becomes landscape.
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * False on a mobile network while the "play without Wi-Fi" setting is off, until
     * allowMobilePlay().
     */
    public boolean canPlay() {
        // Any one of the three lets playback start.
        return !isMobileNetwork() || mobilePlayAllowed || SettingConfigsUtils.isNoWifiAutoPlay();
    }

    public boolean isMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // With no active network this is false, so canPlay() holds offline.
        return network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The user allows playing on a mobile network: playback starts.
     */
    public void allowMobilePlay() {
        mobilePlayAllowed = true;
        // While casting, the local player stays paused; the permission still counts for later.
        if (castPlayer == null) {
            player.start();
        }
    }

    /**
     * Playback moves to the device: the local player pauses.
     */
    public void startCast(String deviceName, DLNAPlayer dlnaPlayer) {
        castPlayer = dlnaPlayer;
        player.pause();
        for (PlayCallback callback : callbacks()) {
            callback.onCastStart(deviceName, dlnaPlayer);
        }
    }

    /**
     * Stops the media on the device and plays on here.
     */
    public void stopCast() {
        // Null when no cast runs; the views still get onStop.
        if (castPlayer != null) {
            castPlayer.s();
            castPlayer = null;
        }
        for (PlayCallback callback : callbacks()) {
            callback.onStop();
        }
        // Resuming here follows the same mobile-network rule as selectClarity.
        if (canPlay()) {
            player.start();
        }
    }

    private AudioManager getAudioManager() {
        return (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private List<PlayCallback> callbacks() {
        // A snapshot, so a callback may add or remove itself during a loop.
        return new ArrayList<>(callbacks);
    }
}
