/*
 * One click handler for the settings screen, where the action code chosen at construction picks
 * the behaviour: 0 opens language selection, 1 the app's store page, 2 a share chooser, 3 a policy
 * web page, and any other code acts as back.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CallSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
  public SettingsClickListener(Meet_CallSettingsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

   @Override
  public final void onClick(View it) {
    switch (action){
      case 0: {
        // The static active flag is set before the language screen starts.
        Meet_CallSettingsActivity.active = true;
        activity.startActivity(new Intent(activity, Meet_CalLanguageSelectActivity.class));
        break;
      }
      case 1: {
        Intent intent;
        try {
          // The market scheme needs a store app; when none handles it, the
          // ActivityNotFoundException branch opens the same page over http.
          Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
           intent = new Intent("android.intent.action.VIEW", uri);
          activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
          intent = new Intent("android.intent.action.VIEW", uri);
          activity.startActivity(intent);
        }
        break;
      }
      case 2: {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(
          Intent.EXTRA_SUBJECT, activity.getResources()
                                      .getString(R.string.change_app_name));
        // The text is the app name, a newline, then the download link with the package name
        // appended.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
          activity.getResources().getString(R.string.change_app_name)+"\n"+activity.getString(R.string.app_download_link)+activity.getPackageName());
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A failure to open the chooser is printed and ignored, leaving the user on the settings
        // screen.
        try {
          activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      }
      case 3: {
        // Any failure, such as no app able to view the page, is printed and ignored.
        try {
          Intent objIntent = new Intent(Intent.ACTION_VIEW);
          objIntent.setData(Uri.parse("https://sites.example/view/app-policy/home"));
          activity.startActivity(objIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default:{
        activity.onBackPressed();
      }
    }
  }
  public final int action;
  public final Meet_CallSettingsActivity activity;
}
