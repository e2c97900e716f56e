// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), a library no registry serves:
// written from the project's callers. The page shown changed (page from 0).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
