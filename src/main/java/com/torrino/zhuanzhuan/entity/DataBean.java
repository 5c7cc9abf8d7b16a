/*
 * Display data of a collected video inside CollectEntity: id, name, picture and vod_remarks, with
 * getters only.
 */
package com.torrino.zhuanzhuan.entity;

public class DataBean {
    private int id;
    private String name;
    private String pic;
    private String vod_remarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }
}
