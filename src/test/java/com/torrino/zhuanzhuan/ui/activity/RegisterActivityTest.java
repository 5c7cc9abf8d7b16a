/*
 * Drives the registration screen under Robolectric against BackendRule's backend. It covers the
 * validation toasts, the email/phone tab switch, a 60-second code countdown, and a registration
 * that succeeds only with the code found in standard output. The countdown runs on a TestScheduler
 * that is advanced by hand, and the code is read from captured System.out. restore() undoes both
 * after every test.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.torrino.zhuanzhuan.BackendRule;
import com.vpapps.biu.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Read when the test instance is built, before any test replaces System.out, so restore() can
     * put the real stream back.
     */
    private final PrintStream stdout = System.out;

    @After
    public void restore() {
        System.setOut(stdout);
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper after the click so the toast posted by the click exists before the
     * latest toast text is compared.
     */
    private static void tap(RegisterActivity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksTheFieldsSendsACodeCountsDownAndRegistersOnlyWithThatCode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(activity, R.id.tv_register, "邮箱地址不能为空");
        tap(activity, R.id.tv_get_code, "邮箱地址不能为空");
        // Child 1 of the tab strip switches to phone mode, which changes the hint and the
        // empty-field message; child 0 switches back to email.
        activity.tabRegister.getChildAt(1).performClick();
        assertFalse(activity.isEmail);
        assertEquals("请输入手机号", activity.etPhone.getHint().toString());
        tap(activity, R.id.tv_register, "手机号不能为空");
        activity.tabRegister.getChildAt(0).performClick();
        assertTrue(activity.isEmail);

        // With the address filled in, each further tap shows the next missing input, so register
        // checks the code, then the password, then the agreement checkbox.
        activity.etPhone.setText("new@biu.com");
        tap(activity, R.id.tv_register, "验证码不能为空");
        activity.etCode.setText("1");
        tap(activity, R.id.tv_register, "密码不能为空");
        activity.etPwd.setText("654321");
        tap(activity, R.id.tv_register, "请认真阅读并勾选底部协议");

        // Installed only after the validation taps, so from here the countdown moves only when the
        // clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so the printed code line is in the buffer as soon as it is written.
        System.setOut(new PrintStream(log, true));
        activity.findViewById(R.id.tv_get_code).performClick();
        TextView tvGetCode = activity.tvGetCode;
        await(() -> "60s".contentEquals(tvGetCode.getText()));
        assertFalse(tvGetCode.isEnabled());
        // One virtual second takes the label from 60s to 59s; the remaining 59 restore the
        // original text and re-enable the button, and count is back at 60.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        await(() -> "59s".contentEquals(tvGetCode.getText()));
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        await(() -> "获取验证码".contentEquals(tvGetCode.getText()));
        assertTrue(tvGetCode.isEnabled());
        assertEquals(60, activity.count);

        // The printed line includes the address, so the match picks the code sent for this
        // registration.
        Matcher sent = Pattern.compile("验证码 new@biu.com: (\\d+)").matcher(log.toString());
        assertTrue(sent.find());
        String code = sent.group(1);
        activity.protocolView.getCheckBox().setChecked(true);
        // Any value other than the real code works as a wrong one: 000000, or 111111 when the real
        // code is 000000.
        activity.etCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.tv_register).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        activity.etCode.setText(code);
        activity.findViewById(R.id.tv_register).performClick();
        await(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the same address and password shows that the account exists, not only
        // that the screen closed.
        assertEquals("new@biu.com", backend.api().login("new@biu.com", "654321").blockingFirst().getData().getUser_name());
    }

    @Test
    public void leavingDuringTheCountdownEndsIt() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        activity.etPhone.setText("new@biu.com");
        activity.findViewById(R.id.tv_get_code).performClick();
        TextView tvGetCode = activity.tvGetCode;
        await(() -> "60s".contentEquals(tvGetCode.getText()));
        // Destroying the activity mid-countdown stops it: after a full 60 virtual seconds the
        // label still reads 60s and count is unchanged.
        controller.pause().stop().destroy();
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertEquals(60, activity.count);
        assertEquals("60s", tvGetCode.getText().toString());
    }
}
