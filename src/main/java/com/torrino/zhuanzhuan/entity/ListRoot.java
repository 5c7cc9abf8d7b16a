/*
 * Generic wrapper for list responses: the items sit in list.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class ListRoot<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
