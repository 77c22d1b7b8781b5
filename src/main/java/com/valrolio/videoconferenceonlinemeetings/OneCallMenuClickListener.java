/*
 * Handles clicks for the one-to-one call screen's controls, with each instance bound to an integer
 * action code that picks what the click does. Actions read and replace dialogs, popups and flags
 * held on the activity, and act on the meeting held in the activity's static meeting field. Some
 * actions build views whose controls get new listeners with other codes: the more dialog (0) wires
 * its share row to 4 and its participants row to 6, and the participants sheet (6) wires its close
 * button to 7. So actions 4 and 6 expect moreDialog to exist already, and 7 expects
 * bottomSheetDialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.ArrayList;
import java.util.Set;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.lib.AppRTCAudioManager;

public final class OneCallMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 11 have their own cases, and any other value takes
     * the default branch, which opens the options popup for the first remote participant.
     */
    public final int action;
    /**
     * Activity whose dialogs, popups and flags each action reads or replaces; it is also the
     * context for new views and toasts.
     */
    public final Meet_CalOneCallActivity activity;

    public OneCallMenuClickListener(final Meet_CalOneCallActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Meet_CalOneCallActivity meet_CalOneCallActivity = this.activity;
        switch (this.action) {
            // Does nothing when getParticipantList() is empty; otherwise the popup for its first
            // entry is stored in optionsPopup and shown below participantNetworkIcon at offset
            // (-350, -85), with isFullScreenLocal passed along.
            default: {
                final ArrayList<Participant> participantList = meet_CalOneCallActivity.getParticipantList();
                if (!participantList.isEmpty()) {
                    meet_CalOneCallActivity.optionsPopup = DialogHelper.createPopup(view, participantList.get(0), meet_CalOneCallActivity.participantNetworkIcon, meet_CalOneCallActivity, meet_CalOneCallActivity.isFullScreenLocal);
                    meet_CalOneCallActivity.optionsPopup.showAsDropDown(meet_CalOneCallActivity.participantNetworkIcon, -350, -85);
                    break;
                }
                break;
            }
            case 0: {
                // Adds one to the size of the meeting's participant collection; with 2 entries the
                // participants row reads Participants(3), with the number in parentheses and no
                // space before it.
                final int participantCount = Meet_CalOneCallActivity.meeting.getParticipants().size() + 1;
                // A new Dialog replaces moreDialog on every open; its window spans the width,
                // wraps its height, has a transparent background and sits at the bottom end.
                meet_CalOneCallActivity.moreDialog = new Dialog(meet_CalOneCallActivity, R.style.BottomSheetDialogTheme);
                meet_CalOneCallActivity.moreDialog.setContentView(R.layout.iof_dialog_more);
                meet_CalOneCallActivity.moreDialog.setCanceledOnTouchOutside(true);
                meet_CalOneCallActivity.moreDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                meet_CalOneCallActivity.moreDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                meet_CalOneCallActivity.moreDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);
                final RelativeLayout handLayout = (RelativeLayout) meet_CalOneCallActivity.moreDialog.findViewById(R.id.rl_hand);
                final RelativeLayout shareLayout = (RelativeLayout) meet_CalOneCallActivity.moreDialog.findViewById(R.id.rl_share);
                final RelativeLayout participantsLayout = (RelativeLayout) meet_CalOneCallActivity.moreDialog.findViewById(R.id.rl_part);
                final LinearLayout viewLayout = (LinearLayout) meet_CalOneCallActivity.moreDialog.findViewById(R.id.lout_view1);
                final TextView screenText = (TextView) meet_CalOneCallActivity.moreDialog.findViewById(R.id.tv_screen);
                final TextView participantsText = (TextView) meet_CalOneCallActivity.moreDialog.findViewById(R.id.tv_part);
                // The rl_hand and lout_view1 rows are hidden, and only the share and participants
                // rows get listeners below.
                handLayout.setVisibility(View.GONE);
                viewLayout.setVisibility(View.GONE);
                // The label reads stop only while sharing with the limit flag clear; with the
                // limit reached it shows share even while isScreenSharing is set, and action 4
                // then only shows a toast.
                if (meet_CalOneCallActivity.isScreenSharing) {
                    if (meet_CalOneCallActivity.screenShareLimitReached) {
                        screenText.setText(meet_CalOneCallActivity.getResources().getText(R.string.share_screen));
                    }
                    else {
                        screenText.setText(meet_CalOneCallActivity.getResources().getText(R.string.stop_screen));
                    }
                }
                else {
                    screenText.setText(meet_CalOneCallActivity.getResources().getText(R.string.share_screen));
                }
                participantsText.setText(meet_CalOneCallActivity.getResources().getText(R.string.participants) + "(" + participantCount + ")");
                // These rows reuse this class with codes 4 and 6, and both of those actions
                // dismiss the moreDialog created here.
                shareLayout.setOnClickListener(new OneCallMenuClickListener(meet_CalOneCallActivity, 4));
                participantsLayout.setOnClickListener(new OneCallMenuClickListener(meet_CalOneCallActivity, 6));
                meet_CalOneCallActivity.moreDialog.show();
                break;
            }
            case 1: {
                // Both leaveDialog and the static meeting must be non-null here, because neither
                // is checked, unlike in actions 2 and 3.
                meet_CalOneCallActivity.leaveDialog.dismiss();
                // The chat is unsubscribed before the meeting is left or ended, in this and the next two
                // actions.
                Meet_CalOneCallActivity.unsubscribeChat(meet_CalOneCallActivity);
                Meet_CalOneCallActivity.meeting.leave();
                break;
            }
            case 2: {
                // The dialog is read into a local so that the null check and the dismiss use the
                // same reference; a missing dialog or meeting is skipped.
                final Dialog callCutDialog = meet_CalOneCallActivity.callCutDialog;
                if (callCutDialog != null) {
                    callCutDialog.dismiss();
                }
                Meet_CalOneCallActivity.unsubscribeChat(meet_CalOneCallActivity);
                final Meeting meeting = Meet_CalOneCallActivity.meeting;
                if (meeting != null) {
                    meeting.leave();
                    break;
                }
                break;
            }
            case 3: {
                final Dialog callCutDialog2 = meet_CalOneCallActivity.callCutDialog;
                if (callCutDialog2 != null) {
                    callCutDialog2.dismiss();
                }
                Meet_CalOneCallActivity.unsubscribeChat(meet_CalOneCallActivity);
                final Meeting meeting = Meet_CalOneCallActivity.meeting;
                if (meeting != null) {
                    // This action calls end() where action 2 calls leave(); the rest of the two
                    // steps is the same.
                    meeting.end();
                    break;
                }
                break;
            }
            case 4: {
                // Outside full-screen-local mode the row starts a capture, or stops the running
                // share; isScreenSharing is set only on the capture path.
                if (!meet_CalOneCallActivity.isFullScreenLocal) {
                    if (!meet_CalOneCallActivity.isScreenSharing) {
                        if (meet_CalOneCallActivity.screenShareLimitReached) {
                            Toast.makeText(meet_CalOneCallActivity, meet_CalOneCallActivity.getResources().getString(R.string.only_one), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Opens the system screen-capture consent screen with request code 1
                            // and sets isScreenSharing right away, before any result comes back.
                            final MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) meet_CalOneCallActivity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            meet_CalOneCallActivity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1);
                            meet_CalOneCallActivity.isScreenSharing = true;
                        }
                    }
                    else if (meet_CalOneCallActivity.screenShareLimitReached) {
                        Toast.makeText(meet_CalOneCallActivity, meet_CalOneCallActivity.getResources().getString(R.string.only_one), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The row reads "stop" here, as in the labels above.
                        Meet_CalOneCallActivity.meeting.disableScreenShare();
                    }
                }
                else if (meet_CalOneCallActivity.isScreenSharing) {
                    Meet_CalOneCallActivity.meeting.disableScreenShare();
                }
                else {
                    Toast.makeText(meet_CalOneCallActivity, meet_CalOneCallActivity.getResources().getString(R.string.share_cant), Toast.LENGTH_SHORT).show();
                }
                // Runs on every path, so this action needs moreDialog to exist, as it does when
                // reached from the row wired in action 0.
                meet_CalOneCallActivity.moreDialog.dismiss();
                break;
            }
            case 5: {
                // Opens the same kind of popup as the default branch, but for the local
                // participant, anchored at localScreenNetworkIcon and always passing true for the
                // last argument.
                meet_CalOneCallActivity.optionsPopup = DialogHelper.createPopup(view, Meet_CalOneCallActivity.meeting.getLocalParticipant(), meet_CalOneCallActivity.localScreenNetworkIcon, meet_CalOneCallActivity, true);
                meet_CalOneCallActivity.optionsPopup.showAsDropDown(meet_CalOneCallActivity.localScreenNetworkIcon, -350, -85);
                break;
            }
            case 6: {
                // A new BottomSheetDialog replaces the stored one on each open, and action 7 later
                // dismisses whichever one is stored.
                meet_CalOneCallActivity.bottomSheetDialog = new BottomSheetDialog(meet_CalOneCallActivity);
                final View sheetView = LayoutInflater.from(meet_CalOneCallActivity.getApplicationContext())
                        .inflate(R.layout.iof_dialog_participants,
                        (ViewGroup) meet_CalOneCallActivity.findViewById(R.id.layout_participants));
                meet_CalOneCallActivity.bottomSheetDialog.setContentView(sheetView);
                final RecyclerView participantRecycler = (RecyclerView) sheetView.findViewById(R.id.rv_participant);
                final TextView titleText = (TextView) sheetView.findViewById(R.id.tv_title);
                final ImageView closeButton = (ImageView) sheetView.findViewById(R.id.ic_close);
                // Before the sheet is shown, the list is given a minimum height of
                // getScreenHeight().
                participantRecycler.setMinimumHeight(meet_CalOneCallActivity.getScreenHeight());
                meet_CalOneCallActivity.bottomSheetDialog.show();
                closeButton.setOnClickListener(new OneCallMenuClickListener(meet_CalOneCallActivity, 7));
                // Removing the activity's listener before adding it back keeps it from being
                // registered twice when the sheet is opened again.
                Meet_CalOneCallActivity.meeting.removeEventListener(meet_CalOneCallActivity.meetingEventListener);
                Meet_CalOneCallActivity.meeting.addEventListener(meet_CalOneCallActivity.meetingEventListener);
                // Refreshes the activity's participantList, which supplies the rows listed after
                // the local participant.
                meet_CalOneCallActivity.participantList = meet_CalOneCallActivity.getParticipantList();
                participantRecycler.setLayoutManager(new LinearLayoutManager(meet_CalOneCallActivity.getApplicationContext()));
                final ArrayList participants = meet_CalOneCallActivity.participantList;
                final Meeting meeting = Meet_CalOneCallActivity.meeting;
                // The adapter's list, context and meeting are set as fields after it is built.
                // Items is the same list the adapter holds, so the adds below fill it: two remote
                // participants give three rows.
                final ParticipantListAdapter adapter = new ParticipantListAdapter(1);
                final ArrayList items = new ArrayList<>();
                adapter.participants = items;
                adapter.context = meet_CalOneCallActivity;
                adapter.meeting = meeting;
                // the local participant is always listed first
                items.add(meeting.getLocalParticipant());
                items.addAll(participants);
                // The adapter listener is added while the sheet is being set up and removed when
                // it closes.
                final AdapterMeetingListener sheetListener = new AdapterMeetingListener(1, adapter);
                meeting.addEventListener(sheetListener);
                // The lambda captures the local meeting, so the listener is removed from the same
                // instance it was added to even if the static field changes later.
                meet_CalOneCallActivity.bottomSheetDialog.setOnDismissListener(dialog -> meeting.removeEventListener(sheetListener));
                participantRecycler.setAdapter(adapter);
                participantRecycler.setHasFixedSize(true);
                meet_CalOneCallActivity.moreDialog.dismiss();
                break;
            }
            case 7: {
                meet_CalOneCallActivity.bottomSheetDialog.dismiss();
                break;
            }
            case 8: {
                // Only closes confirmDialog, which must already exist.
                meet_CalOneCallActivity.confirmDialog.dismiss();
                break;
            }
            case 9: {
                final Set<AppRTCAudioManager.AudioDevice> mics = Meet_CalOneCallActivity.meeting.getMics();
                final ArrayList itemList = new ArrayList<>();
                // toArray() is called on each pass and indexed by the loop counter, so the rows
                // follow the set's iteration order.
                for (int index = 0; index < mics.size(); index++) {
                    final String deviceName = mics.toArray()[index].toString();
                    // e.g. SPEAKER_PHONE -> Speaker phone
                    final String label = (deviceName.substring(0, 1).toUpperCase() + deviceName.substring(1).toLowerCase()).replace("_", " ");
                    // True only for the device whose name equals selectedAudioDevice, and that row
                    // is marked as selected.
                    final Boolean selected = deviceName.equals(meet_CalOneCallActivity.selectedAudioDevice);
                    itemList.add(new Meet_Cal_ItemList(label, null, selected));
                }
                final ItemListAdapter adapter = new ItemListAdapter(meet_CalOneCallActivity, itemList);
                // Item clicks go to DialogItemClickListener with mode 1, which gets the same
                // itemList and adapter.
                final AlertDialog dialog = new MaterialAlertDialogBuilder(meet_CalOneCallActivity, R.style.Custom)
                        .setAdapter(adapter, new DialogItemClickListener(meet_CalOneCallActivity, itemList, adapter, 1))
                        .create();
                final ListView listView = dialog.getListView();
                final int dividerColor = ContextCompat.getColor(meet_CalOneCallActivity, R.color.md_grey_200);
                listView.setDivider(new ColorDrawable(dividerColor));
                listView.setFooterDividersEnabled(false);
                listView.addFooterView(new View(meet_CalOneCallActivity));
                listView.setDividerHeight(2);
                // Gravity is set on the window's attributes before they are copied into params, so
                // the copy keeps it. The width is 60% of the display (a 1080 px display gives
                // 648), and -2 is a WRAP_CONTENT height.
                dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.LEFT;
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                final DisplayMetrics metrics = new DisplayMetrics();
                meet_CalOneCallActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                params.width = (int) Math.round(metrics.widthPixels * 0.6);
                params.height = -2;
                dialog.getWindow().setAttributes(params);
                dialog.show();
                break;
            }
            case 10: {
                // Only stops a share that is running; isScreenSharing is not changed here.
                if (meet_CalOneCallActivity.isScreenSharing) {
                    Meet_CalOneCallActivity.meeting.disableScreenShare();
                    break;
                }
                break;
            }
            case 11: {
                // The popup is built for the local participant first; with no remote participants
                // it shows at (100, -380) in full-screen-local mode and at (-350, -85) otherwise.
                meet_CalOneCallActivity.menuPopup = DialogHelper.createPopup(view, Meet_CalOneCallActivity.meeting.getLocalParticipant(), meet_CalOneCallActivity.localNetworkIcon, meet_CalOneCallActivity, false);
                final ArrayList<Participant> participantList2 = meet_CalOneCallActivity.getParticipantList();
                if (participantList2.size() == 0) {
                    if (meet_CalOneCallActivity.isFullScreenLocal) {
                        meet_CalOneCallActivity.menuPopup.showAsDropDown(meet_CalOneCallActivity.localNetworkIcon, 100, -380);
                    }
                    else {
                        meet_CalOneCallActivity.menuPopup.showAsDropDown(meet_CalOneCallActivity.localNetworkIcon, -350, -85);
                    }
                }
                else {
                    // With remote participants in full-screen-local mode, the popup is rebuilt for
                    // the first remote participant; either way it shows at (100, -380) below
                    // localNetworkIcon.
                    if (meet_CalOneCallActivity.isFullScreenLocal && participantList2.size() > 0) {
                        meet_CalOneCallActivity.menuPopup = DialogHelper.createPopup(view, participantList2.get(0), meet_CalOneCallActivity.localNetworkIcon, meet_CalOneCallActivity, false);
                    }
                    meet_CalOneCallActivity.menuPopup.showAsDropDown(meet_CalOneCallActivity.localNetworkIcon, 100, -380);
                    break;
                }
                break;
            }
        }
    }
}
