// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), a service that no registry serves
// and that is not rebuilt: written from the project's callers. Told when the number of unread service messages changes.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
