/*
 * Runs process-wide startup: it initializes the video SDK, builds a shared OkHttp client with a
 * disk cache, and creates shared singletons. It then sets up ads, push messaging and Firebase
 * messaging, and registers a screen on/off receiver last. The static instance and analytics fields
 * are only assigned partway through onCreate, so anything reading them earlier gets null. Firebase
 * messaging auto-init is switched on and a token request is started, both through the
 * FirebaseMessaging instance looked up from FirebaseAppHolder.getInstance(), after
 * FirebaseAppHolder.initialize has run.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valrolio.videoconferenceonlinemeetings.MessagingStore;
import com.valrolio.videoconferenceonlinemeetings.ScreenReceiver;
import com.valrolio.videoconferenceonlinemeetings.TokenTask;
import com.valrolio.videoconferenceonlinemeetings.AppPreferences;
import com.valrolio.videoconferenceonlinemeetings.MemoryCache;
import com.valrolio.videoconferenceonlinemeetings.TaskRegistrar;
import com.valrolio.videoconferenceonlinemeetings.Initializer;
import com.valrolio.videoconferenceonlinemeetings.NoopAdShowCallback;
import com.valrolio.videoconferenceonlinemeetings.HttpClientHolder;
import com.valrolio.videoconferenceonlinemeetings.FirebaseAppHolder;
import com.valrolio.videoconferenceonlinemeetings.InsetsListener;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.concurrent.TimeUnit;

import live.videosdk.rtc.android.VideoSDK;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Meet_CalMyApplicatioviden extends Application {


    public ScreenReceiver screenReceiver;
    /**
     * Set to this application in onCreate, after the HTTP client and caches are built; it is null
     * before that point.
     */
    public static Meet_CalMyApplicatioviden instance;
    public  static  FirebaseAnalytics analytics;






    /**
     * Returns the static field without creating anything, so a caller running before onCreate
     * assigns it receives null.
     */
    public static synchronized Meet_CalMyApplicatioviden getInstance() {
        return instance;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Failures here, including UnsatisfiedLinkError from a native library that cannot load,
        // are caught so the rest of startup still runs.
        try {
            VideoSDK.initialize(getApplicationContext());
        } catch (UnsatisfiedLinkError | Exception e) {
        }
        Context appContext = getApplicationContext().getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        File cacheDir = appContext.getCacheDir();
        File cacheFile = new File(cacheDir, "cache_an");
        // 0xa00000 is 10,485,760 bytes, a 10 MiB disk cache stored in cache_an under the app cache
        // directory; connect, read and write each time out after 60 seconds.
        HttpClientHolder.client = builder.cache(new Cache(cacheFile, 0xa00000)).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
        Initializer.initialize();

        // Lazily create the shared memory cache
        if (MemoryCache.instance == null) {
            // Double-checked locking: the outer null test skips the lock once the cache exists,
            // and the inner test stops two threads that both passed the outer test from creating
            // two caches.
            synchronized (MemoryCache.class) {
                if (MemoryCache.instance == null) {
                    // A non-positive MemoryCache.maxSize aborts startup with
                    // IllegalArgumentException before any instance is stored, so instance stays
                    // null.
                    if (MemoryCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    MemoryCache.instance = new MemoryCache();
                }
            }
        }

        // Created only when absent, so an instance made earlier in the process is kept.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }

        instance=this;


        // Assigned through this, but the field is static and shared by the whole process; the
        // screens log their events through it.
        this.analytics=FirebaseAnalytics.getInstance(this);

        if (AdsConfig.instance == null) {
            AdsConfig.instance = new AdsConfig();
        }
        MobileAds.initialize(this);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Runs before both FirebaseMessaging.getInstance lookups below, which take
        // FirebaseAppHolder.getInstance() as their argument.
        FirebaseAppHolder.initialize(this);

        // Enable FCM auto-init
        FirebaseMessaging messaging;
        // Locking on the FirebaseMessaging class serializes this lookup with the identical lookup
        // used for the token request.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getInstance());
        }
        MessagingStore autoInit = messaging.e;
        // Under this object's lock, any registered event handler is unsubscribed and cleared,
        // auto_init is stored as true in the com.google.firebase.messaging preferences, and
        // enabled is set to TRUE, so the stored flag and the in-memory flag agree.
        synchronized (autoInit) {
            autoInit.initialize();
            InsetsListener handler = autoInit.eventHandler;
            if (handler != null) {
                ((TaskRegistrar) autoInit.subscriber).unsubscribe(handler);
                autoInit.eventHandler = null;
            }
            FirebaseAppHolder app = autoInit.messaging.a;
            app.checkNotDeleted();
            SharedPreferences.Editor editor = app.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
            editor.putBoolean("auto_init", true);
            // apply writes asynchronously, so the preference may reach disk after onCreate has
            // moved on.
            editor.apply();
            autoInit.messaging.e();
            autoInit.enabled = Boolean.TRUE;
        }

        // Request the FCM token
        FirebaseMessaging tokenMessaging;
        synchronized (FirebaseMessaging.class) {
            tokenMessaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getInstance());
        }
        // TokenTask is run on tokenMessaging.f together with this source, and a NoopAdShowCallback
        // is attached to the source's task, so startup does not wait for the token.
        TaskCompletionSource source = new TaskCompletionSource<>();
        TokenTask tokenTask = new TokenTask(tokenMessaging, source, 10);
        tokenMessaging.f.execute(tokenTask);
        source.getTask().addOnCompleteListener(new NoopAdShowCallback(8));

        // SCREEN_ON and SCREEN_OFF broadcasts are delivered only to receivers registered at
        // runtime, which is why this receiver is registered in code.
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);

    }




}
