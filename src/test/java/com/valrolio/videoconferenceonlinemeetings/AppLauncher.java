/*
 * launch brackets run with the server's start and stop, so the server stops even when a step
 * throws. run feeds screens to show, which gathers visible text through texts and draws the
 * window's decor view into a bitmap. start is public and static, so it needs only a Context.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.MeetingServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): Robolectric plays the Android host. It starts the stand-in
 * meeting server and points the meeting-service setting at it, starts the app as Android does (the
 * manifest's content providers, then its launcher activity with its Application), runs the main
 * looper past the splash, and prints each screen shown and writes a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MeetingServer server = new MeetingServer().start();
        // Set before run() executes any app code, so the address is in place whenever the app
        // reads the setting.
        System.setProperty("videosdk.api.address", server.address());
        System.out.println("Stand-in meeting server at " + server.address());
        try {
            run();
        } finally {
            server.stop();
        }
    }

    void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        show(start(app), "1-splash");
        // Advances the main looper's clock by 11 seconds, running the work posted for that span,
        // which is where the splash starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Robolectric records started intents but does not launch them; if none was started, next
        // is null and the class lookup below throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("The splash opened " + next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and making it visible.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(activity, "2-" + screen.getSimpleName());
    }

    /** Installs the manifest's content providers and starts the launcher activity. */
    @SuppressWarnings("unchecked")
    public static Meet_CalSplashActivity start(Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        // providers is null when the manifest declares none, hence the empty array below.
        ProviderInfo[] providers = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Passing the ProviderInfo gives each provider its manifest info, such as its
            // authority, as the system does before any activity starts.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Meet_CalSplashActivity.class, intent).setup().get();
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        texts(root, text);
        System.out.println("On screen: " + activity.getClass().getName() + text);
        // Before layout the sizes can be 0, which createBitmap rejects, so each is raised to at
        // least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory; a missing target folder makes FileOutputStream
        // throw.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    static void texts(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, whether INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
