/*
 * Application subclass that sets up shared process-wide state at startup and exposes it through
 * getters and static helpers. In onCreate it builds the event bus, registers itself for activity
 * lifecycle callbacks, saves the application context, initialises Firebase and a Cloudinary
 * client, and records tokens in the SETTINGS_PREFERENCE preferences file. The messaging token
 * arrives asynchronously and is stored once the task completes. The resume and pause callbacks
 * maintain a static foreground flag. A lazily created bitmap LruCache and plain holders for the
 * socket connection, consumer and subscriptions let other components share these objects.
 */
package com.lorsavex.connect.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorsavex.connect.app.core.application.observer.ApplicationObserver;
import com.lorsavex.connect.app.core.utils.RxBus;
import com.lorsavex.connect.app.network.websocket.WSConnection;
import com.cloudinary.Cloudinary;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hosopy.actioncable.Consumer;
import com.hosopy.actioncable.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LorsavexApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the application context set in onCreate; getContext() returns null until onCreate has
     * run.
     */
    private static Context mContext;

    public static final String SETTINGS_PREFERENCE = "SETTINGS_PREFERENCE";

    Cloudinary cloudinary;

    WSConnection wsConnection;

    Consumer consumer;

    Boolean connected = false;

    private LruCache<String, Bitmap> memoryCache;

    /**
     * Static so it can be read without an instance: it becomes true when any activity resumes and
     * false when any activity pauses.
     */
    private static boolean isAppInForeground;

    Boolean versionChange = false;

    HashMap<String, List<Subscription>> subscriptions;

    private RxBus bus;

    /**
     * Both values are computed once per instance: the heap limit in KB, and one eighth of it as
     * the cache budget in KB.
     */
    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

    final int size = maxMemory / 8;

    SharedPreferences sp;

    public RxBus bus() {
        return bus;
    }

    /**
     * Builds a Cloudinary client from two string resources and stores it through setCloudinary,
     * because the local variable shadows the field.
     */
    public void createCloudary(){
        Map config = new HashMap();
        config.put("cloud_name", getResources().getString(R.string.cloudinaryName));
        config.put("api_key", getResources().getString(R.string.cloudinaryKey));
        Cloudinary cloudinary= new Cloudinary(config);
        setCloudinary(cloudinary);
    }

    public static String generateUUID(){
        return UUID.randomUUID().toString();
    }

    /**
     * Creates the cache on the first call and returns that same instance afterwards. For example,
     * a 256 MB heap gives a budget of 262144 / 8 = 32768 KB, and a 1000x1000 bitmap at 4 bytes per
     * pixel counts as 3906 KB of it.
     */
    public LruCache getCache(){
        if(memoryCache == null){
            memoryCache = new LruCache<String, Bitmap>(size){
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Measures each entry in KB so that it uses the same unit as the size budget.
                    return value.getByteCount() / 1024;
                }
            };
        }
        return memoryCache;
    }

    /**
     * Returns true when the first app task's top activity belongs to another package. It returns
     * false when there are no tasks.
     */
    public static boolean isApplicationSentToBackground(Context context) {

        ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> runningTasks = m.getAppTasks();

        if (!runningTasks.isEmpty()) {

            return !runningTasks.get(0).getTaskInfo().topActivity.getPackageName().equals(context.getPackageName());

        }

        return false;
    }

    public HashMap<String, List<Subscription>> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(HashMap<String, List<Subscription>> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public WSConnection getWsConnection() {
        return wsConnection;
    }

    public void setWsConnection(WSConnection wsConnection) {
        System.out.println("Socket set");
        this.wsConnection = wsConnection;
    }

    public Cloudinary getCloudinary() {
        return cloudinary;
    }

    public void setCloudinary(Cloudinary cloudinary) {
        this.cloudinary = cloudinary;
    }

    public Boolean getConnected() {
        return connected;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public Boolean getVersionChange() {
        return versionChange;
    }

    public void setVersionChange(Boolean versionChange) {
        this.versionChange = versionChange;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bus = new RxBus();
        this.registerActivityLifecycleCallbacks(this);

        // The context must be set before the token listener runs, since that callback reads it
        // through getContext().
        LorsavexApplication.mContext = getApplicationContext();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

        FirebaseApp.initializeApp(mContext);
        createCloudary();
        System.out.println(this.getCloudinary());

        sp = this.getSharedPreferences(SETTINGS_PREFERENCE, Context.MODE_PRIVATE);

        final String uniqueID = generateUUID();
        final String appToken = "YOUR_APP_TOKEN";

        // This reads the value saved by an earlier run, because the fetch below is asynchronous
        // and stores the new token only later.
        String gcmToken = sp.getString("gcm_pref_token", null);
        String prefNewToken = sp.getString("newToken", null);

        System.out.println("pref new token " + prefNewToken);

        // appToken is overwritten on every launch. newToken is written only when it is absent, so
        // the UUID generated on the first launch is kept on later launches.
        sp.edit().putString("appToken", appToken).apply();

        if (prefNewToken == null) {
            sp.edit().putString("newToken", uniqueID).apply();
        }

        System.out.println("gcm " + gcmToken);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the message is logged and the previously stored token is left
                        // unchanged.
                        if (!task.isSuccessful()) {

                            Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String newGcmToken = task.getResult();
                        // Reopens the same preferences file through the static context before it
                        // writes the fresh token.
                        sp = LorsavexApplication.getContext().getSharedPreferences(LorsavexApplication.SETTINGS_PREFERENCE, Context.MODE_PRIVATE);
                        sp.edit().putString("gcm_pref_token", newGcmToken).apply();
                    }
                });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable  Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        isAppInForeground = true;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        isAppInForeground = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public static Context getContext(){
        return mContext;
    }

    public static boolean isAppInForeground() {
        return isAppInForeground;
    }

    /**
     * Replaces the bus with a new instance; callers that kept the old one from bus() go on using
     * that old instance.
     */
    public void resetBus() {
        this.bus = new RxBus();
    }

}
