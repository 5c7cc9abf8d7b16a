/*
 * Search screen. Each edit toggles the side button between "取消" and "搜索", shows or hides the
 * suggestion list, and asks the server for matching titles. A search can start from the button,
 * the keyboard search action, a tapped suggestion or a history entry. Each one goes through
 * search, which opens the result screen, saves the keyword to history, and refreshes the
 * two-column history grid. The clear icon wipes the history and redraws the grid.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.utils.SettingConfigsUtils;
import com.vpapps.biu.R;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv_keyword)
    public RecyclerView rvKeyword;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Despite the name, this adapter holds the search history strings shown in rvList.
     */
    public BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * Holds the suggested titles shown in rvKeyword; it is created in initKeywordList.
     */
    public BaseQuickAdapter<VideoEntity, BaseViewHolder> keywordsAdapter;

    /**
     * The label is the switch: afterTextChanged sets "取消" exactly when the field is empty. So a
     * tap then closes the screen, and otherwise searches the current text.
     */
    private void clickSearch() {
        CharSequence text = tvSearch.getText();
        boolean isCancel=  TextUtils.equals(text, "取消");
        if (isCancel) {
            finish();
        }else {
            search(etContent.getText().toString());
        }
    }

    private void initKeywordList() {
        rvKeyword.setLayoutManager(new LinearLayoutManager(this));
        keywordsAdapter = new BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.layout_movie_list_keyword) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
                helper.setText(R.id.tv_title, item.getVod_name());
            }
        };
        keywordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                        点击事件，搜索当前关键词
                VideoEntity newData = (VideoEntity) adapter.getItem(position);
                // setText fires the text watcher, so tapping a suggestion also sends a new
                // suggestions request for that title.
                etContent.setText(newData.getVod_name());
                etContent.clearFocus();
                search(etContent.getText().toString());
            }
        });
        rvKeyword.setAdapter(keywordsAdapter);
    }

    /**
     * Asks for page 1 with 100 as the size argument and s as the search text, leaving the other
     * filters empty and passing "up".
     */
    private void requestKeywords(String s) {
        RetrofitManager.getInstance().create(HttpService.class).
                getMoviesList(1, 100,  s, "", "",  "", "up").compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<VideoEntity>> data) throws Exception {
                        // The base handling runs first, then the whole suggestion list is replaced
                        // by the response.
                        super.onSuccess(data);
//                        获取到关键词后保持焦点
                        keywordsAdapter.setNewData(data.getData().getList());
                        etContent.requestFocus();
                    }
                });
    }
    /**
     * No emptiness check is made here; callers check it first. The history is reread after adding
     * so the grid shows whatever SettingConfigsUtils stored.
     */
    private void search(String keyword){
        SearchResultActivity.start(this, keyword);
//                添加搜索历史记录
        SettingConfigsUtils.addSearchHistory(keyword);
        baseQuickAdapter.setNewData(SettingConfigsUtils.getSearchHistory());
    }
    @Override
    public int getResId() {
        return R.layout.activity_search;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        hideActionBar();
        showStatusBar();
        // History is shown as a two-column grid.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_search_record_item) {

            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reruns a saved keyword without changing the input field.
                String newData = baseQuickAdapter.getItem(position);
                search(newData);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field turns the button into cancel and hides the suggestions.
                if (editable.toString().length() == 0) {
                    tvSearch.setText("取消");
                    rvKeyword.setVisibility(View.GONE);
                }else {
                    tvSearch.setText("搜索");
                    rvKeyword.setVisibility(View.VISIBLE);
                }
                // Each text change sends its own suggestions request.
                requestKeywords(editable.toString());
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
//                点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //                    判断是否为空字符串
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        search(etContent.getText().toString());
                    }

                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        // Saved history is shown as soon as the screen opens.
        baseQuickAdapter.setNewData(SettingConfigsUtils.getSearchHistory());
        // keywordsAdapter is created here, after the watcher is attached; any response the watcher
        // triggers relies on initViews having finished.
        initKeywordList();
    }

    @Override
    @OnClick({R.id.tv_search, R.id.iv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.iv_clear:
                // The grid is reloaded from storage after clearing, so it shows whatever history
                // remains.
                SettingConfigsUtils.clearHistory();
                baseQuickAdapter.setNewData(SettingConfigsUtils.getSearchHistory());
                break;
        }
    }
}
