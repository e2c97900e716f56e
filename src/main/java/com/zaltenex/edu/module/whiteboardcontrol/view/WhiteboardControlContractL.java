/*
 * Contract between the whiteboard toolbar view and WhiteboardControlPresenterL. View lists what
 * the presenter pushes: loading, tool ids, text size, enabled flags, toasts and painting state.
 * Presenter lists what the view asks for: uploading image paths, blank frames, text edits, undo
 * and redo. Both interfaces are package-private, so only this package can implement or call them.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import java.util.List;

public class WhiteboardControlContractL {
    interface View extends IView<Presenter> {
        void showLoading(boolean visible);
        void setImageEnabled(boolean enabled);
        void setThumbnailVisible(boolean visible);
        void showTextFrame(int id, String text);
        void setToolbarVisible(boolean visible);
        void setDrawingEnabled(boolean enabled);
        void showToast(String message);
        void setToolIds(int type, int[] ids);
        void setTextSize(int textSize);
        void setPaintingState(PaintingState paintingState);
    }

    interface Presenter extends IPresenter<View> {
        void setThumbnailVisible(boolean visible);
        void setEditable(boolean editable);

        void uploadImages(List<String> list);

        void addBlankFrame();

        void updateEditText(String text, int fontSize);

        void undo();

        void redo();
    }
}
