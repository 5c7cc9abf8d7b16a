/*
 * One episode of a play source: its number, the juName label, and the clarities list of
 * MovieSourceEntity name and url pairs.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class EpisodesEntity {
    /** The episode number within its source. */
    private int ju_id;
    private String juName;
    private List<MovieSourceEntity> clarities;

    public int getJu_id() {
        return ju_id;
    }

    public String getJuName() {
        return juName;
    }

    public List<MovieSourceEntity> getClarities() {
        return clarities;
    }
}
