// Stand-in for com.megvii.apo.util.ByteTransform of the Megvii APO SDK (a vendor library no
// registry serves). The SDK's payload transform for keyed responses is not rebuilt: the stand-in
// refuses with an IOException, which HttpClient.request passes on to its caller.
package com.megvii.apo.util;

import java.io.IOException;

public final class ByteTransform {

    public static byte[] transform(byte[] content, byte[] key) throws IOException {
        throw new IOException("Megvii SDK payload transform is not available");
    }
}
