/*
 * An IOException subtype signalling that the SNI hostname could not be set.
 */
package com.lorlanex.android.highavailable.connection;

import java.io.IOException;

public class SNIConfigException extends IOException {

    public SNIConfigException(String message, Throwable cause) {
        super(message, cause);
    }

}
