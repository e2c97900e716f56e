/*
 * Holds one list of users and tracks each user's muted flag. Callers can replace the whole list,
 * apply a batch of mute values keyed by uid, or unmute a single user. The update methods return
 * true only when some flag actually changed, so a caller can tell whether anything differs.
 */
package com.zaltenex.edu.module.assistant.model;

import com.zaltenex.im.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssistantList {
    private List<User> users = new ArrayList<>();

    public List<User> getUsers() {
        return users;
    }

    /**
     * Clears and refills the same list object instead of replacing it, so a reference obtained
     * earlier from getUsers sees the new contents; always returns true.
     */
    public boolean setUsers(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
        return true;
    }

    /**
     * For each user, the first entry whose key equals the uid decides the flag: a value above zero
     * means muted, and zero or below means unmuted. Example: {7→1} mutes uid 7 and returns true
     * unless it was already muted; users absent from the map keep their flag.
     */
    public boolean updateUserStatus(Map<Long, Integer> status) {
        Set<Map.Entry<Long, Integer>> entrySet = status.entrySet();
        boolean isStatusChanged = false;
        for (User user: users) {
            for(Map.Entry<Long, Integer> entry: entrySet){
                if (user.getUid() == entry.getKey()) {
                    boolean isMuted = user.isMuted();
                    boolean willMute = entry.getValue() > 0;
                    if (isMuted != willMute) {
                        user.setMuted(willMute);
                        isStatusChanged = true;
                    }
                    break;
                }
            }
        }
        return isStatusChanged;
    }

    /**
     * Stops at the first user whose uid matches; returns true only if that user was muted and is
     * now unmuted, and false when no uid matches or the user was already unmuted.
     */
    public boolean clearUserState(long userId) {
        for (User user: users) {
            if (user.getUid() == userId) {
                if (user.isMuted()) {
                    user.setMuted(false);
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
