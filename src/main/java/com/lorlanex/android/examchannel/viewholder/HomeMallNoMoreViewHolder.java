/*
 * Holds a plain, caller-supplied view as the end-of-list section, with no data binding or click
 * handling.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.view.View;

import com.lorlanex.android.platform.widgets.SectionViewHolder;

import org.jetbrains.annotations.NotNull;

public class HomeMallNoMoreViewHolder extends SectionViewHolder {

    public HomeMallNoMoreViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
