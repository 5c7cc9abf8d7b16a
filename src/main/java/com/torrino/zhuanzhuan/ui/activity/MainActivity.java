/*
 * Builds the main screen. Home shows a three-column grid of the newest videos, rank a list of the
 * most watched, and mine a page of entry items. Both video lists page through getMoviesList with
 * their own page counter and differ only in order. Each pull-to-refresh, load-more or retry resets
 * or advances that counter before requesting. selectTab keeps exactly one tab selected with its
 * content visible, onResume refreshes the login label, and onClick routes the tabs and entries,
 * checking login before opening the collection.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.adapter.MovieItemAdapter;
import com.torrino.zhuanzhuan.ui.adapter.VideoItemAdapter;
import com.torrino.zhuanzhuan.widget.HorizontalItemView;
import com.torrino.zhuanzhuan.widget.MainTabItemView;
import com.vpapps.biu.R;

import java.util.List;

/**
 * The launcher: bottom tabs for home (newest videos), rank (most watched) and mine.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_home)
    public MainTabItemView tabHome;
    @BindView(R.id.tab_rank)
    public MainTabItemView tabRank;
    @BindView(R.id.tab_mine)
    public MainTabItemView tabMine;
    @BindView(R.id.ll_home)
    public View llHome;
    @BindView(R.id.rv_home)
    public SwipeRecyclerView rvHome;
    @BindView(R.id.rv_rank)
    public SwipeRecyclerView rvRank;
    @BindView(R.id.ll_mine)
    public View llMine;
    @BindView(R.id.hiv_login)
    public HorizontalItemView hivLogin;
    @BindView(R.id.tv_search_entry)
    public TextView tvSearchEntry;

    public MovieItemAdapter movieItemAdapter;
    public VideoItemAdapter videoItemAdapter;
    /**
     * Page numbers start at 1, and each list keeps its own counter so paging one does not shift
     * the other.
     */
    public int homePage = 1;
    public int rankPage = 1;

    @Override
    public int getResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        hideActionBar();
        showStatusBar();
        rvHome.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        movieItemAdapter = new MovieItemAdapter();
        rvHome.getRecyclerView().setAdapter(movieItemAdapter);
        rvHome.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and requests without the progress display that a
                // retry uses.
                homePage = 1;
                requestHome(false);
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting: after page 1, one load-more asks for page 2.
                homePage++;
                requestHome(false);
            }

            @Override
            public void onReRequest() {
                homePage = 1;
                // A retry restarts at page 1 and passes true, so it shows progress.
                requestHome(true);
            }
        });
        rvRank.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        videoItemAdapter = new VideoItemAdapter();
        // Rank rows open PlayActivity with the tapped video's vod_id.
        videoItemAdapter.setOnItemClickListener((adapter, view, position) ->
                PlayActivity.start(this, videoItemAdapter.getItem(position).getVod_id()));
        rvRank.getRecyclerView().setAdapter(videoItemAdapter);
        rvRank.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                rankPage = 1;
                requestRank(false);
            }

            @Override
            public void onLoadMore() {
                rankPage++;
                requestRank(false);
            }

            @Override
            public void onReRequest() {
                rankPage = 1;
                requestRank(true);
            }
        });
        // Starts on the home tab, hiding the rank list and the mine page.
        selectTab(tabHome);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the label picks up a login or logout made
        // elsewhere; when logged out it shows the fixed not-logged-in text.
        hivLogin.setHintText(UserManager.get().isLogin() ? UserManager.get().getUserInfo().getUser_name() : "未登录");
    }

    private void requestHome(boolean isShowProgress) {
        requestVideos(homePage, "up", isShowProgress, rvHome, movieItemAdapter);
    }

    private void requestRank(boolean isShowProgress) {
        requestVideos(rankPage, "hits", isShowProgress, rvRank, videoItemAdapter);
    }

    /**
     * Shared request for both lists: page, order, target list and adapter differ, while keyword,
     * cls, area and year are always sent empty. HttpObserver gets the page, the list and the
     * adapter, and getList pulls the items out of ListRoot for it.
     */
    private void requestVideos(int page, String order, boolean isShowProgress, SwipeRecyclerView list, BaseQuickAdapter adapter) {
        RetrofitManager.getInstance().create(HttpService.class).getMoviesList(page, HttpObserver.PAGE_SIZE, "", "", "", "", order)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(isShowProgress, page, list, adapter) {
                    @Override
                    public List getList(Root<ListRoot<VideoEntity>> root) throws Exception {
                        // The data is the ListRoot wrapper; its list holds this page's videos.
                        return root.getData().getList();
                    }
                });
    }

    @Override
    public void loadData() {
        // Initial load resets both counters and asks for progress on each of the two requests.
        homePage = 1;
        requestHome(true);
        rankPage = 1;
        requestRank(true);
    }

    private void selectTab(MainTabItemView tab) {
        // Each flag compares against the chosen tab, so exactly one of the three is selected and
        // only its content is visible; the other two go GONE.
        tabHome.setSelected(tab == tabHome);
        tabRank.setSelected(tab == tabRank);
        tabMine.setSelected(tab == tabMine);
        llHome.setVisibility(tab == tabHome ? View.VISIBLE : View.GONE);
        rvRank.setVisibility(tab == tabRank ? View.VISIBLE : View.GONE);
        llMine.setVisibility(tab == tabMine ? View.VISIBLE : View.GONE);
    }

    @Override
    @OnClick({R.id.tab_home, R.id.tab_rank, R.id.tab_mine, R.id.hiv_login, R.id.tv_search_entry, R.id.hiv_message,
            R.id.hiv_collect, R.id.hiv_schedule, R.id.hiv_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
            case R.id.tab_rank:
            case R.id.tab_mine:
                // Only the three tab ids reach this branch, and each is bound as a
                // MainTabItemView, so the cast holds.
                selectTab((MainTabItemView) v);
                break;
            case R.id.hiv_login:
                // Only the call's side effect matters here; its boolean is dropped.
                UserManager.get().isLoginIfNotToLoginActivity();
                break;
            case R.id.tv_search_entry:
                startNext(SearchActivity.class);
                break;
            case R.id.hiv_message:
                // Messages, schedule and settings open without the login check that the collection
                // uses.
                startNext(MyMessageActivity.class);
                break;
            case R.id.hiv_collect:
                // The collection opens only when this call returns true.
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(MyCollectActivity.class);
                }
                break;
            case R.id.hiv_schedule:
                startNext(ScheduleActivity.class);
                break;
            case R.id.hiv_setting:
                startNext(SettingActivity.class);
                break;
        }
    }
}
