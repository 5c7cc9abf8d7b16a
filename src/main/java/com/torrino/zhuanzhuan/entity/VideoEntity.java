/*
 * Video record mapped from getMoviesList, getMoviesPlan and getMovieDetail. List screens read
 * names and pictures, while PlayActivity reads the blurb, the play sources and the collected flag.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class VideoEntity {
    /**
     * vod_id is the key that PlayActivity.start, getMovieDetail, getComments and the collect calls
     * take.
     */
    private int vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_remarks;
    private String vod_blurb;
    private String vod_class;
    private String vod_area;
    private String vod_year;
    private int vod_hits;
    /** Play sources; only the detail call fills them. */
    private List<PlayerBean> sources;
    /** Whether the logged-in user collected this video; only the detail call fills it. */
    private boolean collected;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_year() {
        return vod_year;
    }

    public int getVod_hits() {
        return vod_hits;
    }

    public List<PlayerBean> getSources() {
        return sources;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * PlayActivity flips this after a successful add or delete, so the flag follows the server
     * without reloading the detail.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
