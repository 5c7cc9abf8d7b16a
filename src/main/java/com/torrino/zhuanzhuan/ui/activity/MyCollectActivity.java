/*
 * Shows the user's collected items in a three-column grid, with paging and an edit mode for
 * deleting several items at once. initViews builds the adapter and wires refresh, load-more and
 * retry to requestData, which asks the server for the current page and passes the result, the list
 * view and the adapter to an HttpObserver. The shared isEdit flag drives both how rows are drawn
 * and what a tap does: outside edit mode a tap opens playback, inside it a tap toggles the item's
 * checked state. checkAll and delete read the same checked flags on the adapter's data, and
 * deleteCount keeps the delete label's count in step after each change.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.torrino.zhuanzhuan.entity.DataBean;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;
    public BaseQuickAdapter<CollectEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Page number sent to the server; refresh and loadData reset it to 1, and load-more increments
     * it before requesting.
     */
    public int page = 1;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.cardview)
    public CardView cardview;

    /**
     * Read by convert and by the item click listener, so each change to it needs a full adapter
     * refresh to redraw every row.
     */
    public boolean isEdit = false;

    @Override
    public int getResId() {
        return R.layout.activity_my_collect;
    }


    @Override
    public void clickRightText(View v) {
        // The View argument is never used, which lets delete's success callback call this method
        // with null.
        isEdit = !isEdit;
        // A full rebind is needed because the visibility of each row's check icon depends on
        // isEdit, not on the item's data.
        baseQuickAdapter.notifyDataSetChanged();
        cardview.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        setRightText(isEdit ? "完成" : "编辑");
    }

    @Override
    public void initViews() {
        setTitle("我的收藏");
        setRightText("编辑");
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        (baseQuickAdapter = new BaseQuickAdapter<CollectEntity, BaseViewHolder>(R.layout.layout_schedule_item) {
            @Override
            public void convert(BaseViewHolder helper, CollectEntity item) {
                DataBean data = item.getData();
                GlideUtils.showImageView(MyCollectActivity.this, 0, data.getPic(), helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, data.getName());
                helper.setText(R.id.tv_second_title, data.getVod_remarks());

                // The check icon's selected state mirrors the item's checked flag, and the icon is
                // shown only in edit mode.
                helper.getView(R.id.iv_check).setSelected(item.isChecked());
                helper.setVisible(R.id.iv_check, isEdit);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    // In edit mode a tap flips the item's checked flag, redraws only that row and
                    // recounts the delete label.
                    baseQuickAdapter.getItem(position).setChecked(!baseQuickAdapter.getItem(position).isChecked());
                    baseQuickAdapter.refreshNotifyItemChanged(position);
                    deleteCount();
                } else {
                    DataBean data = baseQuickAdapter.getItem(position).getData();
                    // Outside edit mode a tap opens playback for the id of the item's data.
                    PlayActivity.start(MyCollectActivity.this,data.getId());
                }
            }
        });
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the observer receives the number of
                // the next page.
                page++;
                requestData(false);
            }

            @Override
            public void onReRequest() {
                loadData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }
        });
    }

    /**
     * Requests HttpObserver.PAGE_SIZE items for the current page, and getList pulls the item list
     * out of the response wrapper. Refresh and load-more pass false, so only loadData shows a
     * progress indicator.
     */
    private void requestData(boolean isShowProgress) {
        RetrofitManager.getInstance().create(HttpService.class).myCollect(page, HttpObserver.PAGE_SIZE)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<CollectEntity>>(isShowProgress, page, rvList, baseQuickAdapter) {
                    @Override
                    public List getList(Root<ListRoot<CollectEntity>> t) throws Exception {
                        return t.getData().getList();
                    }
                });
    }

    @Override
    public void loadData() {
        page = 1;
        requestData(true);
    }

    /**
     * Holds the last select-all choice; checking items one by one does not change it.
     */
    public boolean isCheckALL = false;

    @Override
    @OnClick({R.id.tv_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                checkAll();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    private void checkAll() {
        // For example, with isCheckALL false and 2 of 5 items checked, one tap checks all 5,
        // switches the label to its cancel text and sets the delete label to 删除(5).
        isCheckALL = !isCheckALL;
        List<CollectEntity> data = baseQuickAdapter.getData();
        for (CollectEntity item : data) {
            item.setChecked(isCheckALL);
        }
        baseQuickAdapter.notifyDataSetChanged();
        tvAll.setText(isCheckALL ? "取消全选" : "全选");
        deleteCount();
    }

    private void delete() {
        List<CollectEntity> data = baseQuickAdapter.getData();
        // Comma-separated ids of the checked items
        StringBuilder ids = new StringBuilder();
        // Joins the ulog_rid of each checked item, putting a comma only before the second and
        // later ids, so checked rids 7 and 12 give "7,12".
        for (CollectEntity item : data) {
            if (item.isChecked()) {
                if (ids.toString().length() != 0) {
                    ids.append(",");
                }
                ids.append(item.getUlog_rid());
            }
        }
        // When nothing is checked the user is prompted and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show("请选择需要删除的影片");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class).deleteCollect(ids.toString())
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<SimpleEntity>(this) {
                    @Override
                    public void onSuccess(Root<SimpleEntity> t) {
                        ToastUtils.show("删除成功");
                        // On success the list reloads from page 1, the delete label, the
                        // select-all flag and its label are reset, and clickRightText flips
                        // isEdit, hiding the card if it was showing.
                        loadData();
                        tvDelete.setText("删除");
                        isCheckALL = false;
                        tvAll.setText("全选");
                        clickRightText(null);
                    }
                });
    }


    private void deleteCount() {
        List<CollectEntity> data = baseQuickAdapter.getData();
        int count = 0;
        for (CollectEntity item : data) {
            if (item.isChecked()) {
                count++;
            }
        }
        // Counts checked items across the whole adapter list: 0 gives the plain label, 3 gives
        // 删除(3).
        tvDelete.setText(count == 0 ? "删除" : ("删除(" + count + ")"));
    }
}
