/*
 * Describes one selectable entry by a String id, a display name, an image name, a pro flag and an
 * ordering number, with int constants for fixed entry ids. All fields are boxed and start null.
 * The constants are ints while id is a String, so matching an entry against a constant needs a
 * conversion between the two.
 */
package com.lorlanex.android.tiku.storage.bean;

public class HomeItem {
	
	public static final int ID_RANDOM = 1;

    /**
     * Kept but marked deprecated; ID_EXCELLENT_CHAPTER, with value 11, is declared beside it.
     */
    @Deprecated
	public static final int ID_CHAPTER = 2;

    //章节精选
    public static final int ID_EXCELLENT_CHAPTER = 11;

	public static final int ID_REAL = 4;

	public static final int ID_SIMULATION = 5;

    public static final int ID_EXCELLENT = 9;
    private String id;
    private String name;
    private String imgName;
    private Boolean pro;
    private Integer order;
    public HomeItem(String id, String name, String imgName, Boolean pro,
            Integer order) {
        this.id = id;
        this.name = name;
        this.imgName = imgName;
        this.pro = pro;
        this.order = order;
    }
    public HomeItem() {
    }
    public HomeItem(String id) {
        this.id = id;
    }
    public String getId() {
        return this.id;
    }
    public String getImgName() {
        return this.imgName;
    }
    public String getName() {
        return this.name;
    }
    public Integer getOrder() {
        return this.order;
    }
    public Boolean getPro() {
        return this.pro;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOrder(Integer order) {
        this.order = order;
    }
    public void setPro(Boolean pro) {
        this.pro = pro;
    }
}
