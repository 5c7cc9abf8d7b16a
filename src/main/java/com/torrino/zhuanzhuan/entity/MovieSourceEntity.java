/*
 * A named url; EpisodesEntity keeps a list of these as clarities.
 */
package com.torrino.zhuanzhuan.entity;

public class MovieSourceEntity {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
