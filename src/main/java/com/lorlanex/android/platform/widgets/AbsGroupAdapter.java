/*
 * Abstract RecyclerView adapter that must also act as a SectionIndexer. It adds no behaviour of
 * its own.
 */
package com.lorlanex.android.platform.widgets;

import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsGroupAdapter<T> extends RecyclerView.Adapter implements SectionIndexer {

}
