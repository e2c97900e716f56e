// Stand-in for SensorsFocus (com.sensorsdata.sf), an analytics pop-up service that no registry
// serves and that is not rebuilt: written from the project's callers. The pop-up service's settings.
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.PopupListener;

public class SFConfigOptions {
    private final String apiBaseUrl;
    private PopupListener popupListener;

    public SFConfigOptions(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public SFConfigOptions setPopupListener(PopupListener listener) {
        this.popupListener = listener;
        return this;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public PopupListener getPopupListener() {
        return popupListener;
    }
}
