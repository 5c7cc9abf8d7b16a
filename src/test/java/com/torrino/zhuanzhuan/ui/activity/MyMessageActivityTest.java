/*
 * Checks that the message screen lists the backend's three announcements and keeps its empty view
 * gone. The base URL is then repointed at a throwaway JDK HTTP server that answers every path with
 * a success body whose list is empty. A second activity built after that must show the empty view
 * with no rows.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.leibown.base.http.RetrofitManager;
import com.leibown.base.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.torrino.zhuanzhuan.BackendRule;
import com.vpapps.biu.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheAnnouncementsOrShowsTheEmptyState() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        await(() -> activity.baseQuickAdapter.getItemCount() == 3);
        View row = activity.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("欢迎使用", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("欢迎来到本应用，每日更新热门影视。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.base_empty).getVisibility());

        // Port 0 lets the OS pick a free port, and the root context receives every request path.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}".getBytes(StandardCharsets.UTF_8);
            // The body is fixed, so its exact byte length is sent before writing; closing the
            // stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        empty.start();
        try {
            // Set before the second activity is built, so its request reaches the empty server.
            // The finally block stops that server even if the await fails.
            SPUtils.getInstance().put(RetrofitManager.KEY_BASE_URL, "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            MyMessageActivity none = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
            await(() -> none.findViewById(R.id.base_empty).getVisibility() == View.VISIBLE);
            assertEquals(0, none.baseQuickAdapter.getItemCount());
        } finally {
            empty.stop(0);
        }
    }
}
