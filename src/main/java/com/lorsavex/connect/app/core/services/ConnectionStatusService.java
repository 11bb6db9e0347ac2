/*
 * Relays a status string as a local broadcast. Callers queue an Intent through enqueueWork, and
 * the job framework hands it to onHandleWork, which forwards it to onHandleIntent. That method
 * copies the incoming "action" extra into a "status" extra on a new Intent with the ACTION action,
 * and sends it through LocalBroadcastManager, so only receivers registered in this process see it.
 */
package com.lorsavex.connect.app.core.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConnectionStatusService extends JobIntentService {

    /**
     * JobIntentService needs the same job ID for all work queued to this service class, so every
     * enqueue passes this value.
     */
    static final int SERVICE_JOB_ID = 50;

    /**
     * Receivers must register for this action string to get the status broadcast.
     */
    public static final String ACTION = "myconnectionactionstring";

    public ConnectionStatusService() {
        Log.d("connection_status", "service started");
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ConnectionStatusService.class, SERVICE_JOB_ID, work);
    }

    protected void onHandleIntent(@Nullable Intent intent) {
        String action = intent.getStringExtra("action");
        Log.d("ConnectionStatusService", "onHandleIntent called");
        Intent broadcastIntent = new Intent(ACTION);
        // The value read under "action" is republished under "status"; if the incoming intent has
        // no such extra, the broadcast carries a null status.
        broadcastIntent.putExtra("status", action);
        Log.d("ConnectionStatusService", "sending broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
    }

}
