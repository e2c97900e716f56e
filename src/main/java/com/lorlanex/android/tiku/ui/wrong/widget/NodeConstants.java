/*
 * View-type ids returned by getItemType of the chapter, section and knowledge binders.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

public class NodeConstants {

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_KNOWLEDGE = 2;

}
