/*
 * PlayManager calls these empty hooks on every registered callback. Selecting a source runs
 * onSourceChanged, onEpisodesChanged, both onEpisodeChanged forms, onClarityChanged and then
 * onPlay, even when playback waits for mobile-network permission. onProgressChanged arrives about
 * once a second while the engine plays.
 */
package app.video.play.manager;

import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.torrino.zhuanzhuan.entity.PlayerBean;
import com.ykbjson.lib.screening.DLNAPlayer;

import java.util.List;

/**
 * What PlayManager tells the player's views; each overrides the events it shows.
 */
public abstract class PlayCallback {
    public void onClarityChanged(List<MovieSourceEntity> clarities, int selectPosition) {
    }

    public void onEpisodesChanged(List<EpisodesEntity> episodes) {
    }

    public void onEpisodeChanged(int selectPosition) {
    }

    /**
     * Called right after the index form for the same change, with that episode's entity.
     */
    public void onEpisodeChanged(EpisodesEntity episode) {
    }

    public void onSourceChanged(List<PlayerBean> sources, int selectPosition) {
    }

    public void onVolumeChanged(int volume) {
    }

    public void onPlay() {
    }

    public void onStop() {
    }

    public void onCastStart(String deviceName, DLNAPlayer dlnaPlayer) {
    }

    /** progress is the played percent. */
    public void onProgressChanged(int progress) {
    }
}
