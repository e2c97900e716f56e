/*
 * Callback reporting a status code or a flag per id.
 */
package app.lbs.link;

public interface LbsStatusListener {
    void onStatusChanged(int id, int status);

    void onStatusFlag(int id, boolean flag);
}
