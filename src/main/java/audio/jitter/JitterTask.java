/*
 * A Runnable whose constructor only creates a Sentinel and whose run body is empty.
 */
package audio.jitter;

import android.os.Handler;

import media.sdk.core.base.Sentinel;

public class JitterTask implements Runnable {

	public JitterTask(Handler mainHandler) {
		new Sentinel();
	}
	
	@Override
    public void run() {
	}
}
