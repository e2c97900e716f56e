package com.lorlanex.android.tiku.storage.bean;

/**
 * 已经打开过的题库（题库 id）
 */
public class BoxVersion {

    /**
     * The only field. A stored row holding a box id marks that question box as opened.
     */
    private Long id;

    public BoxVersion() {
    }

    public BoxVersion(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
