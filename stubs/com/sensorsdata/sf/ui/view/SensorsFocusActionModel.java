// Stand-in for SensorsFocus (com.sensorsdata.sf), an analytics pop-up service that no registry
// serves and that is not rebuilt: written from the project's callers. What a pop-up's button does, with its value (text to copy, link to open).
package com.sensorsdata.sf.ui.view;

public enum SensorsFocusActionModel {
    OPEN_LINK, COPY, CLOSE, CUSTOMIZE;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
