/*
 * Checks the weekly schedule screen, whose seven-cell date strip is indexed from Sunday = 0.
 * Today's cell shows a marker and the other cells show their day of month, and the list reloads
 * from getMoviesPlan for the chosen weekday. plan() fetches the expected titles straight from the
 * API, so the list assertions compare against the data the screen loads. wrapDay is tested on its
 * own as a pure function.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static com.torrino.zhuanzhuan.BackendRule.names;
import static com.torrino.zhuanzhuan.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.torrino.zhuanzhuan.BackendRule;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.vpapps.biu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static TextView cell(ScheduleActivity activity, int position) {
        return activity.rvDate.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_date);
    }

    /**
     * Returns the resource id the background was inflated from, or 0 when there is none, so the
     * filled and the bordered circle can be told apart.
     */
    private static int background(TextView cell) {
        return cell.getBackground() == null ? 0 : shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    private List<String> plan(int weekday) {
        List<String> names = new ArrayList<>();
        for (VideoEntity video : backend.api().getMoviesPlan(1, 10, weekday).blockingFirst().getData().getList()) {
            names.add(video.getVod_name());
        }
        return names;
    }

    @Test
    public void todaysCellIsMarkedAndADayPickReloadsTheList() {
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives the strip position; for
        // example, Wednesday (4) maps to cell 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(today, activity.checkIndex);
        List<String> todays = plan(today);
        await(() -> names(activity.baseQuickAdapter.getData()).equals(todays));
        assertEquals("今", cell(activity, today).getText().toString());
        assertEquals(R.drawable.shape_circle_a22f39, background(cell(activity, today)));
        for (int p = 0; p < 7; p++) {
            if (p != today) {
                Calendar day = Calendar.getInstance();
                // Each cell shows the date offset from today by its distance in the strip; on a
                // Wednesday, cell 0 is three days back and may fall in the previous month.
                day.add(Calendar.DAY_OF_MONTH, p - today);
                assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cell(activity, p).getText().toString());
            }
        }

        // Wraps Saturday (6) round to Sunday (0), so the picked cell always exists.
        int picked = (today + 1) % 7;
        List<String> pickedPlan = plan(picked);
        activity.rvDate.findViewHolderForAdapterPosition(picked).itemView.performClick();
        await(() -> names(activity.baseQuickAdapter.getData()).equals(pickedPlan));
        assertEquals(picked, activity.checkIndex);
        assertEquals(R.drawable.shape_circle_a22f39, background(cell(activity, picked)));
        // After the pick, today swaps the filled circle for the white-bordered one but keeps its
        // label.
        assertEquals(R.drawable.shape_circle_white_border, background(cell(activity, today)));
        assertEquals("今", cell(activity, today).getText().toString());
    }

    @Test
    public void daysWrapIntoTheNextAndThePreviousMonth() {
        // A day within 1 to the second argument comes back unchanged, and a larger day has the
        // second argument subtracted (33 in 30 gives 3). A day of 0 or below has the third
        // argument added (-5 with 30 gives 25).
        assertEquals(15, ScheduleActivity.wrapDay(15, 30, 31));
        assertEquals(30, ScheduleActivity.wrapDay(30, 30, 31));
        assertEquals(1, ScheduleActivity.wrapDay(31, 30, 31));
        assertEquals(3, ScheduleActivity.wrapDay(33, 30, 31));
        assertEquals(1, ScheduleActivity.wrapDay(1, 31, 28));
        assertEquals(28, ScheduleActivity.wrapDay(0, 31, 28));
        assertEquals(25, ScheduleActivity.wrapDay(-5, 31, 30));
    }
}
