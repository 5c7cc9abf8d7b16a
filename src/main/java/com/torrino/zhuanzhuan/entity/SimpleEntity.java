/*
 * Result body of addCollect and deleteCollect; its fields have no getters.
 */
package com.torrino.zhuanzhuan.entity;

public class SimpleEntity {
    private int id;
    private String name;
}
