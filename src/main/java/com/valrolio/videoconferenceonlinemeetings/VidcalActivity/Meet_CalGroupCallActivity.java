/*
 * Runs a multi-party video call through the VideoSDK library. onCreate reads the token, meeting
 * id, mic and webcam flags, host flag and display name from the launching Intent. It then
 * configures the SDK, builds camera and audio tracks, creates the Meeting, registers listeners and
 * finally joins. Separate listener classes receive this activity and an int code, and reach back
 * into its public and static fields (meeting, micIcon, cameraOffIcon, the flags, the adapters and
 * dialogs). The static helpers initMeetingViews and initMeetingListeners finish setup once joined.
 * onActivityResult feeds screen-capture grants to the meeting, back opens a leave or end dialog,
 * and onDestroy detaches listeners, leaves and releases the share renderer.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrolio.videoconferenceonlinemeetings.AudioDeviceListener;
import com.valrolio.videoconferenceonlinemeetings.GroupCallTimer;
import com.valrolio.videoconferenceonlinemeetings.MeetingController;
import com.valrolio.videoconferenceonlinemeetings.PendingConfig;
import com.valrolio.videoconferenceonlinemeetings.DialogHelper;
import com.valrolio.videoconferenceonlinemeetings.CallMenuClickListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingIdClickListener;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.GridPagerAdapter;
import com.valrolio.videoconferenceonlinemeetings.ActionClickListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingListener;
import com.valrolio.videoconferenceonlinemeetings.ContextKey;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.ChatAdapter;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.GroupParticipantsListener;
import com.valrolio.videoconferenceonlinemeetings.InterstitialAds;
import com.valrolio.videoconferenceonlinemeetings.ControlClickListener;
import com.valrolio.videoconferenceonlinemeetings.CallGridState;
import com.valrolio.videoconferenceonlinemeetings.ParticipantEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.VideoView;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

public class Meet_CalGroupCallActivity extends BaseActivity {
    /**
     * Static and replaced by every onCreate, so the static helpers and listener classes always see
     * the meeting of the latest instance.
     */
    public static Meeting meeting;
    /**
     * These defaults are overwritten in onCreate from the Intent, where a missing extra means
     * false.
     */
    public static boolean micEnabled = true, webcamEnabled = true;
    public boolean screenSharing = false;
    public boolean isPresenting = false;
    /**
     * Created while the activity is constructed on the main thread, so posted Runnables such as
     * the call timer run on the main thread.
     */
    public final Handler handler = new Handler();
    public static String token;
    public boolean isHost = true;
    public ImageView copyButton;
    public static ImageView micIcon, cameraOffIcon;
    public ImageView endCallButton, cameraChangeButton, moreButton, chatButton, audioChangeButton;
    public LinearLayout shareContainer;
    public EditText chatInput;
    public GroupCallTimer callTimer;
    public BottomSheetDialog bottomSheet;
    public GridPagerAdapter gridAdapter;
    public ChatAdapter chatAdapter;
    public ViewPager2 gridPager;
    public FrameLayout shareLayout;
    public VideoView shareView;
    public TextView sharePartName, screenStopText, callTimeText;
    public int gridPage;
    public ArrayList participants;
    public PubSubMessageListener chatListener, raiseHandListener;
    public ImageView sharePartNetwork, localNetwork;
    public String meetingCode, participantName;
    public ImageView shareButton;
    public String selectedMic;
    public Participant presenter;

    public MeetingController meetingController;
    public Dialog callCutDialog, leaveDialog, endDialog, extraDialog;
    /**
     * Built during construction with this activity. onCreate adds it to the meeting only when
     * initMeeting returned non-null.
     */
    public final MeetingListener meetingListener = new MeetingListener(this);


    public static void scheduleDelayedUpdate(Meet_CalGroupCallActivity activity) {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. The PendingConfig(3) task runs 450 ms later on that thread.
        new Handler().postDelayed(new PendingConfig(3), 450);

    }

    /**
     * Reads only the static flag and static icon, so it works only after onCreate has set
     * cameraOffIcon.
     */
    public static void updateCameraIcon(Meet_CalGroupCallActivity activity) {
        if (webcamEnabled) {
            cameraOffIcon.setImageResource(R.drawable.mlop_iccamera_on);
        } else {
            cameraOffIcon.setImageResource(R.drawable.mlop_iccamera_off);
        }
    }

    /**
     * After joining: the mic and camera icons, the grid of the others, the chat, the call timer.
     */
    public static void initMeetingViews(Meet_CalGroupCallActivity activity) {
        // Reads the static micIcon and micEnabled that onCreate set from the Intent.
        micIcon.setImageResource(micEnabled ? R.drawable.mlop_icmic_on_1 : R.drawable.mlop_ic_micoff_1);
        updateCameraIcon(activity);
        activity.gridAdapter = new GridPagerAdapter();
        // Publishing the adapter through the static CallGridState.instance lets other classes
        // reach the grid without a reference to this activity.
        CallGridState.instance = activity.gridAdapter;
        // meetingController is assigned in onCreate, so this helper must run after onCreate.
        activity.meetingController.refresh();
        activity.chatAdapter = new ChatAdapter();
        activity.callTimer = new GroupCallTimer(activity);
        // Each call makes a new timer and posts it once on the main-thread handler.
        activity.handler.post(activity.callTimer);
    }

    /**
     * After joining: the grid is redrawn when the webcam of someone already in the meeting turns
     * on or off (those who join later get the same from GroupParticipantsListener).
     */
    public static void initMeetingListeners(Meet_CalGroupCallActivity activity) {
        for (Participant participant : meeting.getParticipants().values()) {
            participant.addEventListener(new ParticipantEventHandler(activity, 2));
        }
    }

    /**
     * The chat sheet: the messages of the "CHAT" topic, and a field whose text is sent there.
     */
    public void showChat() {
        // A new sheet is built on every call but shares the one chatAdapter, so earlier messages
        // appear again each time it opens. chatInput is overwritten each time and always points at
        // the field of the latest sheet.
        BottomSheetDialog chat = new BottomSheetDialog(this);
        chat.setContentView(R.layout.iof_dialog_chat);
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        messages.setLayoutManager(new LinearLayoutManager(this));
        messages.setAdapter(chatAdapter);
        chatInput = chat.findViewById(R.id.et_chat);
        chat.findViewById(R.id.btn_chat_send).setOnClickListener(new ControlClickListener(this, 4));
        chat.show();
    }

    /**
     * Set once the first grant is used on API 34 and up. No method shown here resets it, so it
     * holds for the life of the instance.
     */
    public boolean screenShareEnabled = false;
    public boolean screenShareLimitHit = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            // Greater than TIRAMISU means API 34 and up. There a grant is used only once per
            // activity instance; a second grant shows the only_one toast and sets
            // screenShareLimitHit instead, clearing the flag that the share row set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                if (!screenShareEnabled) {
                    meeting.enableScreenShare(data);
                    screenShareEnabled = true;
                } else {
                    screenShareLimitHit = true;
                    screenSharing = false;
                    Toast.makeText(this, getResources().getString(R.string.only_one), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below API 34, every grant received is passed to the meeting.
                meeting.enableScreenShare(data);
            }
        } else {
            // A null Intent is treated as no grant. Sharing is stopped only if it was marked as
            // running, and the flag ends false either way.
            if (screenSharing) {
                meeting.disableScreenShare();
            }
            screenSharing = false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes the screen by itself. Leaving
        // happens through the dialog's options.
        if (isHost) {
            showCallCutDialog();
        } else {
            showLeaveDialog();
        }
        InterstitialAds.loadAds(Meet_CalGroupCallActivity.this);
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_activity_group_call);

        endCallButton = findViewById(R.id.oveic_callEnd);
        chatButton = findViewById(R.id.oveic_chat);
        moreButton = findViewById(R.id.oveic_more);
        cameraChangeButton = findViewById(R.id.oveic_cameraChange);
        micIcon = findViewById(R.id.uioveic_speaker);
        cameraOffIcon = findViewById(R.id.uioveic_cameraOff);
        audioChangeButton = findViewById(R.id.oveic_audioChange);
        callTimeText = findViewById(R.id.ovetv_callTime);
        screenStopText = findViewById(R.id.ovetv_screenStop);
        gridPager = findViewById(R.id.view_grid_meet);
        shareLayout = findViewById(R.id.oveshareLayout_meet);
        shareView = findViewById(R.id.oveshareView_meet);
        sharePartName = findViewById(R.id.ovetv_SharePartName);
        sharePartNetwork = findViewById(R.id.oveic_SharePartNetwork);
        localNetwork = findViewById(R.id.oveic_LocalScreeNetWork);
        shareContainer = findViewById(R.id.ovell_ShareView_meet);
        shareButton = findViewById(R.id.oveicShare);
        copyButton = findViewById(R.id.oveicCopy);

        // Missing extras leave token and meetingId null. A missing editbool counts as host.
        token = getIntent().getStringExtra("token");
        String meetingId = getIntent().getStringExtra("meetingId");
        micEnabled = getIntent().getBooleanExtra("micEnabled", false);
        webcamEnabled = getIntent().getBooleanExtra("webcamEnabled", false);
        isHost = getIntent().getBooleanExtra("editbool", true);
        participantName = getIntent().getStringExtra("participantName");
        // A missing name falls back to a fixed default display name.
        if (participantName == null) {
            participantName = "John Doe";
        }

        // The token must be configured before any track or meeting is created below.
        VideoSDK.config(token);

        // The keys "video" and "mic" name the custom tracks. "video" is left out when every camera
        // attempt failed.
        HashMap<String, CustomStreamTrack> customTracks = new HashMap<>();

        CustomStreamTrack videoCustomTrack = null;
        // Tries the front camera, then the back one, then the front once more; if all three throw,
        // the meeting starts without a video track.
        try {
            videoCustomTrack = VideoSDK.createCameraVideoTrack("h480p_w720p", "front", CustomStreamTrack.VideoMode.TEXT, true, this, null, VideoSDK.getSelectedVideoDevice());
        } catch (Exception e) {
            try {
                videoCustomTrack = VideoSDK.createCameraVideoTrack("h480p_w720p", "back", CustomStreamTrack.VideoMode.TEXT, true, this, null, VideoSDK.getSelectedVideoDevice());
            } catch (Exception ignored) {
                try {
                    videoCustomTrack = VideoSDK.createCameraVideoTrack("h480p_w720p", "front", CustomStreamTrack.VideoMode.TEXT, true, this, null, VideoSDK.getSelectedVideoDevice());
                } catch (Exception eFinal) {
                    videoCustomTrack = null;
                }
            }
        }

        if (videoCustomTrack != null) {
            customTracks.put("video", videoCustomTrack);
        }
        // Unlike the camera, the audio track has no fallback, so an exception here leaves
        // onCreate.
        CustomStreamTrack audioCustomTrack = VideoSDK.createAudioTrack("high_quality", this);
        customTracks.put("mic", audioCustomTrack);


        // Passes the mic and webcam flags from the Intent as the initial states of the local
        // participant.
        meeting = VideoSDK.initMeeting(
                Meet_CalGroupCallActivity.this, meetingId, participantName,
                micEnabled, webcamEnabled, null, null, true, customTracks, null
        );


        TextView meetingIdTextView = findViewById(R.id.txtMeetingId_meet);
        meetingIdTextView.setText(meetingId);

        if (meeting != null) {
            meeting.addEventListener(meetingListener);
        }
        DialogHelper.setupRootView(getWindow().getDecorView().getRootView());

        // Each listener class chooses its action from the int code. Across this screen,
        // ControlClickListener gets 0 to 4, CallMenuClickListener gets 0 to 3 and 9 to 12, and
        // MeetingIdClickListener gets 0 and 1.
        micIcon.setOnClickListener(new ControlClickListener(this,0));
        cameraOffIcon.setOnClickListener(new ControlClickListener(this,1));
        endCallButton.setOnClickListener(new ControlClickListener(this,2));
        moreButton.setOnClickListener(new CallMenuClickListener(this,0));
        cameraChangeButton.setOnClickListener(new ActionClickListener(2));
        chatButton.setOnClickListener(new ControlClickListener(this,3));
        meeting.setAudioDeviceChangeListener(new AudioDeviceListener(this));
        copyButton.setOnClickListener(new MeetingIdClickListener(this, meetingId,0));
        shareButton.setOnClickListener(new MeetingIdClickListener(this, meetingId,1));
        audioChangeButton.setOnClickListener(new CallMenuClickListener(this,9));
        screenStopText.setOnClickListener(new CallMenuClickListener(this,10));

        Toast.makeText(this, getResources().getString(R.string.recording), Toast.LENGTH_SHORT).show();
        // The controller is given the meeting before GroupParticipantsListener receives it. It is
        // stored in meetingController for initMeetingViews to refresh later.
        MeetingController controller = new MeetingController(Meet_CalGroupCallActivity.this);
        controller.meeting = meeting;
        controller.gridSize = 4;
        meeting.addEventListener(new GroupParticipantsListener(2, controller));
        meetingController = controller;
        // Clears any touch listener on the participants area.
        findViewById(R.id.ll_participants_meet).setOnTouchListener(null);
        sharePartNetwork.setOnClickListener(new CallMenuClickListener(this,11));
        localNetwork.setOnClickListener(new CallMenuClickListener(this,12));

        // 加入会议
        if (meeting != null) {
            // Joining comes after every listener is registered, so events raised by the join have
            // listeners to reach.
            meeting.join();
        }
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onCreate");
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before leave, so events fired by leaving do not reach this
        // destroyed activity. Any exception is caught so the method still reaches super.onDestroy,
        // which Android requires.
        if (meeting != null) {
            try {
                meeting.removeAllListeners();
                meeting.getLocalParticipant().removeAllListeners();
                meeting.leave();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The share renderer is released whether or not a share ever ran.
        if (shareView != null) {
            shareView.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            shareView.releaseSurfaceViewRenderer();
        }
        super.onDestroy();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalGroupCallActivity_onStop");
    }

    /**
     * Full width, pinned to the bottom edge on a transparent background. A new dialog replaces
     * callCutDialog on each call. A host sees both leave and end with the divider between them,
     * while anyone else sees only leave.
     */
    public void showCallCutDialog() {
        callCutDialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        callCutDialog.setContentView(R.layout.iof_dialog_call_cut);
        callCutDialog.setCanceledOnTouchOutside(true);
        callCutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        callCutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callCutDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);

        RelativeLayout leave = callCutDialog.findViewById(R.id.rl_leave);
        RelativeLayout end = callCutDialog.findViewById(R.id.rl_end);
        View view = callCutDialog.findViewById(R.id.view);

        if (isHost) {
            leave.setVisibility(View.VISIBLE);
            end.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            leave.setVisibility(View.VISIBLE);
            end.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        leave.setOnClickListener(new CallMenuClickListener(this,2));
        end.setOnClickListener(new CallMenuClickListener(this,3));
        callCutDialog.show();
    }

    /**
     * Runs only while the activity is alive and a meeting exists. Any exception from the
     * unsubscribe calls is caught and printed rather than thrown.
     */
    public void unsubscribeChat() {
        try {
            if (ContextKey.isActivityAlive(this)) {
                if (meeting != null) {
                    meeting.pubSub.unsubscribe("CHAT", chatListener);
                    meeting.pubSub.unsubscribe("RAISE_HAND", raiseHandListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the meeting's participants into a new list in the map's iteration order. The loop
     * runs size() times, with size() called again each round, so three participants give a list of
     * three.
     */
    public ArrayList getParticipantList() {
        ArrayList<Participant> participantArrayList = new ArrayList();
        Iterator<Participant> it = meeting.getParticipants().values().iterator();
        int i = 0;
        while (i < meeting.getParticipants().size()) {
            participantArrayList.add(it.next());
            i++;
        }
        return participantArrayList;
    }

    /**
     * The dialog for Back without host rights has a single leave row, handled by
     * CallMenuClickListener code 1. It uses the same bottom placement and transparent background
     * as the call-cut dialog.
     */
    public void showLeaveDialog() {
        leaveDialog = new Dialog(this, R.style.BottomSheetDialogTheme);
        leaveDialog.setContentView(R.layout.iof_dialog_leave);
        leaveDialog.setCanceledOnTouchOutside(true);
        leaveDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        leaveDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);

        RelativeLayout leave = leaveDialog.findViewById(R.id.rl_leave);
        leave.setOnClickListener(new CallMenuClickListener(this,1));
        leaveDialog.show();
    }
}
