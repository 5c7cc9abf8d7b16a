/*
 * Lists the playback sources PlayManager supplies in a vertical RecyclerView and highlights the
 * current one. initViews inflates the layout, binds rvList, builds the adapter and registers a
 * PlayCallback. onSourceChanged then stores the selected index and swaps in the new list. A tap
 * only forwards the row index to PlayManager.selectSource. destroy removes the callback again.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrino.zhuanzhuan.entity.PlayerBean;
import com.vpapps.biu.R;

import app.video.play.manager.PlayCallback;
import app.video.play.manager.PlayManager;

import java.util.List;

public class PlaySourceView extends BaseControlView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public BaseQuickAdapter<PlayerBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Index of the row drawn as selected. Only onSourceChanged sets it, so a tap moves the
     * highlight only after PlayManager reports the new source back.
     */
    public int movieSourcePos;
    public PlayCallback onPlayCallBack;

    public PlaySourceView(@NonNull Context context) {
        this(context, null);
    }

    public PlaySourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaySourceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void destroy() {
        PlayManager.getInstance().removeCallback(onPlayCallBack);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_play_source, this);
        // Binding has to follow the inflate so that rv_list already exists when rvList is looked
        // up.
        ButterKnife.bind(this);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<PlayerBean, BaseViewHolder>(R.layout.layout_source_item_2) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, PlayerBean item) {
                helper.setText(R.id.tv_text, item.getName());
                // The highlight is recomputed on every bind by comparing the row position with
                // movieSourcePos. For example, with pos 2 only the third row's text is selected.
                helper.getView(R.id.tv_text).setSelected(helper.getLayoutPosition() == movieSourcePos);
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayManager.getInstance().selectSource(position);
            }
        });


        onPlayCallBack = new PlayCallback() {
            @Override
            public void onSourceChanged(List<PlayerBean> playerBeans, int pos) {
                // The index is stored before setNewData so that the rebind caused by the new list
                // draws the right row as selected.
                movieSourcePos = pos;
                baseQuickAdapter.setNewData(playerBeans);
            }
        };
        PlayManager.getInstance().addCallback(onPlayCallBack);
    }


}
