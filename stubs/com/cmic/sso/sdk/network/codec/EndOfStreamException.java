// Stand-in for the China Mobile account SDK (com.cmic.sso.sdk), a carrier sign-in service that no
// registry serves: written from the project's callers.
package com.cmic.sso.sdk.network.codec;

import java.io.IOException;

/** Thrown by a codec when its input has no further block. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("end of stream");
    }
}
