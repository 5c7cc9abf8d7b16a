/*
 * Runs under Robolectric to check shared list and login rules. HttpObserver instances built for a
 * page number feed one SwipeRecyclerView and adapter, and the assertions read back item counts,
 * the load-more state, toasts and the state rows that the swipe view holds as TextView children.
 * The last test takes UserManager from logged out to logged in and back.
 */
package com.leibown.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    /**
     * JUnit makes a fresh instance per test, so each test starts with an empty swipe view and
     * adapter.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwipeRecyclerView swipe = new SwipeRecyclerView(app);
    private final BaseQuickAdapter<String, BaseViewHolder> adapter =
            new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                public void convert(BaseViewHolder helper, String item) {
                }
            };

    private HttpObserver<List<String>> observer(int page) {
        // Each observer is tied to one page number and to the shared swipe view and adapter;
        // getList tells it where the list sits in the response.
        return new HttpObserver<List<String>>(false, page, swipe, adapter) {
            @Override
            public List getList(Root<List<String>> root) {
                return root.getData();
            }
        };
    }

    private static Root<List<String>> root(int code, String msg, int size) {
        Root<List<String>> root = new Root<>();
        root.code = code;
        root.msg = msg;
        root.data = new ArrayList<>(Collections.nCopies(size, "v"));
        return root;
    }

    /**
     * Finds a state row by its exact text among the swipe view's direct children, and fails the
     * test if none matches.
     */
    private View state(String text) {
        for (int i = 0; i < swipe.getChildCount(); i++) {
            View child = swipe.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void listPagesReplaceAppendAndEndLoadMore() {
        // Trace: page 1 of 10 gives 10 items with load more open; page 2 of 3 gives 13 with load
        // more ended; page 1 of 2 resets to 2 with the empty row hidden; page 1 of 0 shows the
        // empty row.
        observer(1).onNext(root(200, "ok", 10));
        assertEquals(10, adapter.getItemCount());
        assertFalse(swipe.isLoadMoreEnd());
        observer(2).onNext(root(200, "ok", 3));
        assertEquals(13, adapter.getItemCount());
        assertTrue(swipe.isLoadMoreEnd());
        observer(1).onNext(root(200, "ok", 2));
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, state("暂无数据").getVisibility());

        observer(1).onNext(root(200, "ok", 0));
        assertEquals(View.VISIBLE, state("暂无数据").getVisibility());
    }

    @Test
    public void failuresToastAndShowTheErrorStateOrFailLoadMore() {
        boolean[] reRequested = {false};
        swipe.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onReRequest() {
                reRequested[0] = true;
            }
        });
        observer(1).onNext(root(200, "ok", 10));
        // A failed later page toasts the exception message but keeps the 10 items and leaves the
        // error row hidden.
        observer(2).onError(new IOException("timeout"));
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, state("加载失败，点击重试").getVisibility());
        assertEquals(10, adapter.getItemCount());

        // A non-200 code on page 1 is also a failure: its msg is toasted and the error row shows,
        // and clicking that row calls onReRequest on the listener set above.
        observer(1).onNext(root(500, "服务器错误", 0));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        View error = state("加载失败，点击重试");
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertTrue(reRequested[0]);
    }

    @Test
    public void loginGateOpensLoginOnlyWhenNobodyIsLoggedIn() {
        // With nobody logged in, the check returns false and starts LoginActivity, which is read
        // back as the next started activity.
        assertFalse(UserManager.get().isLoginIfNotToLoginActivity());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Gson fills the entity from JSON; user_id 7 must come back from getUserId after login.
        UserInfoEntity user = new com.google.gson.Gson().fromJson("{\"user_id\":7,\"user_name\":\"a\",\"token\":\"t\"}", UserInfoEntity.class);
        UserManager.get().login(user);
        assertTrue(UserManager.get().isLoginIfNotToLoginActivity());
        // Once someone is logged in, no activity is started, so the next started activity is null.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(7, UserManager.get().getUserId());

        UserManager.get().loginOut();
        assertFalse(UserManager.get().isLogin());
    }
}
