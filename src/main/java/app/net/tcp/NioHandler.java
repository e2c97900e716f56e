/*
 * Channel owner that the selector loop dispatches read, write and connect readiness to.
 */
package app.net.tcp;

import java.nio.channels.SelectableChannel;

public interface NioHandler {
	SelectableChannel getChannel();

	void onWritable();

	void onReadable();

	boolean finishConnect();
}
