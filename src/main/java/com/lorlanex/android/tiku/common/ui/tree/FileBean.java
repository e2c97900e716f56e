/*
 * Holds one node's id, parent id and chapter in annotated fields, which TreeHelper reads by
 * reflection to build a Node.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import com.lorlanex.android.tiku.storage.bean.Chapter;

public class FileBean {

    @TreeNodeId
    private int _id;

    @TreeNodePid
    private int parentId;

    @TreeNodeChapter
    private Chapter chapter;

    public FileBean(int id, int parentId, Chapter chapter){
        this._id = id;
        this.parentId = parentId;
        this.chapter = chapter;
    }
}
