/*
 * One entry of the myCollect list: the collected video's id, its display data in DataBean, and a
 * selection flag that lives only on the client.
 */
package com.torrino.zhuanzhuan.entity;

public class CollectEntity {
    /** The collected video's vod_id. */
    private int ulog_rid;
    private DataBean data;
    private transient boolean checked;

    public int getUlog_rid() {
        return ulog_rid;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
