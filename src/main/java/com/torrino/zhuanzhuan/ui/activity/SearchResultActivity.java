/*
 * Shows search results for one keyword as a three-column grid and pages through them over the
 * network. start passes the keyword in an Intent extra, and initViews reads it, builds the adapter
 * and wires the swipe list. loadData, refresh, retry and load-more all go through requestData,
 * which shares the page counter. HttpObserver receives the page, list and adapter and is left to
 * fill or append the results; getList only pulls the list out of the response.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * Pages start at 1. A fresh load or a refresh resets the counter, and each load-more
     * increments it first, so after a fresh load and two load-mores it is 3.
     */
    public int page = 1;
    public String keywords = "";

    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public BaseQuickAdapter<VideoEntity, BaseViewHolder> baseQuickAdapter;

    /**
     * isShowProgress is passed on to HttpObserver along with the current page; loadData passes
     * true, while refresh and load-more pass false.
     */
    private void requestData(boolean isShowProgress) {
        // Asks for PAGE_SIZE items of the current page matching keywords; the three empty strings
        // and "up" are the same for every request.
        RetrofitManager.getInstance().create(HttpService.class).getMoviesList(page, HttpObserver.PAGE_SIZE, keywords, "", "", "",
                "up")
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(isShowProgress, page, rvList, baseQuickAdapter) {

                    @Override
                    public List getList(Root<ListRoot<VideoEntity>> resultData) throws Exception {
                        return resultData.getData().getList();
                    }
                });
    }

    public static void start(Context context, String keywords) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        // The extra key must match the one read in initViews.
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
    }

    @Override
    public int getResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViews() {
        hideActionBar();
        showStatusBar();

        // getStringExtra returns null when no extra was passed, which replaces the empty default.
        keywords = getIntent().getStringExtra("keywords");
        tvTitle.setText(keywords);

        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));

        baseQuickAdapter = new BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.layout_movie_item) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
                GlideUtils.showImageView(SearchResultActivity.this, R.drawable.img_movie_placeholder, item.getVod_pic(),
                        helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getVod_name());
                helper.setText(R.id.tv_count, item.getVod_remarks());
            }
        };

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's vod_id is what PlayActivity is opened with.
                VideoEntity item = baseQuickAdapter.getItem(position);
                PlayActivity.start(SearchResultActivity.this, item.getVod_id());
            }
        });
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }


            @Override
            public void onReRequest() {
                // A retry behaves like the first load: page goes back to 1 and progress is shown.
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so the observer is handed the page
                // being fetched.
                page++;
                requestData(false);
            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        requestData(true);
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onClick(View view) {
        // Clicks reach here through the binding class's listeners on these two ids; any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                startNext(MainActivity.class);
                break;
            case R.id.tv_search:
                startNext(SearchActivity.class);
                break;
        }
    }
}
