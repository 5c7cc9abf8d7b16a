/*
 * Mounts each player panel into a bare FrameLayout inside a plain AppCompatActivity and drives it
 * against the shared PlayManager singleton, checking both the panel's views and the manager's
 * state. setUp adds the activity to ActivityStackManager and loads video 1's detail synchronously.
 * add() records one teardown action per panel; tearDown runs them, then releases the manager and
 * removes the activity from the stack. Rows are read through row(), which forces a fixed layout,
 * and seek bars are moved by key events so the change counts as a user change.
 */
package com.torrino.zhuanzhuan.widget;

import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.leibown.base.manager.ActivityStackManager;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.ui.activity.LoginActivity;
import com.torrino.zhuanzhuan.ui.adapter.MovieCountAdapter;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.torrino.zhuanzhuan.widget.barrage.BarrageView;
import com.vpapps.biu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.common.event.CacheEvent;
import app.core.common.event.CollectEvent;
import app.core.common.event.CollectStateEvent;
import app.video.play.manager.PlayManager;
import e.t.a.a.k.a_2;

/**
 * The player's panels against PlayManager playing video 1 of the backend stand-in (sources of 3
 * and 2 episodes, clarities 标清 sd and 高清 hd).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPanelsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A process-wide singleton, so playback state would carry into the next test unless tearDown
     * releases it.
     */
    private final PlayManager manager = PlayManager.getInstance();
    /**
     * Run in the order they were added, including the EventBus unregistration that one test adds.
     */
    private final List<Runnable> destroys = new ArrayList<>();
    /**
     * Filled by onEvent while this instance is registered; the Object parameter makes it receive
     * every event type posted on the default bus, in posting order.
     */
    private final List<Object> events = new ArrayList<>();
    private AppCompatActivity activity;
    private FrameLayout root;
    private VideoEntity video;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityStackManager.getInstance().add(activity);
        root = new FrameLayout(activity);
        activity.setContentView(root);
        SettingConfigsUtils.setNoWifiAutoPlay(true);
        // Fetched synchronously so every test starts with the full entity, including its sources
        // and episodes.
        video = backend.api().getMovieDetail(1).blockingFirst().getData();
    }

    @After
    public void tearDown() {
        for (Runnable destroy : destroys) {
            destroy.run();
        }
        manager.release();
        e.o.d.c.a_2.j().clear();
        ActivityStackManager.getInstance().remove(activity);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private <T extends View> T add(T view, Runnable destroy) {
        root.addView(view);
        destroys.add(destroy);
        return view;
    }

    /**
     * Idles first so pending adapter updates apply, then forces a 1000×2000 measure and layout;
     * without a layout pass, RecyclerView has no view holders and the lookup returns null.
     */
    private View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the key increment to the distance to the target and sends one right-arrow press, so
     * progress lands exactly on the target through SeekBar's key handling, which reports the
     * change as fromUser; going from 3 to 6, for example, uses an increment of 3.
     */
    private static void userSets(SeekBar bar, int progress) {
        bar.setKeyProgressIncrement(progress - bar.getProgress());
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void clarityAndSourcePickAndHighlight() {
        PlayControlClarityView clarity = new PlayControlClarityView(activity);
        add(clarity, clarity::destroy);
        PlaySourceView source = new PlaySourceView(activity);
        add(source, source::destroy);
        manager.play(video);

        // The chosen clarity row is drawn in #ff6062 and the others in #EEEEEE, and the first
        // clarity is chosen on play.
        assertEquals(Color.parseColor("#ff6062"), color(row(clarity.rvList, 0), R.id.tv_title));
        assertEquals(Color.parseColor("#EEEEEE"), color(row(clarity.rvList, 1), R.id.tv_title));
        // URLs end in /media/video/source/episode/clarity.mp4, as the later checks show, so a
        // clarity pick changes only the last part.
        assertTrue(manager.getPlayUrl().endsWith("/media/1/1/1/sd.mp4"));
        click(row(clarity.rvList, 1));
        assertTrue(manager.getPlayUrl().endsWith("/media/1/1/1/hd.mp4"));
        assertEquals(Color.parseColor("#ff6062"), color(row(clarity.rvList, 1), R.id.tv_title));
        assertEquals(Color.parseColor("#EEEEEE"), color(row(clarity.rvList, 0), R.id.tv_title));

        // Switching source keeps the hd clarity picked earlier and starts at that source's first
        // episode, and the episode list becomes its two entries.
        assertTrue(row(source.rvList, 0).isSelected());
        click(row(source.rvList, 1));
        assertTrue(row(source.rvList, 1).isSelected());
        assertFalse(row(source.rvList, 0).isSelected());
        assertEquals(2, manager.getEpisodes().size());
        assertTrue(manager.getPlayUrl().endsWith("/media/1/2/1/hd.mp4"));
    }

    @Test
    public void episodesPickByJuIdInReversedOrder() {
        PlayControlEpisodesView episodes = new PlayControlEpisodesView(activity);
        add(episodes, episodes::destroy);
        manager.play(video);
        assertEquals(View.VISIBLE, row(episodes.rvList, 0).findViewById(R.id.iv_playing).getVisibility());

        // Reversing sets the button to the forward-order label and puts ju_id 3 first, so clicking
        // row 0 selects index 2 in the manager's order: picks go by episode, not by row.
        click(episodes.tvReverse);
        assertEquals("正序", episodes.tvReverse.getText().toString());
        assertEquals(3, episodes.baseQuickAdapter.getItem(0).getJu_id());
        click(row(episodes.rvList, 0));
        assertEquals(2, manager.getEpisodeIndex());
        assertTrue(manager.getPlayUrl().endsWith("/media/1/1/3/sd.mp4"));
        assertEquals(View.VISIBLE, row(episodes.rvList, 0).findViewById(R.id.iv_playing).getVisibility());
        // The playing row hides its count and shows the marker; the old episode, now at row 2,
        // loses its marker.
        assertEquals(View.GONE, row(episodes.rvList, 0).findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, row(episodes.rvList, 2).findViewById(R.id.iv_playing).getVisibility());
    }

    @Test
    public void morePanelVolumeBrightnessScaleAndEventsBehindTheLoginGate() {
        PlayControlMoreView more = new PlayControlMoreView(activity);
        add(more, more::destroy);
        EventBus.getDefault().register(this);
        destroys.add(() -> EventBus.getDefault().unregister(this));

        // The seek bar follows the manager's volume, and each add or less press moves it by one.
        manager.setVolume(5);
        assertEquals(5, more.voiceProgress.getProgress());
        click(more.findViewById(R.id.iv_voice_add));
        assertEquals(6, manager.getVolume());
        click(more.findViewById(R.id.iv_voice_less));
        click(more.findViewById(R.id.iv_voice_less));
        assertEquals(4, manager.getVolume());
        userSets(more.voiceProgress, 6);
        assertEquals(6, manager.getVolume());
        int light = more.lightProgress.getProgress();
        click(more.findViewById(R.id.iv_light_add));
        // The light buttons move by the bar's key increment, and the window brightness is progress
        // / 255; pressing less returns exactly to the starting value.
        assertEquals(light + more.lightProgress.getKeyProgressIncrement(), more.lightProgress.getProgress());
        assertEquals(more.lightProgress.getProgress() / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
        click(more.findViewById(R.id.iv_light_less));
        assertEquals(light / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);

        // Each scale option selects one child of llContainer; tv_scale_3 is child 2 and gives
        // SCALE_TO_FILL, deselecting child 0.
        click(more.findViewById(R.id.tv_scale_3));
        assertEquals(IPlayer.ScaleMode.SCALE_TO_FILL, manager.getScaleMode());
        assertTrue(more.llContainer.getChildAt(2).isSelected());
        assertFalse(more.llContainer.getChildAt(0).isSelected());
        click(more.findViewById(R.id.tv_scale_1));
        assertTrue(more.llContainer.getChildAt(0).isSelected());

        // Logged out, collect and cache post no event and start LoginActivity instead, which is
        // read from the application's recorded starts.
        click(more.itemCollected);
        click(more.itemCache);
        assertTrue(events.isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // After login, collect posts a CollectEvent at index 0. The CollectStateEvent posted next
        // is also received here at index 1, so the cache click's CacheEvent lands at index 2, and
        // that click also hides the panel.
        backend.login();
        click(more.itemCollected);
        assertTrue(events.get(0) instanceof CollectEvent);
        EventBus.getDefault().post(new CollectStateEvent(true));
        assertTrue(more.itemCollected.isSelected());
        assertEquals("取消收藏", more.itemCollected.tvText.getText().toString());
        click(more.itemCache);
        assertTrue(events.get(2) instanceof CacheEvent);
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void barrageSettingsKeptAndReported() {
        // Stored size 3 shows as 12 and stored alpha 0.5 as 50%, so the size label is the bar
        // value plus 9 and alpha is a percentage.
        SPUtils.getInstance().put("KEY_BARRAGE_SIZE", 3);
        SPUtils.getInstance().put("KEY_BARRAGE_ALPHA", 0.5f);
        PlayBarrageSettingView setting = new PlayBarrageSettingView(activity);
        add(setting, () -> { });
        assertEquals("12", setting.tvSize.getText().toString());
        assertEquals("50%", setting.tvAlpha.getText().toString());
        assertEquals("不重叠", setting.tvDisplay.getText().toString());

        List<Object> reported = new ArrayList<>();
        setting.setOnBarrageSettingChanged(new PlayBarrageSettingView.BarrageSettingListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                reported.add(alpha);
            }

            @Override
            public void onSpeedChanged(int progress) {
                reported.add("speed" + progress);
            }

            @Override
            public void onSizeChanged(int progress) {
                reported.add(progress);
            }

            @Override
            public void onDisplayChanged(int progress) {
                reported.add("display" + progress);
            }
        });
        userSets(setting.sizeSeekbar, 4);
        userSets(setting.alphaSeekbar, 55);
        userSets(setting.speedSeekbar, 3);
        // Moving the size bar to 4 reports and shows 13 but stores 4; alpha 55 is reported and
        // stored as 0.55, and speed 3 is reported raw.
        assertEquals(13, reported.get(0));
        assertEquals(0.55f, (float) reported.get(1), 0.001f);
        assertEquals("speed3", reported.get(2));
        assertEquals("13", setting.tvSize.getText().toString());
        assertEquals("快", setting.tvSpeed.getText().toString());
        assertEquals(4, SPUtils.getInstance().getInt("KEY_BARRAGE_SIZE", 0));
        assertEquals(0.55f, SPUtils.getInstance().getFloat("KEY_BARRAGE_ALPHA", 0), 0.001f);
    }

    @Test
    public void barrageWithoutOverlapWaitsForAFreeRowAndUnlimitedDoesNot() {
        BarrageView barrage = new BarrageView(activity);
        barrage.setLayoutParams(new FrameLayout.LayoutParams(1000, 30));
        add(barrage, () -> { });
        // Laid out by hand because the root is never measured in this test, so the barrage has its
        // 1000×30 size before any text is added.
        barrage.layout(0, 0, 1000, 30);
        barrage.display = 3;
        // In display mode 3 the second text waits: one child exists until a second of looper time
        // has passed; in mode 4 the third is added at once.
        barrage.addBarrage("一");
        barrage.addBarrage("二");
        assertEquals(1, barrage.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, barrage.getChildCount());
        barrage.display = 4;
        barrage.addBarrage("三");
        assertEquals(3, barrage.getChildCount());
    }

    private PlayControlView controlView() {
        PlayControlView control = new PlayControlView(activity);
        add(control, () -> { });
        // A fixed 1000×500 layout gives the gesture coordinates below known positions: x 500 is
        // the centre, x 100 the left side and x 900 the right.
        control.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        control.layout(0, 0, 1000, 500);
        manager.play(video);
        return control;
    }

    @Test
    public void controlViewDragsSeekBrightenAndSetTheVolume() {
        PlayControlView control = controlView();

        // A horizontal drag of 50 px from the centre seeks to 10000 ms and shows the progress
        // overlay only until release.
        touch(control, MotionEvent.ACTION_DOWN, 500, 250);
        touch(control, MotionEvent.ACTION_MOVE, 550, 250);
        assertEquals(View.VISIBLE, control.llProgress.getVisibility());
        touch(control, MotionEvent.ACTION_UP, 550, 250);
        assertEquals(10000, manager.getCurrentPosition());
        assertEquals(View.GONE, control.llProgress.getVisibility());

        // Brightness starts from the system setting, or 125 when it is unset. Two left-side moves
        // to y 50 raise the bar by 2, and a move to y 0 adds one more; the window brightness is
        // then that value over 255.
        int start = Settings.System.getInt(activity.getContentResolver(), "screen_brightness", 125);
        touch(control, MotionEvent.ACTION_DOWN, 100, 300);
        touch(control, MotionEvent.ACTION_MOVE, 100, 50);
        touch(control, MotionEvent.ACTION_MOVE, 100, 50);
        assertEquals(start + 2, control.pbLight.getProgress());
        touch(control, MotionEvent.ACTION_MOVE, 100, 0);
        touch(control, MotionEvent.ACTION_UP, 100, 0);
        assertEquals((start + 3) / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
        // A new gesture continues from the last value (start + 5), so the bar is not reset between
        // gestures.
        touch(control, MotionEvent.ACTION_DOWN, 100, 300);
        touch(control, MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(start + 5, control.pbLight.getProgress());
        touch(control, MotionEvent.ACTION_UP, 100, 100);

        // On the right side, a 200 px upward drag raises the volume from 5 to 7, and the overlay
        // hides on release.
        manager.setVolume(5);
        touch(control, MotionEvent.ACTION_DOWN, 900, 300);
        touch(control, MotionEvent.ACTION_MOVE, 900, 100);
        assertEquals(7, manager.getVolume());
        assertEquals(7, control.pbVoice.getProgress());
        touch(control, MotionEvent.ACTION_UP, 900, 100);
        assertEquals(View.GONE, control.llVoice.getVisibility());
    }

    @Test
    public void controlViewLongPressesTapsAndDoubleTaps() throws Exception {
        PlayControlView control = controlView();
        List<String> clicks = new ArrayList<>();
        control.setOnClickListener(v -> clicks.add("tap"));
        control.setOnDoubleClickListener(v -> clicks.add("double"));

        // Holding the right side switches to speed 3 with a fast-forward label; lifting or
        // cancelling restores whatever speed was set before, 1.5 in the later rounds.
        float speed = manager.getSpeed();
        touch(control, MotionEvent.ACTION_DOWN, 900, 250);
        await(() -> manager.getSpeed() == 3f);
        assertEquals("快进x3", control.tvProgress.getText().toString());
        touch(control, MotionEvent.ACTION_UP, 900, 250);
        assertEquals(speed, manager.getSpeed(), 0);
        manager.pause();
        manager.seekTo(60000);
        // Holding the left side while paused at 60000 ms enters gestureMode 5 and steps back 6000
        // ms, to 54000.
        touch(control, MotionEvent.ACTION_DOWN, 100, 250);
        await(() -> control.gestureMode == 5);
        assertEquals(54000, manager.getCurrentPosition());
        touch(control, MotionEvent.ACTION_UP, 100, 250);

        manager.setSpeed(1.5f);
        touch(control, MotionEvent.ACTION_DOWN, 900, 250);
        await(() -> manager.getSpeed() == 3f);
        touch(control, MotionEvent.ACTION_UP, 900, 250);
        assertEquals(1.5f, manager.getSpeed(), 0);
        touch(control, MotionEvent.ACTION_DOWN, 900, 250);
        await(() -> manager.getSpeed() == 3f);
        touch(control, MotionEvent.ACTION_CANCEL, 900, 250);
        assertEquals(1.5f, manager.getSpeed(), 0);
        assertEquals(View.GONE, control.llProgress.getVisibility());

        // A single tap is reported once; two quick taps after it must then yield one double and no
        // extra tap. The sleep and idle let any pending tap callbacks run before the final check.
        touch(control, MotionEvent.ACTION_DOWN, 500, 250);
        touch(control, MotionEvent.ACTION_UP, 500, 250);
        await(() -> clicks.size() == 1);
        touch(control, MotionEvent.ACTION_DOWN, 500, 250);
        touch(control, MotionEvent.ACTION_UP, 500, 250);
        touch(control, MotionEvent.ACTION_DOWN, 500, 250);
        touch(control, MotionEvent.ACTION_UP, 500, 250);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("[tap, double]", clicks.toString());
    }

    @Test
    public void autoNextOnCompletionAndItsSettingOff() {
        PlayTVPlaceHolderView holder = new PlayTVPlaceHolderView(activity);
        add(holder, holder::destroy);
        List<String> completions = new ArrayList<>();
        manager.setOnCompletionListener(() -> completions.add("end"));
        manager.play(video);
        await(manager::isPlaying);

        // A quarter of AliPlayer.DURATION of looper time puts the bar at 25, a percentage of the
        // duration. The other three quarters reach the end, and auto-next moves to index 1
        // (episode 2) and keeps playing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AliPlayer.DURATION / 4));
        assertEquals(25, holder.seekBar.getProgress());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AliPlayer.DURATION * 3 / 4));
        assertEquals(1, manager.getEpisodeIndex());
        assertTrue(manager.getPlayUrl().endsWith("/media/1/1/2/sd.mp4"));
        await(manager::isPlaying);

        // With auto-next off, the next end stays on index 1 and stops. The single entry in
        // completions shows the listener fired only for this end and not for the auto-advanced
        // one.
        SettingConfigsUtils.setIsAutoNext(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AliPlayer.DURATION));
        assertEquals(1, manager.getEpisodeIndex());
        assertFalse(manager.isPlaying());
        assertEquals("[end]", completions.toString());
    }

    @Test
    public void movieCountAdapterMarksTheCurrentAndTheCachedEpisodes() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        MovieCountAdapter adapter = new MovieCountAdapter(true, true);
        list.setAdapter(adapter);
        add(list, () -> { });
        manager.play(video);
        List<EpisodesEntity> episodes = manager.getEpisodes();
        adapter.setNewData(episodes);
        // The current episode is drawn in #A22F39 with the playing marker, and the others are
        // white without it; labels number episodes from 1.
        adapter.setCurrentItem(episodes.get(1));
        assertEquals("第2集", ((TextView) row(list, 1).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(Color.parseColor("#A22F39"), color(row(list, 1), R.id.tv_count));
        assertEquals(Color.WHITE, color(row(list, 0), R.id.tv_count));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_playing).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_playing).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_download).getVisibility());

        // Once the download call has produced a file for the playing URL (16 KiB), a refresh shows
        // the download marker on row 0 only; the other rows are INVISIBLE, so they keep their
        // space.
        File[] cached = new File[1];
        e.o.d.c.a_2.j().download(manager.getPlayUrl()).subscribe(file -> cached[0] = file);
        await(() -> cached[0] != null);
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_download).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_download).getVisibility());
        assertEquals(16 * 1024, cached[0].length());
    }

    @Test
    public void castSearchPickPlaceholderControlsAndCancel() {
        PlayTVView tv = new PlayTVView(activity);
        add(tv, tv::destroy);
        PlayTVPlaceHolderView holder = new PlayTVPlaceHolderView(activity);
        add(holder, holder::destroy);
        manager.play(video);
        await(manager::isPlaying);

        // Showing the cast panel lists one device; picking it toasts success, hides the list,
        // shows the placeholder with the device name and pauses local playback. The device
        // receives the current URL and a title made of the video name and episode number.
        tv.setVisibility(View.VISIBLE);
        a_2 device = tv.baseQuickAdapter.getItem(0);
        assertEquals("客厅的电视", device.b());
        click(row(tv.rvList, 0));
        assertEquals("投屏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tv.getVisibility());
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals("客厅的电视", holder.tvTvName.getText().toString());
        assertFalse(manager.isPlaying());
        assertEquals(manager.getPlayUrl(), device.device.url);
        assertEquals("星际迷航 1", device.device.title);

        // startFull toggles the device: the first click pauses it and selects the button, and the
        // second resumes it.
        click(holder.startFull);
        assertFalse(device.device.playing);
        assertTrue(holder.startFull.isSelected());
        click(holder.startFull);
        assertTrue(device.device.playing);
        // Bar value 5, which is 5 percent of the duration, is sent to the device as 00:00:30.
        userSets(holder.seekBar, 5);
        assertEquals("00:00:30", device.device.position);

        // Cancel is pressed while the device is paused: it clears the device URL, hides the
        // placeholder and resumes local playback. Picking the device again starts it playing with
        // the button unselected.
        click(holder.startFull);
        click(holder.findViewById(R.id.tv_cancel_tv));
        assertNull(device.device.url);
        assertEquals(View.GONE, holder.getVisibility());
        assertTrue(manager.isPlaying());
        click(row(tv.rvList, 0));
        assertTrue(device.device.playing);
        assertFalse(holder.startFull.isSelected());
    }
}
