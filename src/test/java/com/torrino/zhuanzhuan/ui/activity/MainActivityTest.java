/*
 * Drives the main screen, the login screen and their navigation under Robolectric, each test
 * against a fresh local backend from BackendRule. Loads finish asynchronously on the main looper,
 * so tests wait on adapter counts, toasts or finishing through await. Navigation is checked by
 * reading the next started intent rather than launching it. The exception is the play screen,
 * which is built from that intent to confirm it shows the tapped video.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.leibown.base.manager.UserManager;
import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.vpapps.biu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void startListsVideosSwitchesTabsAndOpensAVideo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both home lists must be filled before the default tab state is checked.
        await(() -> activity.movieItemAdapter.getItemCount() > 0 && activity.videoItemAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.llHome.getVisibility());
        assertTrue(activity.tabHome.isSelected());

        List<VideoEntity> rank = activity.videoItemAdapter.getData();
        // The rank list must be ordered by hits, non-increasing; equal neighbours pass.
        for (int i = 1; i < rank.size(); i++) {
            assertTrue(rank.get(i - 1).getVod_hits() >= rank.get(i).getVod_hits());
        }
        activity.tabRank.performClick();
        assertEquals(View.VISIBLE, activity.rvRank.getVisibility());
        assertEquals(View.GONE, activity.llHome.getVisibility());
        assertTrue(activity.tabRank.isSelected());
        assertFalse(activity.tabHome.isSelected());

        VideoEntity first = activity.movieItemAdapter.getItem(0);
        // The view holder exists only once the awaited rows have been laid out; otherwise the
        // lookup returns null.
        activity.rvHome.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity play = controller.get();
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        await(() -> first.getVod_name().contentEquals(play.tvName.getText()));
        controller.destroy();
    }

    /**
     * On the tall screen the first page leaves no scroll room. The activity is expected to fetch
     * page 2 on its own, ending with 12 items and homePage 2.
     */
    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    public void aFirstPageThatFitsTheScreenLoadsTheNext() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.movieItemAdapter.getItemCount() == 12);
        assertEquals(2, activity.homePage);
    }

    /**
     * Clicks, runs posted main-thread work, then pops the next started intent from the application
     * shadow, which also sees starts made by other contexts. Each call consumes one intent, so
     * consecutive calls see only their own start.
     */
    private static String opened(android.app.Activity from, int id) {
        from.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void searchEntryMineRowsAndRegisterLinkOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SearchActivity.class.getName(), opened(activity, R.id.tv_search_entry));
        activity.tabMine.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MyMessageActivity.class.getName(), opened(activity, R.id.hiv_message));
        assertEquals(ScheduleActivity.class.getName(), opened(activity, R.id.hiv_schedule));
        assertEquals(SettingActivity.class.getName(), opened(activity, R.id.hiv_setting));
        // Logged out, the collect row leads to login; after backend.login the same row opens the
        // collection screen.
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.hiv_collect));
        backend.login();
        assertEquals(MyCollectActivity.class.getName(), opened(activity, R.id.hiv_collect));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(), opened(login, R.id.tv_to_register));
    }

    @Test
    public void loginRefusesAWrongPasswordAndKeepsTheRightUser() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etAccount.setText("test@biu.com");
        activity.etPwd.setText("wrong");
        activity.onClick(activity.findViewById(R.id.tv_login));
        // Once the error toast shows, the user must still be logged out.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.get().isLogin());

        activity.etPwd.setText("123456");
        activity.onClick(activity.findViewById(R.id.tv_login));
        // On success the login activity finishes itself, and the stored user info carries the
        // seeded account's name.
        await(activity::isFinishing);
        assertTrue(UserManager.get().isLogin());
        assertEquals("测试用户", UserManager.get().getUserInfo().getUser_name());
    }
}
