package com.lorsavex.connect.app.core.utils;

/**
 * Holds the count of unseen notifications that the bell badges show. One instance per process:
 * BadgeManager.instance from Kotlin, getInstance() from either language.
 */
public final class BadgeManager {

    public static final BadgeManager instance = new BadgeManager();

    private int notificationsCount;

    private BadgeManager() {
    }

    public static BadgeManager getInstance() {
        return instance;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }

    public void setNotificationsCount(int notificationsCount) {
        this.notificationsCount = notificationsCount;
    }
}
