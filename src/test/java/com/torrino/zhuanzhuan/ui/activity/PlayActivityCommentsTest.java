/*
 * Tests the play screen's comment list, reply and like actions, and its barrage overlay for video
 * 1 on a fixed-size screen. Each test opens a fresh PlayActivity in open, waits for the two seeded
 * top-level comments, and destroys it in close. The row helper idles 100 ms first so the list has
 * laid out the requested position. send fills and submits whatever dialog was shown last, so it
 * must follow the tap that opens the input dialog. Taps go through PlayActivityTest.click, which
 * idles after each one.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static com.torrino.zhuanzhuan.ui.activity.PlayActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leibown.base.utils.DateUtil;
import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.widget.PlayBarrageSettingView;
import com.torrino.zhuanzhuan.widget.barrage.BarrageView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PlayActivityCommentsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    public ActivityController<PlayActivity> controller;
    public PlayActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("vod_id", 1);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        await(() -> activity.commentsAdapter.getItemCount() == 2);
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void commentsListExpandReplyLikeAndAskForLogin() {
        // Newest first: row 0 is a plain comment, and row 1 carries replies, shown collapsed with
        // one visible.
        CommentEntity newest = activity.commentsAdapter.getItem(0);
        CommentEntity withReplies = activity.commentsAdapter.getItem(1);
        assertEquals("剧情节奏很紧凑。", text(row(0), R.id.tv_content));
        assertEquals("测试用户", text(row(1), R.id.tv_name));
        assertEquals(DateUtil.getStrDate(1700000000000L), text(row(1), R.id.tv_time));
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_child_container).getVisibility());
        assertEquals(1, replies(1).getAdapter().getItemCount());
        // The label counts hidden replies: of two replies, one is shown and one is hidden.
        assertEquals("展开1条回复", ((TextView) count(row(1))).getText().toString());

        // Liking while logged out opens login and leaves the flag unset. After login, the flag and
        // icon follow the tap, and a second tap undoes it.
        click(row(0).findViewById(R.id.ll_like));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(newest.isZan());

        backend.login();
        click(row(0).findViewById(R.id.ll_like));
        await(newest::isZan);
        assertTrue(row(0).findViewById(R.id.iv_zan).isSelected());
        click(row(0).findViewById(R.id.ll_like));
        await(() -> !newest.isZan());

        // Expanding shows both replies and hides the label.
        click(count(row(1)));
        assertEquals(2, replies(1).getAdapter().getItemCount());
        assertEquals(View.GONE, count(row(1)).getVisibility());

        // Reply opens the input dialog. The sent text becomes the third reply, both in the local
        // entity and on the server under top-level comment index 1.
        click(row(1).findViewById(R.id.tv_replay));
        send("我也这么觉得");
        await(() -> withReplies.getSub().size() == 3);
        assertEquals(3, replies(1).getAdapter().getItemCount());
        assertEquals("我也这么觉得", backend.api().getComments(1).blockingFirst().getData().getList().get(1).getSub().get(2).getComment_content());
    }

    @Test
    public void barrageShowsCommentsAndPostsASentOne() {
        BarrageView barrage = activity.hdPlayer.barrageView;
        // 1.5 s of simulated time lets the overlay add the comment texts as child views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(texts(barrage).contains("剧情节奏很紧凑。"));
        assertTrue(texts(barrage).contains("特效太震撼了！"));

        // Sending a barrage also needs login. Once logged in, the text appears on the overlay at
        // once and then becomes the newest comment, pushing the former first row to row 1.
        click(activity.hdPlayer.tvBarrage);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        backend.login();
        click(activity.hdPlayer.tvBarrage);
        send("前方高能");
        assertTrue(texts(barrage).contains("前方高能"));
        await(() -> "前方高能".equals(activity.commentsAdapter.getItem(0).getComment_content()));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_comments).getVisibility());
        assertEquals("前方高能", backend.api().getComments(1).blockingFirst().getData().getList().get(0).getComment_content());

        click(activity.hdPlayer.iv_danmu_setting);
        PlayBarrageSettingView setting = activity.hdPlayer.platBarrageSetting;
        assertEquals(View.VISIBLE, setting.getVisibility());
        // Progress is fed straight to the listener. Size 5 must give text size 14, and alpha 50 an
        // alpha of 0.5.
        setting.onProgressChanged(setting.sizeSeekbar, 5, true);
        setting.onProgressChanged(setting.alphaSeekbar, 50, true);
        assertEquals(14, barrage.textSize);
        assertEquals(0.5f, barrage.getAlpha(), 0);

        // With the overlay hidden, an added barrage creates no child view.
        click(activity.hdPlayer.ivDanmu);
        assertEquals(View.GONE, barrage.getVisibility());
        barrage.addBarrage("不显示");
        assertEquals(0, barrage.getChildCount());
    }

    /**
     * Idles 100 ms so a changed adapter has laid out. If the position is not attached, the holder
     * is null and the call throws.
     */
    public View row(int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.rvComments.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's own count label; the replies inside it have one each too. */
    public static View count(View row) {
        // Child 1 of the row's own container, so the labels inside nested replies are not matched.
        return ((ViewGroup) row.findViewById(R.id.ll_child_container)).getChildAt(1);
    }

    public RecyclerView replies(int position) {
        return row(position).findViewById(R.id.rv_child_comments);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void send(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(content);
        click(dialog.findViewById(R.id.tv_send));
    }

    /**
     * Every child must be a TextView, or the cast fails.
     */
    public static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
