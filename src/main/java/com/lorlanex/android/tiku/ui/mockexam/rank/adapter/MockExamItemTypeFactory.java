/*
 * Holds three public int constants, named after the rank list's item types.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.adapter;

public class MockExamItemTypeFactory {
    public static final int ITEM_TYPE_USER_RANK_DETAIL = 2131493536;
    public static final int ITEM_TYPE_RANK_DETAIL_TITLE = 2131493534;
    public static final int ITEM_TYPE_USER_RANK = 2131493535;

}
