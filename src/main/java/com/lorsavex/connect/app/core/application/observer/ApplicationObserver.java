/*
 * Reacts to the lifecycle it observes, connecting or dropping the socket session. On ON_START it
 * clears notifications, then either starts a version check through a new presenter or, when the
 * token is missing but "isLogged" is set, logs the user out. The presenter answers through the
 * IObserverHelper callbacks: versionOk asks for subscriptions and permissions,
 * dataObtainedAndSaved connects the socket, and versionKO opens the version control screen.
 * ON_STOP and ON_DESTROY both disconnect the socket.
 */
package com.lorsavex.connect.app.core.application.observer;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.application.observer.interfaces.IObserverHelper;
import com.lorsavex.connect.app.core.application.observer.presenter.ApplicationObserverPresenter;
import com.lorsavex.connect.app.network.websocket.SocketClient;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity;
import com.lorsavex.connect.app.v1.features.feature_version_control.presentation.view.VersionControlActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public class ApplicationObserver implements LifecycleObserver, IObserverHelper {
    /**
     * Recreated on every ON_START; versionOk dereferences it, so that callback needs onForeground
     * to have run first.
     */
    private ApplicationObserverPresenter presenter;
    /**
     * The cast assumes getContext returns the LorsavexApplication instance; otherwise construction
     * throws ClassCastException.
     */
    LorsavexApplication lorsavexApplication = (LorsavexApplication) LorsavexApplication.getContext();

    public void clearNotofication() {
        NotificationManager notification_manager = (NotificationManager)
                LorsavexApplication.getContext().getSystemService(Service.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted.
        notification_manager.cancelAll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        presenter = new ApplicationObserverPresenter(this);
        SharedPreferences sharedPreferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", null);
        // Logs only whether the token exists, never its value.
        System.out.println("session token foreground " + (token != null ? "present" : "absent"));
        clearNotofication();
        // A missing token with "isLogged" false or absent does nothing further.
        if (token != null) {
            presenter.getVersion();
        } else {
            if (sharedPreferences.getBoolean("isLogged", false))
                logOutUser();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onTerminate() {
        System.out.println("App terminated");
        SocketClient.INSTANCE.disconnect();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        // The socket reconnects only after the next start, once the presenter's chain reaches
        // dataObtainedAndSaved.
        SocketClient.INSTANCE.disconnect();
    }

    @Override
    public void dataObtainedAndSaved() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting with a delay of 0 to the main looper runs connect on the main thread after the
        // current message, whatever thread the callback came from.
        handler.postDelayed(SocketClient.INSTANCE::connect, 0);
    }

    @Override
    public void versionOk() {
        presenter.getSubsAndPermissions();
    }

    @Override
    public void versionKO() {
        // The flag is set before the activity starts, so the flag is already set when that screen
        // opens.
        lorsavexApplication.setVersionChange(true);
        Intent resetIntent = new Intent(LorsavexApplication.getContext(), VersionControlActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the existing task, leaving the version screen
        // alone in it and out of recents.
        resetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LorsavexApplication.getContext().startActivity(resetIntent);
    }

    private void logOutUser() {
        SharedPreferences preferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
        // Each removal is applied on its own; a fresh random UUID is then stored under "newToken".
        preferences.edit().remove("userId").apply();
        preferences.edit().remove("Special::create_news").apply();
        preferences.edit().remove("Special::create_news").apply();
        preferences.edit().remove("isLogged").apply();
        preferences.edit().remove("create_polls").apply();
        preferences.edit().remove("gcm_pref_token").apply();
        preferences.edit().remove("verfiedUserId").apply();
        preferences.edit().putString("newToken", UUID.randomUUID().toString()).apply();
        SocketClient.INSTANCE.disconnect();

        // The messaging token is deleted on a background thread, and the login screen opens
        // without waiting for that to finish.
        Thread thread = new Thread(() -> {
            FirebaseMessaging.getInstance().deleteToken();
        });
        thread.start();
        Intent intent_logout = new Intent(LorsavexApplication.getContext(), LoginVerificationActivity.class);
        // NEW_TASK is needed to start an activity from an application context; CLEAR_TASK drops
        // the old back stack.
        intent_logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LorsavexApplication.getContext().startActivity(intent_logout);
    }

    @Override
    public void genericError() {
        // The failure is only printed, with no retry and no navigation.
        System.out.println("Observer Generic Error");
    }
}
