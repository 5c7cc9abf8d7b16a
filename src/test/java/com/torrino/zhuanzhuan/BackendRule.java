package com.torrino.zhuanzhuan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.leibown.base.http.RetrofitManager;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port and points the base_url setting at it.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() {
        // Port 0 lets the OS choose a free port; the chosen port is read back for the URL.
        server = BackendServer.start(0);
        // Set in before(), so it is in place before the test body builds any activity or calls
        // api().
        SPUtils.getInstance().put(RetrofitManager.KEY_BASE_URL, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        // delivers what clicks left queued, e.g. ButterKnife's re-enabling of debounced clicks
        shadowOf(getMainLooper()).idle();
        // Queued main-thread work runs while the server still answers; stopping first could fail
        // those calls.
        server.stop();
    }

    public HttpService api() {
        return RetrofitManager.getInstance().create(HttpService.class);
    }

    /** Logs the seeded user in, as LoginActivity would. */
    public void login() {
        // blockingFirst waits on the test thread for the login response.
        UserManager.get().login(api().login("test@biu.com", "123456").blockingFirst().getData());
    }

    public static List<String> names(List<VideoEntity> videos) {
        List<String> names = new ArrayList<>();
        for (VideoEntity video : videos) {
            names.add(video.getVod_name());
        }
        return names;
    }

    /** Runs main-thread work until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Replies come in on other threads, so this uses a wall-clock deadline, polls every 20 ms
        // and idles the main looper between polls to deliver their callbacks.
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
