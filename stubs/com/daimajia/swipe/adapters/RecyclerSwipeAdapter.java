// Stand-in for SwipeLayout's RecyclerView adapter (com.daimajia.swipe), a library no registry
// serves: written from the project's callers, which use it only as the base class of their
// adapters (rows are SwipeLayouts that open and close by themselves).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty here; the library's class also tracks open rows and declares getSwipeLayoutResourceId.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
