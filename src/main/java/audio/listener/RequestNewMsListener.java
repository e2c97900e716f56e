/*
 * Callback with one method, requestNewMS, that takes no arguments and returns nothing.
 */
package audio.listener;

public interface RequestNewMsListener {
	void requestNewMS();
}
