/*
 * Exposes one process-wide manager through getInstance, backed by an implementation created when
 * Holder loads; callers attach a Context, then register listeners for foreground changes.
 */
package app.foreground;

import android.content.Context;

public abstract class AppForegroundManager {

    public static class Holder {
        public static AppForegroundManager instance = new AppForegroundManagerImpl();
    }

    public static AppForegroundManager getInstance() {
        return Holder.instance;
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }

    public abstract void attach(Context context);

    /**
     * 应用切换前后台的监听
     */
    public abstract void addListener(ForegroundListener listener);
}
