/*
 * A play source named name, with its episodes; VideoEntity.sources holds these.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class PlayerBean {
    private String name;
    private List<EpisodesEntity> episodes;

    public String getName() {
        return name;
    }

    public List<EpisodesEntity> getEpisodes() {
        return episodes;
    }
}
