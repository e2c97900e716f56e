// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), a library no registry serves:
// written from the project's callers. What a header or footer may ask of its layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * The library's kernel declares many more requests than these two.
 */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    /** Paints the area that the header uncovers in this colour. */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, @ColorInt int backgroundColor);

    /** Measures the header/footer again (its content changed size). */
    RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal);
}
