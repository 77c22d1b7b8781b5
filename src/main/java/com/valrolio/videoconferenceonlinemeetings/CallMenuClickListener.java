/*
 * Handles taps on the group call screen, with actionId picking the action run against the given
 * activity and the shared static meeting. Action 0 opens the more-options dialog and wires its
 * rows to new listeners with actions 4, 5 and 6. Action 6 in turn wires the participant sheet's
 * close icon to action 7. Actions 1 to 3 tear down the grid and chat before leaving or ending the
 * meeting. The others raise a hand, stop screen sharing, pick a microphone or open a network
 * popup. Many actions dismiss a dialog the activity must already hold, such as endDialog or
 * extraDialog.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.ArrayList;
import java.util.Set;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.lib.AppRTCAudioManager;
import live.videosdk.rtc.android.model.PubSubPublishOptions;

/**
 * Click handler for the group call screen; {@code actionId} selects which action runs.
 */
public final class CallMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 have their own cases; any other value opens the local participant's network
     * popup.
     */
    public final int actionId;
    public final Meet_CalGroupCallActivity activity;

    @Override
    public final void onClick(View v) {
        Meet_CalGroupCallActivity activity = this.activity;
        switch (actionId) {
            case 0:
                // The +1 counts the local user alongside the participants returned. With two
                // others in the call, "(3)" is appended to the participants label.
                int activePeople = Meet_CalGroupCallActivity.meeting.getParticipants().size() + 1;
                // A new dialog is built on each tap and stored in endDialog, which actions 4, 5
                // and 6 later dismiss.
                activity.endDialog = new Dialog(activity, R.style.BottomSheetDialogTheme);
                activity.endDialog.setContentView(R.layout.iof_dialog_more);
                activity.endDialog.setCanceledOnTouchOutside(true);
                activity.endDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.endDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.endDialog.getWindow().setGravity(BadgeDrawable.BOTTOM_END);
                RelativeLayout hand = (RelativeLayout) activity.endDialog.findViewById(R.id.rl_hand);
                RelativeLayout share = (RelativeLayout) activity.endDialog.findViewById(R.id.rl_share);
                RelativeLayout part = (RelativeLayout) activity.endDialog.findViewById(R.id.rl_part);
                TextView tvShare = (TextView) activity.endDialog.findViewById(R.id.tv_screen);
                TextView tvPart = (TextView) activity.endDialog.findViewById(R.id.tv_part);
                // The row offers stopping only while screenSharing is set and screenShareLimitHit
                // is not; in every other case it offers sharing.
                if (activity.screenSharing) {
                    if (activity.screenShareLimitHit) {
                        tvShare.setText(activity.getResources().getText(R.string.share_screen));
                    } else {
                        tvShare.setText(activity.getResources().getText(R.string.stop_screen));
                    }
                } else {
                    tvShare.setText(activity.getResources().getText(R.string.share_screen));
                }
                tvPart.setText(activity.getResources().getText(R.string.participants) + "(" + activePeople + ")");
                hand.setOnClickListener(new CallMenuClickListener(activity, 4));
                share.setOnClickListener(new CallMenuClickListener(activity, 5));
                part.setOnClickListener(new CallMenuClickListener(activity, 6));
                activity.endDialog.show();
                break;
            case 1:
                // Actions 1, 2 and 3 share this teardown order: dismiss the dialog, detach the
                // grid adapter, clear CallGridState.instance and unsubscribe chat, then leave the
                // meeting.
                activity.leaveDialog.dismiss();
                activity.gridPager.setAdapter(null);
                CallGridState.instance = null;
                activity.unsubscribeChat();
                Meet_CalGroupCallActivity.meeting.leave();
                break;
            case 2:
                activity.callCutDialog.dismiss();
                activity.gridPager.setAdapter(null);
                CallGridState.instance = null;
                activity.unsubscribeChat();
                Meet_CalGroupCallActivity.meeting.leave();
                break;
            case 3:
                activity.callCutDialog.dismiss();
                activity.gridPager.setAdapter(null);
                CallGridState.instance = null;
                activity.unsubscribeChat();
                // Calling end instead of leave is the only difference from action 2.
                Meet_CalGroupCallActivity.meeting.end();
                break;
            case 4:
                // Publishes on the RAISE_HAND topic with default publish options.
                Meet_CalGroupCallActivity.meeting.pubSub.publish("RAISE_HAND", "Raise Hand by Me", new PubSubPublishOptions());
                activity.endDialog.dismiss();
                break;
            case 5:
                // There are four outcomes. Presenting while sharing stops the share. Presenting
                // without sharing shows share_cant. Not presenting while sharing or past the limit
                // shows only_one. Otherwise, screen capture is requested.
                if (activity.isPresenting) {
                    if (activity.screenSharing) {
                        Meet_CalGroupCallActivity.meeting.disableScreenShare();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.share_cant), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (activity.screenSharing) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.only_one), Toast.LENGTH_SHORT).show();
                    } else if (activity.screenShareLimitHit) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.only_one), Toast.LENGTH_SHORT).show();
                    } else {
                        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                        // Request code 5 marks this capture request when its result returns to the
                        // activity.
                        activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 5);
                        // Set only on the capture path, before the capture result returns; the
                        // toast paths leave it as it is.
                        activity.screenSharing = true;
                    }
                }
                // Reached on every path of action 5, including the toast-only ones.
                activity.endDialog.dismiss();
                break;
            case 6:
                // A new sheet is built on each tap and stored in bottomSheet, which action 7
                // dismisses.
                activity.bottomSheet = new BottomSheetDialog(activity);
                View bottomView2 = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.iof_dialog_participants, (ViewGroup) activity.findViewById(R.id.layout_participants));
                activity.bottomSheet.setContentView(bottomView2);
                RecyclerView recyclerView = (RecyclerView) bottomView2.findViewById(R.id.rv_participant);
                ImageView ic_close = (ImageView) bottomView2.findViewById(R.id.ic_close);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                int height = displayMetrics2.heightPixels;
                // The list's minimum height is the full display height in pixels, e.g. 2340 on a
                // 1080 by 2340 screen.
                recyclerView.setMinimumHeight(height);
                activity.bottomSheet.show();
                ic_close.setOnClickListener(new CallMenuClickListener(activity, 7));
                Meeting meeting15 = Meet_CalGroupCallActivity.meeting;
                // Removing before adding keeps meetingListener from being registered twice after
                // repeated taps.
                meeting15.removeEventListener(activity.meetingListener);
                meeting15.addEventListener(activity.meetingListener);
                activity.participants = activity.getParticipantList();
                recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                ArrayList participants = activity.participants;
                Meeting meeting17 = Meet_CalGroupCallActivity.meeting;
                ParticipantListAdapter adapter2 = new ParticipantListAdapter(0);
                ArrayList items = new ArrayList();
                // items is the very list the adapter holds, so adding to it below fills the
                // adapter.
                adapter2.participants = items;
                adapter2.context = activity;
                adapter2.meeting = meeting17;
                // The local participant is listed first, followed by the remote ones.
                items.add(meeting17.getLocalParticipant());
                items.addAll(participants);
                // This listener is tied to one sheet and removed when that sheet is dismissed, so
                // listeners from earlier sheets do not build up on the meeting.
                GroupParticipantsListener sheetListener = new GroupParticipantsListener(0, adapter2);
                meeting17.addEventListener(sheetListener);
                activity.bottomSheet.setOnDismissListener(dialog -> meeting17.removeEventListener(sheetListener));
                recyclerView.setAdapter(adapter2);
                recyclerView.setHasFixedSize(true);
                // The more dialog that led here is closed once the sheet is up.
                activity.endDialog.dismiss();
                break;
            case 7:
                activity.bottomSheet.dismiss();
                break;
            case 8:
                activity.extraDialog.dismiss();
                break;
            case 9:
                // Builds one row per microphone from the meeting's device set, with the row whose
                // raw name equals selectedMic marked.
                Set<AppRTCAudioManager.AudioDevice> deviceSet = Meet_CalGroupCallActivity.meeting.getMics();
                ArrayList<Meet_Cal_ItemList> itemsList = new ArrayList<>();
                int i = 0;
                while (i < deviceSet.size()) {
                    // Each pass converts the set to an array again and takes element i, so rows
                    // follow the set's iteration order.
                    Object deviceObj = deviceSet.toArray()[i];
                    String deviceName = deviceObj.toString();
                    // Only the first letter is kept upper case, and underscores become spaces on
                    // the next line, e.g. WIRED_HEADSET gives "Wired headset".
                    String capitalized = deviceName.substring(0, 1).toUpperCase() + deviceName.substring(1).toLowerCase();
                    String s = capitalized.replace("_", " ");
                    // selectedMic is compared with the raw name, e.g. WIRED_HEADSET, not with the
                    // display text.
                    itemsList.add(new Meet_Cal_ItemList(s, null, deviceName.equals(activity.selectedMic)));
                    i++;
                }
                ItemListAdapter adapter3 = new ItemListAdapter(activity, itemsList);
                // Row taps go to MicSelectListener along with the same list and adapter.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Custom).setAdapter(adapter3, new MicSelectListener(activity, itemsList, adapter3, 0));
                AlertDialog dlg = builder.create();
                ListView listView = dlg.getListView();
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.md_grey_200));
                listView.setDivider(colorDrawable);
                listView.setFooterDividersEnabled(false);
                listView.addFooterView(new View(activity));
                listView.setDividerHeight(2);
                // The gravity is set on the live attributes first so that the copy below carries
                // it into lp.
                dlg.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.LEFT;
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dlg.getWindow().getAttributes());
                DisplayMetrics displayMetrics3 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
                int width = displayMetrics3.widthPixels;
                // The width is 60 percent of the display, rounded, e.g. 1080 px gives 648.
                lp.width = (int) Math.round(width * 0.6d);
                // -2 is WRAP_CONTENT, so the height follows the list.
                lp.height = -2;
                // The window takes the top-left gravity along with the new width and height.
                dlg.getWindow().setAttributes(lp);
                dlg.show();
                break;
            case 10:
                // Sharing is stopped only while screenSharing is set; otherwise the tap does
                // nothing.
                if (activity.screenSharing) {
                    Meet_CalGroupCallActivity.meeting.disableScreenShare();
                    break;
                } else {
                    break;
                }
            case 11:
                // The presenter's network. The -350 and -85 px offsets move the popup left of and
                // above its anchor.
                DialogHelper.createParticipantMenu(v, activity.presenter, activity.sharePartNetwork, activity, true).showAsDropDown(activity.sharePartNetwork, -350, -85);
                break;
            default:
                // Same popup and offsets as action 11, but for the local participant and anchored
                // on localNetwork.
                DialogHelper.createParticipantMenu(v, Meet_CalGroupCallActivity.meeting.getLocalParticipant(), activity.localNetwork, activity, true).showAsDropDown(activity.localNetwork, -350, -85);
                break;
        }
    }

    public CallMenuClickListener(Meet_CalGroupCallActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
