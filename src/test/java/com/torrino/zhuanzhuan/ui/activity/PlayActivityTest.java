/*
 * Drives the play screen for video 1 through playback controls, episode switching, clarity and
 * speed panels, fullscreen and lock, share, picture-in-picture, screenshot, error retry, the
 * mobile-network prompt, collecting, caching and casting. Playback state is read from the
 * PlayManager instance. Each test starts on Wi-Fi through the shadowed ConnectivityManager and
 * builds the activity with start or open, where open also waits for playback. close destroys only
 * the current controller, so a test that rebuilds must destroy the old one first.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.widget.HDPlayer;
import com.vpapps.biu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.video.play.manager.PlayManager;
import backend.BackendServer;
import e.o.d.c.a_2;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    public ActivityController<PlayActivity> controller;
    public PlayActivity activity;
    public HDPlayer player;
    /**
     * Read for playing state, position, duration, speed, play URL and episodes.
     */
    public PlayManager manager = PlayManager.getInstance();

    @Before
    public void wifi() {
        // Wi-Fi first, so playback starts without the mobile-network prompt that the error test
        // brings up by switching to mobile.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void playsEpisodeOneAndItsControlsAct() {
        open();
        // The title joins the name and episode with two spaces; episode 1 of 3 is current.
        assertEquals("星际迷航  第1集", player.title.getText().toString());
        assertEquals("标清", player.tvClarity.getText().toString());
        assertEquals(3, activity.movieCountAdapter.getItemCount());
        assertEquals(1, activity.movieCountAdapter.currentItem.getJu_id());

        // The first tap pauses. The seek is wrapped in start and stop tracking calls as a drag
        // would be. Progress 50 landing at half the duration implies a 0 to 100 scale.
        click(player.start);
        assertFalse(manager.isPlaying());
        assertTrue(player.start.isSelected());
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(player.seekBar);
        player.seekBar.setProgress(50);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        assertEquals(manager.getDuration() / 2, manager.getCurrentPosition());
        click(player.start);
        assertTrue(manager.isPlaying());

        // Next episode updates the title and current item at once, while playback resumes
        // asynchronously.
        click(findView(R.id.iv_next));
        assertEquals("星际迷航  第2集", player.title.getText().toString());
        assertEquals(2, activity.movieCountAdapter.currentItem.getJu_id());
        await(manager::isPlaying);

        // Opening clarity hides the main controls, and row 1 picks the second clarity.
        click(player.tvClarity);
        assertEquals(View.VISIBLE, player.platControlClarity.getVisibility());
        assertEquals(View.GONE, player.rlControll.getVisibility());
        clickRow(player.platControlClarity.rvList, 1);
        assertEquals("高清", player.tvClarity.getText().toString());

        // Opening speed closes the clarity panel. Row 1 is 0.75x, and picking it closes the panel.
        click(player.tvMultiple);
        assertEquals(View.GONE, player.platControlClarity.getVisibility());
        clickRow(player.platMultiple.rvList, 1);
        assertEquals(0.75f, manager.getSpeed(), 0);
        assertEquals("0.75X", player.tvMultiple.getText().toString());
        assertEquals(View.GONE, player.platMultiple.getVisibility());

        // The button only requests landscape; the layout switch follows the configuration change
        // that rotate delivers.
        click(player.fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, activity.llContent.getVisibility());
        assertEquals(View.VISIBLE, player.llHorizontal2.getVisibility());
        assertEquals("星际迷航  第2集", player.tvTitle.getText().toString());
        // While locked, a tap must not bring the controls back even after 400 ms. After unlocking
        // they show, and a tap hides them within the await.
        click(player.platLock.ivLock);
        assertEquals(View.GONE, player.rlControll.getVisibility());
        tap(player);
        sleep(400);
        assertEquals(View.GONE, player.rlControll.getVisibility());
        click(player.platLock.ivLock);
        assertEquals(View.VISIBLE, player.rlControll.getVisibility());
        tap(player);
        await(() -> player.rlControll.getVisibility() == View.GONE);

        // Share goes through a chooser, so the text is read from its EXTRA_INTENT: the name, a
        // space, then the play URL.
        click(player.iv_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("星际迷航 " + manager.getPlayUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        click(player.ivXiaochuang);
        // The screenshot toast is matched by prefix only.
        assertTrue(activity.isInPictureInPictureMode());
        click(player.iv_screen_shot);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("截图已保存"));
        click(findView(R.id.iv_more));
        assertEquals(View.VISIBLE, player.platControlMore.getVisibility());
        // Back from fullscreen requests portrait; after rotating, the more panel is closed.
        click(player.back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, player.platControlMore.getVisibility());
    }

    @Test
    public void errorRetriesAndMobileNetworkAsks() {
        open();
        // Stopping the server makes the next episode fail. Restarting on the same port keeps the
        // stored base URL valid, so retry can succeed.
        int port = backend.server.getPort();
        backend.server.stop();
        manager.playNext();
        await(() -> player.platError.getVisibility() == View.VISIBLE);
        assertFalse(manager.isPlaying());
        // Replacing backend.server lets the rule's after stop the new instance.
        backend.server = BackendServer.start(port);
        click(findView(R.id.tv_retry));
        await(manager::isPlaying);
        assertEquals(View.GONE, player.platError.getVisibility());
        // Destroyed here because start replaces the controller that close would destroy.
        controller.destroy();

        // On mobile the prompt appears, and 2 s of simulated time still leave playback paused
        // until continue is tapped.
        network(ConnectivityManager.TYPE_MOBILE);
        start();
        await(() -> player.platPermission.getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(manager.isPlaying());
        click(findView(R.id.tv_continue));
        await(manager::isPlaying);
        assertEquals(View.GONE, player.platPermission.getVisibility());
    }

    @Test
    public void collectsAndUncollects() {
        backend.login();
        open();
        // Collecting flips the label and puts id 1 first in the server's myCollect result;
        // uncollecting empties it.
        assertEquals("收藏", player.platControlMore.itemCollected.tvText.getText().toString());
        click(player.platControlMore.itemCollected);
        await(() -> activity.video.isCollected());
        assertEquals("取消收藏", player.platControlMore.itemCollected.tvText.getText().toString());
        assertEquals(1, backend.api().myCollect(1, 10).blockingFirst().getData().getList().get(0).getUlog_rid());
        click(player.platControlMore.itemCollected);
        await(() -> !activity.video.isCollected());
        assertEquals("收藏", player.platControlMore.itemCollected.tvText.getText().toString());
        assertTrue(backend.api().myCollect(1, 10).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void cachesAnEpisodeShowsItsMarkAndPlaysItLocally() {
        backend.login();
        open();
        // Caching on mobile is refused with a prompt. On Wi-Fi it completes, and only episode 1's
        // row shows the download mark.
        network(ConnectivityManager.TYPE_MOBILE);
        click(player.platControlMore.itemCache);
        assertEquals("当前为移动网络，请在设置中允许非WiFi缓存", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_WIFI);
        click(player.platControlMore.itemCache);
        await(() -> "缓存完成".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView strip = activity.rvEpisodes;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download).getVisibility());
        assertEquals(View.INVISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download).getVisibility());

        clickRow(strip, 1);
        assertEquals(View.VISIBLE, player.platControlMore.itemCache.getVisibility());
        // With the server stopped, the cached episode still plays and its cache item is hidden.
        backend.server.stop();
        clickRow(strip, 0);
        assertEquals(View.INVISIBLE, player.platControlMore.itemCache.getVisibility());
        await(manager::isPlaying);
        // Casting the cached episode gives the device a URL ending in that episode's server media
        // path.
        click(player.ivTv);
        clickRow(player.platTv.rvList, 0);
        await(() -> player.platTvPlaceHolder.getVisibility() == View.VISIBLE);
        assertTrue(player.platTv.baseQuickAdapter.getItem(0).device.url.endsWith("/media/1/1/1/sd.mp4"));

        // After clearing downloads in settings, a_2.j().n on the first episode must be false.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_clear_download));
        assertEquals("已清除缓存的视频", ShadowToast.getTextOfLatestToast());
        assertFalse(a_2.j().n(manager.getEpisodes().get(0)));
    }

    @Test
    public void castsAndCancels() {
        open();
        // Picking device row 0 shows the placeholder with its name, closes the list and pauses
        // local playback; cancelling resumes it.
        click(player.ivTv);
        assertEquals(View.VISIBLE, player.platTv.getVisibility());
        clickRow(player.platTv.rvList, 0);
        await(() -> player.platTvPlaceHolder.getVisibility() == View.VISIBLE);
        assertEquals("客厅的电视", player.platTvPlaceHolder.tvTvName.getText().toString());
        assertEquals(View.GONE, player.platTv.getVisibility());
        assertFalse(manager.isPlaying());
        click(findViewIn(player.platTvPlaceHolder, R.id.tv_cancel_tv));
        assertEquals(View.GONE, player.platTvPlaceHolder.getVisibility());
        await(manager::isPlaying);
    }

    public void open() {
        start();
        await(manager::isPlaying);
    }

    /**
     * Builds the activity for video 1 without waiting for playback, so the error test can catch
     * the mobile prompt first.
     */
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("vod_id", 1);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        player = activity.hdPlayer;
    }

    public View findView(int id) {
        return findViewIn(player, id);
    }

    public static View findViewIn(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Replaces the active network with a connected one of the given type.
     */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Idles 100 ms so the list lays out. An unattached position gives a null holder and the click
     * throws.
     */
    public static void clickRow(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Idles after the click, so ButterKnife's debouncing lets the next one through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits in real time, then runs whatever main-thread work is due.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Copies the live configuration so only the orientation differs, then delivers it through the
     * controller.
     */
    public void rotate(int orientation) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
    }

    /**
     * A down and an up at (50, 50), 50 ms apart, dispatched as touch events so the player's own
     * touch handling receives them.
     */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }
}
