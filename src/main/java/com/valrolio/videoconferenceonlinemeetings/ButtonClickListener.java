/*
 * Handles clicks on the call screens: mic toggles in group and one-on-one calls, an invite share
 * sheet, and forwarding a menu item to a callback. Mic state lives in static fields of the two
 * call activities, so every listener of one mode reads and flips the same flag and refreshes both
 * the activity-level icon and the row's status icon. Target and extra are stored untyped and cast
 * only inside onClick, so each constructor call and its mode must agree.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.view.menu.ActionMenuItem;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.VideoSDK;

/**
 * Click handler for several buttons. The mode sets what target and extra must be: 0 and 1 take a
 * ParticipantListAdapter and a holder, 2 takes the activity and a meeting code String, and any
 * other value takes a MenuHolder and an ActionMenuItem. Wrong types throw ClassCastException on click.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branch; 3, set by the menu constructor, and any other value
     * fall to the default branch.
     */
    public final int mode;

    // field types depend on the mode
    public final Object target;
    public final Object extra;

    /**
     * Stores both references as given with no check, so a mismatch with the mode shows up only on
     * the first click.
     */
    public ButtonClickListener(Object target, Object extra, int _mode) {
        this.mode = _mode;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes mode 3 and builds the ActionMenuItem once from the anchor view's context, so every click
     * passes the same entry.
     */
    public ButtonClickListener(MenuHolder menuHolder) {
        this.mode = 3;
        this.target = menuHolder;
        // Needs menuHolder.anchorView to be non-null when the listener is built; the item carries
        // menuId as its id, with group 0, order 0 and a null title.
        this.extra = new ActionMenuItem(menuHolder.anchorView.getContext(), 0, menuHolder.menuId, 0, 0, null);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mic toggle (group call)
                ParticipantListAdapter adapter = (ParticipantListAdapter) target;
                MicButtonHolder holder = (MicButtonHolder) extra;
                // The flag is static, so muting from one row's listener changes what every other
                // group-call mic listener does on its next click.
                if (Meet_CalGroupCallActivity.micEnabled) {
                    adapter.meeting.muteMic();
                    // The activity icon may be absent, while the row's own icon is always updated
                    // on this path.
                    if (Meet_CalGroupCallActivity.micIcon != null) {
                        Meet_CalGroupCallActivity.micIcon.setImageDrawable(
                                adapter.context.getResources().getDrawable(R.drawable.mlop_ic_micoff_1));
                    }
                    holder.micStatus.setImageResource(R.drawable.mlop_ic_micoff);
                } else {
                    try {
                        // Unmuting needs a fresh audio track. An exception from creating it or
                        // unmuting is swallowed, and the flag below is left as it was.
                        CustomStreamTrack micStream = VideoSDK.createAudioTrack("high_quality", adapter.context);
                        adapter.meeting.unmuteMic(micStream);
                        if (Meet_CalGroupCallActivity.micIcon != null) {
                            Meet_CalGroupCallActivity.micIcon.setImageDrawable(
                                    adapter.context.getResources().getDrawable(R.drawable.mlop_icmic_on_1));
                        }
                        holder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    } catch (Exception ignored) {
                        ignored.getMessage();
                        // Returning early skips the flip, so micEnabled stays false and the next
                        // click tries to unmute again.
                        return;
                    }
                }
                // Flipped on both paths unless unmuting threw, so the next click takes the other
                // branch.
                Meet_CalGroupCallActivity.micEnabled = !Meet_CalGroupCallActivity.micEnabled;
                break;
            }
            case 1: {
                // Mic toggle (1-on-1 call)
                ParticipantListAdapter adapter = (ParticipantListAdapter) target;
                OneCallHolder holder = (OneCallHolder) extra;
                // Same toggle as mode 0, but it reads and flips the one-on-one activity's own
                // static flag and button, which are separate from the group-call ones.
                if (Meet_CalOneCallActivity.micEnabled) {
                    adapter.meeting.muteMic();
                    if (Meet_CalOneCallActivity.micButton != null) {
                        Meet_CalOneCallActivity.micButton.setImageDrawable(
                                adapter.context.getResources().getDrawable(R.drawable.mlop_ic_micoff_1));
                    }
                    holder.micStatus.setImageResource(R.drawable.mlop_ic_micoff);
                } else {
                    try {
                        // A failure here also returns before the flip below, leaving the
                        // one-on-one state muted.
                        CustomStreamTrack micStream = VideoSDK.createAudioTrack("high_quality", adapter.context);
                        adapter.meeting.unmuteMic(micStream);
                        if (Meet_CalOneCallActivity.micButton != null) {
                            Meet_CalOneCallActivity.micButton.setImageDrawable(
                                    adapter.context.getResources().getDrawable(R.drawable.mlop_icmic_on_1));
                        }
                        holder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    } catch (Exception ignored) {
                        ignored.getMessage();
                        return;
                    }
                }
                Meet_CalOneCallActivity.micEnabled = !Meet_CalOneCallActivity.micEnabled;
                break;
            }
            case 2: {
                // Share meeting link
                String inviterName = Meet_CalVideoCallActivity.userName; // static inviter/display name
                Meet_CalVideoCallActivity activity = (Meet_CalVideoCallActivity) target;
                String meetingCode = (String) extra;

                // The invite is built from the inviter line, a tagline, a store link built from
                // the package name, and the code last; for the code "abc-def" the text ends with
                // "Meeting Code :- abc-def".
                StringBuffer shareBody = new StringBuffer();
                shareBody.append(inviterName + " is inviting you to a meeting in the We meet app!")
                        .append("\n\nLive Highest quality Video Conference Meeting and Chatting available.\n\n")
                        .append("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n")
                        .append("Meeting Code :- ").append(meetingCode);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getResources().getString(R.string.share_msg)
                                + "\n \n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody.toString());
                // The subject is the app-name string resource, which apps such as email clients
                // can use as a title.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.change_app_name));
                // Wrapping the intent in a chooser titled "Share Link" makes the system ask for
                // the target app on each click instead of using a saved default.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Link"));
                break;
            }
            default: {
                // MenuHolder click forwarding
                MenuHolder menuHolder = (MenuHolder) target;
                // A click is dropped when no callback is registered or the menu is not shown.
                if (menuHolder.callback == null || !menuHolder.menuVisible) {
                    return;
                }
                // The same prebuilt item from the menu constructor is passed on every click, with
                // feature id 0.
                menuHolder.callback.onMenuItemSelected(0, (ActionMenuItem) extra);
                return;
            }
        }
    }
}
