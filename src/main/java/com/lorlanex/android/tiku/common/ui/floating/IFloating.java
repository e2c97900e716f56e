/*
 * Contract for overlays that can be shown and hidden.
 */
package com.lorlanex.android.tiku.common.ui.floating;

public interface IFloating {

    void appear();
    void dismiss();

}
