/*
 * Flattens a list of sections, each a header value of type F paired with its items, into one run
 * of RecyclerView positions, and maps positions to sections and back for SectionIndexer. Positions
 * cover section 0's items first, then section 1's, and so on. Each item binds itself to the holder
 * it is given, while subclasses still create the holders.
 */
package com.lorlanex.android.platform.widgets;

import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiTypeAdapter<F> extends RecyclerView.Adapter implements SectionIndexer {
    private List<Pair<F, List<TypedItem>>> sections;

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Walks the sections while adding up their sizes. Example: with sizes [3, 2] and position 4,
     * section 0 covers 0–2, tempPos becomes 3, section 1 covers 3–4, and item 1 of section 1 is
     * returned. A position past the end gives null.
     */
    private TypedItem getItem(int position) {
        int tempPos = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (position >= tempPos && position < tempPos + sections.get(i).second.size()) {
                return sections.get(i).second.get(position - tempPos);
            }
            tempPos += sections.get(i).second.size();
        }
        return null;
    }

    /**
     * Only stores the list reference and does not notify the adapter, so the caller must trigger a
     * refresh.
     */
    public void setSections(List<Pair<F, List<TypedItem>>> sections) {
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (sections != null && sections.size() > 0) {
            for (Pair<F, List<TypedItem>> pair : sections) {
                count += pair.second.size();
            }
        }
        return count;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Clamps the index into range, then sums the sizes of all earlier sections. With sizes [3,
        // 2], section 1 starts at position 3, and an index of 7 clamps to 1.
        int position = 0;
        if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        if (sectionIndex > sections.size() - 1) {
            sectionIndex = sections.size() - 1;
        }
        if (sectionIndex == 0) {
            return position;
        }
        for (int i = 0; i < sectionIndex; i++) {
            position += sections.get(i).second.size();
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Uses the same walk as getItem but returns the section index; positions beyond the total
        // fall back to section 0.
        if (position == 0) {
            return 0;
        }
        int tempPos = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (position >= tempPos && position < tempPos + sections.get(i).second.size()) {
                return i;
            }
            tempPos += sections.get(i).second.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item, from a position outside every section, leaves the holder unbound.
        TypedItem item = getItem(position);
        if (item != null) {
            item.bind(holder);
        }
    }

    public interface TypedItem<E> {
        void bind(RecyclerView.ViewHolder holder);
    }
}
