/*
 * Checks the settings screen: three switches whose states survive destroying and rebuilding the
 * activity, the cache size label and the clear action over the app cache directory, and logout
 * through UserManager. The first instance is fully torn down, so the restored states cannot come
 * from its views.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.leibown.base.manager.UserManager;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.vpapps.biu.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesKeptCacheClearedAndLogOut() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // Defaults: auto-next starts on and the play switch starts off.
        assertTrue(activity.sbAutoNext.isChecked());
        assertFalse(activity.sbPlay.isChecked());
        activity.sbAutoNext.setChecked(false);
        activity.sbPlay.setChecked(true);
        activity.sbCache.setChecked(true);
        controller.pause().stop().destroy();

        File cached = new File(activity.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1.5 × 1024, which shows as 1.50KB: binary kilobytes with two decimals.
            // The file sits in a subdirectory, so nested files count toward the size.
            out.write(new byte[1536]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(activity.sbAutoNext.isChecked());
        assertTrue(activity.sbPlay.isChecked());
        assertTrue(activity.sbCache.isChecked());
        assertEquals("1.50KB", activity.tvCache.getText().toString());

        activity.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals("已清除1.50KB缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", activity.tvCache.getText().toString());
        assertFalse(cached.exists());
        // Clearing deletes the files but keeps the directories.
        assertTrue(cached.getParentFile().exists());

        // A user is logged in first so the logout has a session to end; idling lets any work
        // posted by the login finish.
        UserManager.get().login(new UserInfoEntity());
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.tv_login_out).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(UserManager.get().isLogin());
        assertTrue(activity.isFinishing());
    }
}
