// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), a library no registry serves:
// written from the project's callers. The document is open; nbPages pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
