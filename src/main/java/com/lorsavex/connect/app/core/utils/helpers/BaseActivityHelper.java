package com.lorsavex.connect.app.core.utils.helpers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tells whether the app went to the background between two screens: a screen that pauses starts a
 * timer and the next screen that resumes stops it; when no screen resumed within the transition
 * time, wasInBackground is true for that resume.
 */
public class BaseActivityHelper {

    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    private static final BaseActivityHelper instance = new BaseActivityHelper();

    private Timer activityTransitionTimer;

    public volatile boolean wasInBackground;

    public static BaseActivityHelper getBaseActivityHelper() {
        return instance;
    }

    public synchronized void startActivityTransitionTimer() {
        stopTimer();
        final Timer timer = new Timer();
        activityTransitionTimer = timer;
        activityTransitionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (BaseActivityHelper.this) {
                    if (activityTransitionTimer == timer) {
                        wasInBackground = true;
                    }
                }
            }
        }, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public synchronized void stopActivityTransitionTimer() {
        stopTimer();
        wasInBackground = false;
    }

    private void stopTimer() {
        if (activityTransitionTimer != null) {
            activityTransitionTimer.cancel();
            activityTransitionTimer = null;
        }
    }
}
