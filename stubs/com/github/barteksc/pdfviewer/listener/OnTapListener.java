// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), a library no registry serves:
// written from the project's callers. A single tap on the document; true when handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
