/*
 * Holds one item of the gonggao_list response; only title and content can be read, and id has no
 * getter.
 */
package com.torrino.zhuanzhuan.entity;

public class AttentionsEntity {
    private int id;
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
