/*
 * Holds static state for an update dialog and builds that dialog on currentActivity. The dialog is
 * full width, centred, has a transparent background and cannot be cancelled, and its update button
 * gets an ActionClickListener with action 3. currentActivity must be set before showUpdateDialog
 * runs, since the dialog is created on it.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Helper for showing the app update dialog.
 */
public abstract class AppUpdateDialogHelper {
    public static Dialog updateDialog;
    public static FirebaseRemoteConfig adsHelper;
    /**
     * Handler() binds to the looper of whichever thread first initialises this class.
     */
    public static final Handler mainHandler = new Handler();
    public static Activity currentActivity;
    public static PendingConfig pendingConfig;
    public static boolean enabled = true;
    public static int retryCount;


    /**
     * One static dialog is reused while currentActivity stays the same; another activity gets a
     * new one, bound to its own window.
     */
    public static void showUpdateDialog() {
        if (updateDialog == null || updateDialog.getOwnerActivity() != currentActivity) {
            updateDialog = new Dialog(currentActivity);
        }
        updateDialog.setContentView(R.layout.iof_dialog_common);
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close it.
        updateDialog.setCancelable(false);
        // A repeated call on the reused dialog does not show it twice, but its content and button
        // listener are still set again.
        if(!updateDialog.isShowing()) {
            updateDialog.show();
        }
        updateDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new ActionClickListener(3));
    }

}
