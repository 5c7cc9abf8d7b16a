/*
 * Walks the collection screen through paging, edit mode, check toggling, select-all and deletion
 * against the local backend. Before the activity is built, the test logs in and adds videos 1 to
 * 12 as favourites through the API. The click helper idles after each tap so its effects land
 * before the next assertion. The item helper finds rows by adapter position, so a row must be laid
 * out to be found.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.vpapps.biu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View item(MyCollectActivity activity, int position) {
        return activity.rvList.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Video ids held by the adapter, in display order.
     */
    private static List<Integer> ids(MyCollectActivity activity) {
        List<Integer> ids = new ArrayList<>();
        for (CollectEntity item : activity.baseQuickAdapter.getData()) {
            ids.add(item.getUlog_rid());
        }
        return ids;
    }

    @Test
    public void pagesEditsSelectsAllAndDeletesTheCheckedIds() {
        backend.login();
        for (int vodId = 1; vodId <= 12; vodId++) {
            backend.api().addCollect(vodId).blockingFirst();
        }
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // The first page holds 10 of the 12 rows, newest first, so the top row opens id 12.
        await(() -> activity.baseQuickAdapter.getItemCount() == 10);
        click(item(activity, 0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(12, play.getIntExtra("vod_id", 0));

        // Scrolling far past the end triggers the next page. The remaining 2 rows arrive, giving
        // 12 rows and page 2.
        activity.rvList.getRecyclerView().scrollBy(0, 10_000);
        await(() -> activity.baseQuickAdapter.getItemCount() == 12);
        assertEquals(2, activity.page);
        // Back to the top, so rows 0 and 3 have view holders again.
        activity.rvList.getRecyclerView().scrollToPosition(0);
        shadowOf(getMainLooper()).idle();

        click(activity.findViewById(R.id.base_right_text));
        assertTrue(activity.isEdit);
        assertEquals(View.VISIBLE, activity.cardview.getVisibility());
        assertEquals(View.VISIBLE, item(activity, 0).findViewById(R.id.iv_check).getVisibility());
        // In edit mode a row tap toggles its check instead of opening the player, which the null
        // next-activity check confirms. The delete label shows the checked count, 2 here.
        click(item(activity, 0));
        click(item(activity, 3));
        assertTrue(item(activity, 3).findViewById(R.id.iv_check).isSelected());
        assertEquals("删除(2)", activity.tvDelete.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Select-all checks all 12 loaded rows, off-screen ones included. A second press clears
        // them, and the label drops its count.
        click(activity.tvAll);
        assertEquals("删除(12)", activity.tvDelete.getText().toString());
        assertEquals("取消全选", activity.tvAll.getText().toString());
        click(activity.tvAll);
        assertEquals("删除", activity.tvDelete.getText().toString());
        // Deleting with nothing checked only shows a prompt toast.
        click(activity.tvDelete);
        assertEquals("请选择需要删除的影片", ShadowToast.getTextOfLatestToast());

        // Rows 0 and 3 hold ids 12 and 9. Deleting them leaves ten ids from 11 down with 9
        // missing, and the screen leaves edit mode with the label reset.
        click(item(activity, 0));
        click(item(activity, 3));
        click(activity.tvDelete);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && activity.baseQuickAdapter.getItemCount() == 10);
        assertEquals(Arrays.asList(11, 10, 8, 7, 6, 5, 4, 3, 2, 1), ids(activity));
        assertFalse(activity.isEdit);
        assertEquals(View.GONE, activity.cardview.getVisibility());
        assertEquals("删除", activity.tvDelete.getText().toString());

        click(activity.findViewById(R.id.base_right_text));
        click(activity.tvAll);
        click(activity.tvDelete);
        // Deleting every row empties the list and resets the select-all label. With no rows left,
        // select-all still flips its label.
        await(() -> activity.baseQuickAdapter.getItemCount() == 0);
        assertEquals("全选", activity.tvAll.getText().toString());
        click(activity.findViewById(R.id.base_right_text));
        click(activity.tvAll);
        assertEquals("取消全选", activity.tvAll.getText().toString());
    }
}
