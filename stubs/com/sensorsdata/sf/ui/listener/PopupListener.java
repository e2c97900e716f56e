// Stand-in for SensorsFocus (com.sensorsdata.sf), an analytics pop-up service that no registry
// serves and that is not rebuilt: written from the project's callers. Told what happens to a pop-up.
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {
    void onPopupClick(String popupId, SensorsFocusActionModel action);

    void onPopupClose(String popupId);

    void onPopupLoadFailed(String popupId, int status, String message);

    void onPopupLoadSuccess(String popupId);
}
