/*
 * Models a video comment as the server sends it, with replies nested in sub. Two transient fields
 * are filled in on the client: a link back to the parent comment and whether all replies are
 * shown.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class CommentEntity {
    private int comment_id;
    /** The commented video's vod_id. */
    private int comment_rid;
    private String comment_name;
    private String comment_content;
    /** Seconds since the epoch. */
    private long comment_time;
    private int user_id;
    /**
     * Nested replies; nothing in this class sets the list, so it is whatever the response mapped.
     */
    private List<CommentEntity> sub;
    /**
     * Whether the current user liked the comment; setCommentZan answers with the new value, which
     * setZan can store locally.
     */
    private boolean zan;
    private transient CommentEntity parent;
    private transient boolean showAll;

    public int getComment_id() {
        return comment_id;
    }

    public int getComment_rid() {
        return comment_rid;
    }

    public String getComment_name() {
        return comment_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public long getComment_time() {
        return comment_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public List<CommentEntity> getSub() {
        return sub;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public CommentEntity getParent() {
        return parent;
    }

    public void setParent(CommentEntity parent) {
        this.parent = parent;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
