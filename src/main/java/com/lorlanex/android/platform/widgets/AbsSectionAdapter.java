/*
 * RecyclerView adapter over a list of sections, each a pair of a header value and its item list,
 * that are shown back to back as one flat list. Each lookup walks the sections and keeps a running
 * start offset, so flat positions map to a section and an index inside it and back again. Header
 * values take no rows.
 */
package com.lorlanex.android.platform.widgets;

import android.widget.SectionIndexer;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbsSectionAdapter<F, SE, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SectionIndexer {

    /**
     * Each pair's second list holds the section's rows, and pairs are laid out in list order.
     */
    protected List<Pair<F, List<SE>>> sections;

    public void setSections(List<Pair<F, List<SE>>> sections) {
        this.sections = sections;
    }

    @Nullable
    public SE getItem(int position) {

        int start = 0;

        for (int i = 0; i < sections.size(); i++) {
            if (position >= start && position < start + sections.get(i).second.size()) {
                return sections.get(i).second.get(position - start);
            }
            start += sections.get(i).second.size();
        }

        return null;
    }

    @Override
    public int getItemCount() {
        int ret = 0;

        if (sections != null && sections.size() > 0) {
            for (Pair<F, List<SE>> secs : sections) {
                ret += secs.second.size();
            }
        }

        return ret;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0) {
            sectionIndex = 0;
        }

        if (sectionIndex > sections.size() - 1) {
            sectionIndex = sections.size() - 1;
        }

        if (sectionIndex == 0) {
            return 0;
        }

        int result = 0;

        for (int i = 0; i < sectionIndex; i++) {
            result += sections.get(i).second.size();
        }

        return result;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position == 0) {
            return 0;
        }

        int start = 0;

        for (int i = 0; i < sections.size(); i++) {
            if (position >= start && position < start + sections.get(i).second.size()) {
                return i;
            }
            start += sections.get(i).second.size();
        }

        return 0;
    }
}
