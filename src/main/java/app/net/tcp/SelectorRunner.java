package app.net.tcp;

import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import sg.bigo.opensdk.utils.Log;

/**
 * A selector thread to manage multiple network sockets
 */
public class SelectorRunner implements Runnable {

	public static final SelectorRunner instance = new SelectorRunner();

	public volatile Selector selector;
	public volatile Thread thread;
	public volatile boolean running;
	public final ReentrantLock lock = new ReentrantLock();

	/**
	 * Starts the shared selector thread on first use, then registers the handler's channel. A
	 * repeated call for the same channel replaces its interest set and attachment. Does nothing if
	 * the selector cannot be opened.
	 */
	public void register(NioHandler handler, int intesrestOps) {

        /**Open the selector and start the thread if it isn't running yet**/
		synchronized (this) {
			// The thread stays null when opening fails, so a later call tries again.
			if (thread == null) {
				try {
					selector = Selector.open();
				} catch (Exception e) {
					Log.error("NIORunner", "NIO selector.open", e);
					running = false;
				}

				// Only start the thread when the selector could be opened
				if (selector != null) {
					thread = new Thread(this, "sdknet-NetLoop");
					Log.info("NIORunner","NIO selector thread starting...");
					running = true;
					thread.start();
				}
			}
		}

		if (selector == null) {
			Log.error("NIORunner","mSelector is not started yet");
			return;
		}
        /**register to selector tcp socket**/
		// wakeup() and register() become synchronized to prevent the wake up
		// happens in the run()
		lock.lock();
		try {
            // wake up the blocking
			selector.wakeup();
			SelectableChannel channel = handler.getChannel();
			if (channel != null) {
				channel.register(selector, intesrestOps, handler);
			}
		} catch (ClosedChannelException e) {
			Log.error("NIORunner","nio channel closed", e);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void run() {
		Log.info("NIORunner","NIO selector thread started");
		/**loop to proces the selected key**/
		while (running) {

			// wait until the selector has been awake and register() finishes
			lock.lock();
			lock.unlock();

			try {
				try {
					// block with a timeout
					selector.select(1 * 1000L); // 1 second

				} catch (CancelledKeyException e) {
					// Goes straight back to select().
					continue;
				}
				Set<SelectionKey> keys = selector.selectedKeys();
				Iterator<SelectionKey> iter = keys.iterator();
				while (iter.hasNext()) {
					SelectionKey key = iter.next();
					try {
						NioHandler handler = (NioHandler) key.attachment();
						if (handler == null)
							continue;

						if (!key.isValid())
							continue;

						if (handler.getChannel() == null) {
							key.cancel();
							continue;
						}

						// Handle readable event
						if (key.isReadable())
							handler.onReadable();

						// onReadable() may have closed or cancelled the channel.
						if (!key.isValid())
							continue;

						if (key.isWritable()) {
							// Drop the OP_WRITE interest before handling the write
							register(handler, SelectionKey.OP_READ);
							handler.onWritable();
						}

						// Once the connection completes, interest switches to both reading and
						// writing.
						if (key.isValid() && key.isConnectable()
								&& handler.finishConnect()) {
							register(handler, SelectionKey.OP_READ
									| SelectionKey.OP_WRITE);

						}

					} catch (CancelledKeyException e) {
						Log.debug("NIORunner","Key is canceled", e);
					} finally {
						// select() never clears the selected-key set, so a key left in it would be
						// handled again in the next round.
						iter.remove();
					}

				}
			} catch (Exception e) {
				Log.error("NIORunner","NIO selector thread exception",e);
			}
		}

		Log.info("NIORunner","NIO selector thread stopped");
	}

}
