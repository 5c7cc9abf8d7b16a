/*
 * Binds comment rows, with the adapter built as isChild false showing top-level comments and
 * creating, for each one that has replies, a nested CommentsAdapter (isChild true) whose
 * parentAdapter points back to it. The replies of a row stay collapsed to the first one until the
 * expand label sets showAll and the list is rebuilt. Liking posts to HttpService, stores the
 * server's isZan and refreshes one row. Replying checks login, opens CommentsDialog, posts the
 * text against the top-level comment, appends the result to that comment's sub list and refreshes
 * the top-level adapter so the nested list is rebuilt from it.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DateUtil;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.widget.dialog.CommentsDialog;
import com.vpapps.biu.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    public CommentsAdapter parentAdapter;
    /**
     * The setter copies into this list instead of swapping the reference, so anything already
     * holding this list sees the new entries.
     */
    public List<SimpleEntity> commentReportConfigs = new ArrayList<>();
    /**
     * Chooses the layout branch in convert: false gives a top-level row with a nested reply list,
     * true gives a compact reply row with no reply list of its own.
     */
    public boolean isChild;

    public CommentsAdapter(boolean isChild) {
        super(R.layout.layout_play_comments_item);
        this.isChild = isChild;
    }

    public void setCommentReportConfigs(List<SimpleEntity> commentReportConfigs) {
        this.commentReportConfigs.clear();
        this.commentReportConfigs.addAll(commentReportConfigs);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentEntity item) {
        Context context = helper.itemView.getContext();
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView ivSvip = helper.getView(R.id.iv_my_avatar);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // For top-level rows this must be non-null, because the ArrayList copy constructor below
        // throws on null.
        List<CommentEntity> child = item.getSub();
        if (!isChild) {
            // Trimming works on a copy so the entity's own sub list stays complete. For example,
            // with 3 replies and the row collapsed, temp ends with 1 entry, sub still holds 3, and
            // the label reads 展开2条回复.
            List<CommentEntity> temp = new ArrayList<>(child);
            for (CommentEntity commentEntity : temp) {
                // Linking each reply to its comment lets sendMoviesCommentReply send a reply made
                // from a nested row to the top-level comment.
                commentEntity.setParent(item);
            }
            // Collapsed: only the first reply is shown
            if (!item.isShowAll() && !temp.isEmpty()) {
                // Removing the first reply, clearing, then re-adding it leaves exactly that one
                // reply.
                CommentEntity firstReply = temp.remove(0);
                temp.clear();
                temp.add(firstReply);
            }
            if (temp.isEmpty()) {
                // With BaseViewHolder.setGone, false hides the view and true shows it, so the
                // reply container is hidden when there are no replies.
                helper.setGone(R.id.ll_child_container, false);
                helper.getView(R.id.ll_comments).setVisibility(View.VISIBLE);
            } else {
                helper.setGone(R.id.ll_child_container, true);
                RecyclerView rvChild = helper.getView(R.id.rv_child_comments);
                rvChild.setLayoutManager(new LinearLayoutManager(context));
                // A fresh child adapter is made on every bind. Its parentAdapter is this adapter,
                // so a reply posted from a nested row refreshes this list rather than the child's
                // copy.
                CommentsAdapter commentsAdapter = new CommentsAdapter(true);
                commentsAdapter.setParentAdapter(this);
                commentsAdapter.setNewData(temp);
                rvChild.setAdapter(commentsAdapter);
                ViewGroup.LayoutParams ivAvatarLayoutParams = ivAvatar.getLayoutParams();
                // Rows with replies get a 38dp avatar, and reply rows get 20dp.
                ivAvatarLayoutParams.width = DisplayUtil.dip2px(context, 40 - 2);
                ivAvatarLayoutParams.height = DisplayUtil.dip2px(context, 40 - 2);
                ivAvatar.requestLayout();
                helper.getView(R.id.ll_comments).setVisibility(View.GONE);
                helper.getView(R.id.tv_comments_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
            }
            // Top-level rows are inset 13dp on each side. Reply rows use 0 because they already
            // sit inside the parent row.
            layoutParams.leftMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 15 - 2);//左边间隔
            layoutParams.rightMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 15 - 2);//右边间隔
        } else {
            ViewGroup.LayoutParams ivAvatarLayoutParams = ivAvatar.getLayoutParams();
            ivAvatarLayoutParams.width = DisplayUtil.dip2px(context, 20);
            ivAvatarLayoutParams.height = DisplayUtil.dip2px(context, 20);
            ivAvatar.requestLayout();
            helper.getView(R.id.ll_comments).setVisibility(View.GONE);
            helper.getView(R.id.tv_comments_count).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
            layoutParams.leftMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 0);//左边间隔
            layoutParams.rightMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 0);//右边间隔
        }
        helper.itemView.setLayoutParams(layoutParams);
        if (UserManager.get().isLogin()) {
            SPUtils.getInstance().getInt("avatar", -1);
            UserManager.get().getUserId();
            item.getUser_id();
            UserInfoEntity userInfo = UserManager.get().getUserInfo();
        }
        helper.setText(R.id.tv_name, item.getComment_name());
        helper.setText(R.id.tv_content, item.getComment_content());
        // comment_time is in seconds, and multiplying by the long 1000L keeps the millisecond
        // value from overflowing int (1,700,000,000 × 1000 needs a long).
        helper.setText(R.id.tv_time, DateUtil.getStrDate(item.getComment_time() * 1000L));
        helper.getView(R.id.iv_zan).setSelected(item.isZan());
        // The position at bind time is stored on the view so the click can refresh that row once
        // the like response arrives.
        helper.getView(R.id.ll_like).setTag(helper.getAdapterPosition());
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentZan(item, (Integer) v.getTag());
            }
        });

        // Only applies when the branch above left the label visible. It stays shown only when
        // there are more than one reply and the row is collapsed: 3 replies collapsed shows it, 1
        // reply hides it.
        if (helper.getView(R.id.tv_comments_count).getVisibility() == View.VISIBLE) {
            helper.setGone(R.id.tv_comments_count, child.size() > 1 && !item.isShowAll());
        }
        if (child != null) {
            // The count excludes the one reply already shown, so 4 replies read 展开3条回复.
            helper.setText(R.id.tv_comments_count, "展开" + (child.size() - 1) + "条回复");
        }
        helper.getView(R.id.tv_comments_count).setTag(helper.getAdapterPosition());
        helper.getView(R.id.tv_comments_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding everything makes convert keep all replies in temp for this item from
                // then on.
                item.setShowAll(true);
                notifyDataSetChanged();
            }
        });
        View.OnClickListener commentOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's layout position at click time, not the stored tag.
                comment(helper.getLayoutPosition());
            }
        };
        helper.getView(R.id.tv_replay).setTag(helper.getAdapterPosition());
        helper.getView(R.id.tv_replay).setOnClickListener(commentOnClickListener);
        helper.getView(R.id.tv_comments).setOnClickListener(commentOnClickListener);
        helper.getView(R.id.tv_comments).setTag(helper.getAdapterPosition());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.get().isLoginIfNotToLoginActivity()) {
                    return;
                }
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void getMoreComment(CommentEntity item, int itemPosition) {
    }


    /**
     * Requires mContext to be a BaseActivity, since it is cast directly. A user who is not logged
     * in is sent to login and nothing is posted.
     */
    private void setCommentZan(CommentEntity item, Integer adapterPosition) {
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        BaseActivity mActivity = (BaseActivity) mContext;
        HttpService httpService = RetrofitManager.getInstance().create(HttpService.class);
        httpService.setCommentZan(item.getComment_id())
                .compose(new HttpTransformer<>(mActivity))
                .subscribe(new HttpObserver<CommentEntity>() {
                    @Override
                    public void onSuccess(Root<CommentEntity> root) {
                        // Takes the liked state from the server's reply instead of flipping it
                        // locally, so the row shows what the server stored.
                        item.setZan(root.getData().isZan());
                        notifyItemChanged(adapterPosition);
                    }
                });
    }

    private void comment(int itemPosition) {
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        // In a child adapter this is the reply row's entity, which carries its parent, set during
        // the parent row's bind.
        CommentEntity item = getItem(itemPosition);
        CommentsDialog commentsDialog = new CommentsDialog(mContext);
        commentsDialog.a(new CommentsDialog.a_2() {
            @Override
            public void a(String str) {
                sendMoviesCommentReply(item, str, itemPosition);
            }
        });
        commentsDialog.show();
    }

    /**
     * Posts with topLevel's comment_rid and comment_id, wraps the request with a progress bar,
     * and, on success, adds the returned comment to the sub list.
     */
    private void sendMoviesCommentReply(CommentEntity item, String content, int itemPosition) {
        BaseActivity mActivity = (BaseActivity) mContext;
        // Replies are always attached to the top-level comment
        CommentEntity topLevel = item.getParent() != null ? item.getParent() : item;
        HttpService httpService = RetrofitManager.getInstance().create(HttpService.class);
        httpService.sendMoviesComment(topLevel.getComment_rid(), topLevel.getComment_id(), content)
                .compose(ProgressTransformer.applyProgressBar(mActivity))
                .compose(new HttpTransformer<>(mActivity))
                .subscribe(new HttpObserver<CommentEntity>() {
                    @Override
                    public void onSuccess(Root<CommentEntity> root) {
                        CommentEntity data = root.getData();
                        // topLevel has no parent here, so in practice the else branch appends to
                        // its own sub list.
                        if (topLevel.getParent() != null) {
                            topLevel.getParent().getSub().add(data);
                        } else {
                            topLevel.getSub().add(data);
                        }
                        // A child adapter's data is a trimmed copy, so the top-level adapter must
                        // rebind to rebuild it from the updated sub list. The top-level adapter
                        // has no parent and refreshes itself.
                        if (parentAdapter != null) {
                            parentAdapter.notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                        }

                    }
                });
    }

    public void setParentAdapter(CommentsAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }
}
