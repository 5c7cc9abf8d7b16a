/*
 * Shows one unpaged list of messages, each row with a title and content text. initViews sets up a
 * vertical list and its adapter. loadData requests gonggao_list and on success either shows the
 * empty state or hands the returned list to the adapter.
 */
package com.torrino.zhuanzhuan.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.entity.AttentionsEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

import java.util.List;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public BaseQuickAdapter<AttentionsEntity, BaseViewHolder> baseQuickAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initViews() {
        setTitle("我的消息");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AttentionsEntity, BaseViewHolder>(R.layout.layout_my_message) {
            @Override
            public void convert(BaseViewHolder helper, AttentionsEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
            }
        };
        rvList.setAdapter(baseQuickAdapter);
    }

    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class).gonggao_list()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<AttentionsEntity>>(this){
                    @Override
                    public void onSuccess(Root<ListRoot<AttentionsEntity>> t) {
                        List<AttentionsEntity> list = t.getData().getList();
                        // A null or empty list shows the empty view and leaves the adapter's
                        // current rows as they are.
                        if (null == list || list.isEmpty()) {
                            showEmpty();
                            return;
                        }
                        // setNewData replaces the rows rather than appending to them, so each load
                        // shows only the latest list.
                        baseQuickAdapter.setNewData(list);
                    }
                });
    }
}
