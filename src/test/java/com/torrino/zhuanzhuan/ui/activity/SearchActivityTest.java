/*
 * Exercises the search screen and its results screen. The first test follows typing, the backend's
 * keyword suggestions, the start of SearchResultActivity with a "keywords" extra, and the saved
 * history, which puts a repeated keyword at the front instead of adding it twice. The second test
 * checks that a result opens PlayActivity with its vod_id, that the header buttons lead to search
 * and home, and that an empty keyword lists everything in pages.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static com.torrino.zhuanzhuan.BackendRule.names;
import static android.os.Looper.getMainLooper;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.vpapps.biu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Idling after the click lets the start request and any posted updates finish before the
     * caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Takes the next intent recorded for this activity, so each call uses up one start; the target
     * class must match.
     */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void suggestsAsTypedAndKeepsTheHistoryNewestFirst() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the field empty, the right-hand button reads as cancel and the suggestions are
        // hidden; any text turns it into a search button and shows them.
        assertEquals("取消", activity.tvSearch.getText().toString());
        assertEquals(View.GONE, activity.rvKeyword.getVisibility());

        activity.etContent.setText("星");
        assertEquals("搜索", activity.tvSearch.getText().toString());
        assertEquals(View.VISIBLE, activity.rvKeyword.getVisibility());
        // These are the backend titles containing the typed character, in the order the adapter
        // receives them.
        List<String> expected = Arrays.asList("Space Odyssey 星途", "星辰之约", "流浪星球", "星际迷航");
        await(() -> names(activity.keywordsAdapter.getData()).equals(expected));
        // Picking a suggestion both opens the results and copies the title into the field.
        click(activity.rvKeyword.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("星辰之约", started(activity, SearchResultActivity.class).getStringExtra("keywords"));
        assertEquals("星辰之约", activity.etContent.getText().toString());

        activity.etContent.setText("海");
        // The keyboard search action searches the current text and puts it at the head of the
        // history.
        activity.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("海", started(activity, SearchResultActivity.class).getStringExtra("keywords"));
        assertEquals(Arrays.asList("海", "星辰之约"), activity.baseQuickAdapter.getData());
        // The history rows must be laid out before findViewHolderForAdapterPosition can return
        // them.
        shadowOf(getMainLooper()).idle();
        // Searching an older entry again moves it to the front, and the stored list and the
        // adapter agree.
        click(activity.rvList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("星辰之约", started(activity, SearchResultActivity.class).getStringExtra("keywords"));
        assertEquals(Arrays.asList("星辰之约", "海"), SettingConfigsUtils.getSearchHistory());
        assertEquals(Arrays.asList("星辰之约", "海"), activity.baseQuickAdapter.getData());

        click(activity.findViewById(R.id.iv_clear));
        assertEquals(0, activity.baseQuickAdapter.getItemCount());
        assertTrue(SettingConfigsUtils.getSearchHistory().isEmpty());

        // Emptying the field returns the button to cancel mode, so the next click closes the
        // screen.
        activity.etContent.setText("");
        assertEquals(View.GONE, activity.rvKeyword.getVisibility());
        click(activity.tvSearch);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultsPageAndLeadToPlaySearchAndHome() {
        Intent intent = new Intent().putExtra("keywords", "星辰之约");
        SearchResultActivity one = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        assertEquals("星辰之约", one.tvTitle.getText().toString());
        // The exact title matches a single item, whose vod_id is 10.
        await(() -> one.baseQuickAdapter.getItemCount() == 1);
        click(one.rvList.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        assertEquals(10, started(one, PlayActivity.class).getIntExtra("vod_id", 0));
        click(one.findViewById(R.id.tv_search));
        started(one, SearchActivity.class);
        click(one.findViewById(R.id.tv_cancel));
        started(one, MainActivity.class);

        // An empty keyword matches every item: the first load holds 10, and scrolling far past the
        // end loads page 2, bringing the total to 12.
        SearchResultActivity all = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keywords", "")).setup().get();
        await(() -> all.baseQuickAdapter.getItemCount() == 10);
        all.rvList.getRecyclerView().scrollBy(0, 10_000);
        await(() -> all.baseQuickAdapter.getItemCount() == 12);
        assertEquals(2, all.page);
    }
}
