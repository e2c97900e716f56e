// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), a library no registry serves:
// written from the project's callers. A page could not be rendered (or the document not opened).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
