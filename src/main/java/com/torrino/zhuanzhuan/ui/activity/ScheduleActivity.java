/*
 * Weekly schedule screen. A seven-cell row starts on Sunday and shows each weekday's date of the
 * current week around today; today is marked "今" and the selected day is filled. Tapping a day
 * stores its position in checkIndex, redraws the row, and reloads the movie list. That list is
 * paged into a three-column pull-to-refresh grid and sends checkIndex as the weekday argument.
 * Reload and refresh reset page to 1, and load-more raises it before requesting. Tapping a movie
 * opens playback by its id.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.SkinChangedEvent;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.DateUtil;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.rv_date)
    public RecyclerView rvDate;
    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;
    /**
     * Cell position equals weekday index with Sunday at 0, the same scale as todayIndex and
     * checkIndex.
     */
    public String[] dates = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Both the highlighted cell and the weekday value passed to getMoviesPlan.
     */
    public int checkIndex = 0;
    public int page = 1;
    /**
     * Date row adapter, rebound whenever the selection or the skin changes.
     */
    public BaseQuickAdapter<String, BaseViewHolder> dateAdapter;
    public BaseQuickAdapter<VideoEntity, BaseViewHolder> baseQuickAdapter;

    private void initDateAdapter() {
        //          获取今天星期
        int todayIndex = DateUtil.getIndexWeekOfDate(new Date()) % 7;
        checkIndex = todayIndex;
        // The length of the previous month is needed when the week began in that month, for
        // example on the 1st or 2nd.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        int lastMonthDays = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        rvDate.setLayoutManager(new GridLayoutManager(this, 7));
        dateAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_movie_date, Arrays.asList(dates)) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_week, item);
                // Position minus todayIndex gives the offset from today in days. For example, with
                // todayIndex 3 and getNowDay 2, the Sunday cell gets 0 - 3 + 2 = -1, and wrapDay
                // turns that into 30 after a 31-day month.
                int dateInt = helper.getLayoutPosition() - todayIndex+ DateUtil.getNowDay();
                helper.setText(R.id.tv_date, "" + wrapDay(dateInt, DateUtil.getNowDaysOfMonth(), lastMonthDays));
                // Today's cell shows "今" in place of its number.
                if (helper.getLayoutPosition() == todayIndex) {
                    helper.setText(R.id.tv_date,"今");
                }
                // Rebinding reuses the same holders, so every non-selected branch must reset the
                // background; setting 0 clears the fill left by an earlier selection.
                if (helper.getLayoutPosition() == checkIndex) {
                    helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_circle_a22f39);
                    helper.setTextColor(R.id.tv_date, Color.WHITE);
                } else {
                    helper.setTextColor(R.id.tv_date, Color.parseColor("#ffffff"));
                    if (helper.getLayoutPosition() == todayIndex) {
                        helper.setText(R.id.tv_date, "今");
                        helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_circle_white_border);
                    } else
                        helper.setBackgroundRes(R.id.tv_date, 0);
                }
            }
        };
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkIndex = position;
                dateAdapter.notifyDataSetChanged();
                // loadData resets page to 1, so a new day always starts from the first page.
                loadData();
            }
        });
        rvDate.setAdapter(dateAdapter);
    }

    /**
     * Wraps days past the end of the month into the next one, and 0 or negative days into the
     * previous one. With a 30-day month, 31 is shown as 1; after a 31-day month, 0 is shown as 31.
     */
    public static int wrapDay(int dateInt, int daysOfMonth, int daysOfLastMonth) {
        // Only one wrap is done, so results are right for dateInt from 1 - daysOfLastMonth to 2 *
        // daysOfMonth. A week around today, at most six days either way, always stays inside that
        // range.
        if (dateInt > daysOfMonth) {
            return dateInt - daysOfMonth;
        }
        return dateInt < 1 ? dateInt + daysOfLastMonth : dateInt;
    }

    /**
     * isLoading is true only from loadData and false from pull-to-refresh and load-more. The
     * observer also gets the page, the swipe view and the adapter.
     */
    private void requestData(boolean isLoading) {
        RetrofitManager.getInstance().create(HttpService.class).getMoviesPlan(page, HttpObserver.PAGE_SIZE,  checkIndex)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(isLoading, page, rvList, baseQuickAdapter) {
                    @Override
                    public List getList(Root<ListRoot<VideoEntity>> data) throws Exception {
                        // The list is taken from the data wrapper inside the response root.
                        return data.getData().getList();
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void loadData() {
        // Starting again at page 1 for the first load, a retry, or a day change.
        page = 1;
        requestData(true);
    }

    @Override
    public void initViews() {
        setTitle("排期表");
        initDateAdapter();
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        baseQuickAdapter = new BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.layout_movie_item) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
                GlideUtils.showImageView(ScheduleActivity.this, R.drawable.img_movie_placeholder, item.getVod_pic(), helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getVod_name());
                helper.setText(R.id.tv_count, item.getVod_remarks());
            }
        };
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoEntity entity = (VideoEntity) adapter.getItem(position);
                PlayActivity.start(ScheduleActivity.this, entity.getVod_id());
            }
        });
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onReRequest() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the observer gets the page being
                // fetched.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }
        });
    }

    /**
     * Runs on the main thread so the date adapter can be redrawn directly after a skin change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinChanged(SkinChangedEvent skinChangedEvent) {
        Log.e("leibown","onSkinChanged:"+ skinChangedEvent.skin);
        dateAdapter.notifyDataSetChanged();
    }
}
