/*
 * Runs a one-to-one video call on VideoSDK. onCreate binds the views, reads the token, meeting id,
 * name, host flag and mic and camera flags from the intent, builds camera and mic tracks, starts
 * the meeting, attaches listeners and joins last. The meeting and the mic and camera flags are
 * public static fields, so the helper classes built with this activity can reach them without an
 * instance. They are only valid between onCreate and onDestroy, which leaves the meeting and sets
 * it to null. refreshTracks lays out the local, remote and screen-share tracks across the two
 * VideoViews, and updateVideoViews hides a view when its track goes away.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrolio.videoconferenceonlinemeetings.PendingConfig;
import com.valrolio.videoconferenceonlinemeetings.DialogHelper;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.GridPagerAdapter;
import com.valrolio.videoconferenceonlinemeetings.ContextKey;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.ChatAdapter;
import com.valrolio.videoconferenceonlinemeetings.CallControlClickListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingEventHandler;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.AudioDeviceChangeHandler;
import com.valrolio.videoconferenceonlinemeetings.CallRunnable;
import com.valrolio.videoconferenceonlinemeetings.OneCallMenuClickListener;
import com.valrolio.videoconferenceonlinemeetings.OneCallTimerTick;
import com.valrolio.videoconferenceonlinemeetings.CameraIconRunnable;
import com.valrolio.videoconferenceonlinemeetings.MeetingIdClickListener;
import com.valrolio.videoconferenceonlinemeetings.InterstitialAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.VideoView;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

import org.webrtc.VideoTrack;

/**
 * Numeric codes given to the shared listener and runnable classes pick which action each instance
 * performs for this activity.
 */
public class Meet_CalOneCallActivity extends BaseActivity {

    /**
     * The remote participant's video track, read by refreshTracks; while it is null, no remote
     * video is attached anywhere.
     */
    public VideoTrack remoteVideoTrack = null;
    /**
     * When true, refreshTracks shows the share card instead of rendering screenShareTrack into
     * participantVideoView; onActivityResult sets it back to false on a result without data or on
     * a repeated request on API 34+.
     */
    public boolean isScreenSharing = false;
    public ImageView callEndButton, cameraChangeButton, audioChangeButton,
            shareButton, copyButton;
    public TextView localNameLabel, callTimeText;
    public CallRunnable meetingHelper;
    public GridPagerAdapter participantsAdapter;
    public CardView localCard, participantCard, shareCard;
    public VideoView localVideoView, participantVideoView;
    public TextView localNameInitial, nameText, participantNameInitial;
    /**
     * Set by onActivityResult when a second screen-capture result arrives on API 34 or above.
     */
    public boolean screenShareLimitReached = false;
    public ImageView chatButton, moreButton;
    public boolean isFullScreenLocal = false;
    public final Handler handler = new Handler();
    /**
     * Cancelled in onDestroy; after cancel() the Timer runs no further tasks.
     */
    public final Timer callTimer = new Timer();
    public ImageView localScreenNetworkIcon;
    public VideoTrack localVideoTrack = null;
    public EditText chatInput;
    public String participantName;
    public PopupWindow optionsPopup;

    /**
     * Static, so they are reachable without an activity reference; each onCreate reassigns them to
     * the newest activity's views.
     */
    public static ImageView micButton;
    public static ImageView cameraOffButton;
    public String pendingMessage;

    public PopupWindow menuPopup;

    /**
     * Once true it stays true for this activity, so on API 34+ only the first capture result
     * enables sharing.
     */
    public boolean hasRequestedScreenShare = false;
    public Dialog leaveDialog, callCutDialog, confirmDialog, moreDialog;

    /**
     * Set by VideoSDK.initMeeting in onCreate and cleared in onDestroy; toggleMic, toggleWebcam,
     * updateVideoViews and refreshTracks dereference it directly, so they must only be called
     * while a call is active.
     */
    public static Meeting meeting;
    /**
     * Both flags start from the intent extras, defaulting to false, and are flipped only by
     * toggleMic and toggleWebcam.
     */
    public static boolean micEnabled = true;
    public static boolean webcamEnabled = true;
    public ImageView participantMicStatus, participantNetworkIcon, localNetworkIcon;
    public String displayedParticipantName;
    public String selectedAudioDevice;
    /**
     * Read from the intent and passed to VideoSDK.config before any track or meeting is created.
     */
    public static String token;
    public BottomSheetDialog bottomSheetDialog;
    public ChatAdapter chatAdapter;
    /**
     * Chooses between the two back-press dialogs; only the host is shown the end row in
     * showCallCutDialog.
     */
    public boolean isHost = true;
    public int callSeconds;

    public static boolean isCallConnected;

    /**
     * Added to the meeting right after initMeeting and detached by removeAllListeners in
     * onDestroy.
     */
    public final MeetingEventHandler meetingEventListener = new MeetingEventHandler(this);

    /**
     * Inverse of applySmallLocalLayout: localCard fills its parent with 30, 5, 30, 30 px margins,
     * the initial grows to 220x220 px at text size 40, the You label shows and the participant
     * card is hidden.
     */
    public static void showLocalFullscreen(Meet_CalOneCallActivity activity) {
        activity.localCard.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast holds because FrameLayout.LayoutParams extends MarginLayoutParams;
        // requestLayout makes the changed margins take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.localCard.getLayoutParams();
        params.setMargins(30, 5, 30, 30);
        activity.localCard.requestLayout();
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(220, 220);
        nameParams.gravity = Gravity.CENTER;

        activity.localNameInitial.setLayoutParams(nameParams);
        activity.localNameInitial.setTextSize(40);
        activity.localNameInitial.setGravity(Gravity.CENTER);
        activity.localNameLabel.setVisibility(View.VISIBLE);
        activity.localNameInitial.setForegroundGravity(Gravity.CENTER);
        activity.participantCard.setVisibility(View.GONE);
    }

    /**
     * Height in pixels of the default display, as reported by getMetrics.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Shrinks localCard to a corner tile a quarter of the width and a fifth of the height,
     * anchored bottom-right. With a 1080x2340 display, integer division gives 270x468 px.
     */
    public final void applySmallLocalLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 4;
        int height = getScreenHeight() / 5;
        localCard.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.RIGHT));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) localCard.getLayoutParams();
        // The right and bottom margins keep the tile clear of the screen edges and the controls
        // placed there.
        params.setMargins(30, 0, 60, 40);
        localCard.requestLayout();

        // Fit name card to match new size
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(120, 120);
        nameParams.gravity = Gravity.CENTER;

        localNameInitial.setLayoutParams(nameParams);
        localNameInitial.setTextSize(24);
        localNameInitial.setGravity(Gravity.CENTER);
        localNameLabel.setVisibility(View.GONE);
        localNameInitial.setForegroundGravity(Gravity.CENTER);
        participantCard.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a track that has gone away. With no screen share, the local or remote view is
     * cleared and hidden. During a share, a remote loss clears localVideoView, and a local loss
     * clears localVideoView when nobody else is in the meeting and participantVideoView otherwise,
     * then refreshTracks rebuilds the layout.
     */
    public static void updateVideoViews(Meet_CalOneCallActivity activity, VideoTrack track, Boolean isLocal) {

        // Without a share, the share card is hidden and the participant card restored before the
        // affected view is cleared.
        if (activity.screenShareTrack == null) {
            (activity).shareCard.setVisibility(View.GONE);
            (activity).participantCard.setVisibility(View.VISIBLE);

            if (isLocal) {
                // removeTrack runs only when a track was passed, but the view is hidden either
                // way.
                if (track != null) (activity).localVideoView.removeTrack();
                (activity).localVideoView.setVisibility(View.GONE);
            } else {
                if (track != null) (activity).participantVideoView.removeTrack();
                (activity).participantVideoView.setVisibility(View.GONE);
            }

        } else {
            if (!isLocal) {
                if (track != null) (activity).localVideoView.removeTrack();
                (activity).localVideoView.setVisibility(View.GONE);
                // After clearing one view, refreshTracks re-attaches whatever tracks remain for
                // the current share state.
                activity.refreshTracks();
            } else {
                if (meeting.getParticipants().size() == 0) {
                    if (track != null) (activity).localVideoView.removeTrack();
                    (activity).localVideoView.setVisibility(View.GONE);
                } else {
                    if (track != null) (activity).participantVideoView.removeTrack();
                    (activity).participantVideoView.setVisibility(View.GONE);
                    activity.refreshTracks();
                }
            }
        }
    }

    /**
     * unsubscribeChat detaches this listener from the CHAT topic.
     */
    public PubSubMessageListener chatMessageListener;

    /**
     * Unsubscribes only when ContextKey reports the activity alive and a meeting exists; any
     * exception is printed and ignored so the caller can go on.
     */
    public static void unsubscribeChat(Meet_CalOneCallActivity activity) {
        try {
            if (ContextKey.isActivityAlive(activity)) {
                if (meeting != null) {
                    meeting.pubSub.unsubscribe("CHAT", activity.chatMessageListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean micSwitching;

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. The runnable gets the state and code 16 after 450 ms.
     */
    public static void scheduleStateRefresh(Boolean state) {
        new Handler().postDelayed(new CameraIconRunnable(state, 16), 450);
    }

    /**
     * Shows showStatus if any stream's kind is video or audio, ignoring case, and stops at the
     * first match. For streams in the order share then audio, the view goes GONE and then VISIBLE
     * and stays visible; with no streams, or none of those kinds, it ends GONE.
     */
    public static void updateStreamVisibility(Participant participant, ImageView showStatus) {
        if (!participant.getStreams().isEmpty()) {
            for (Map.Entry<String, Stream> entry : participant.getStreams().entrySet()) {
                Stream stream = entry.getValue();

                if (stream.getKind().equalsIgnoreCase("video") || stream.getKind().equalsIgnoreCase("audio")) {
                    showStatus.setVisibility(View.VISIBLE);
                    break;
                } else {
                    showStatus.setVisibility(View.GONE);
                }
            }
        } else {
            showStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the same PendingConfig(4) runnable that onCreate runs immediately, here after 450 ms
     * on the calling thread's Looper.
     */
    public static void refreshLater(Meet_CalOneCallActivity activity) {
        new Handler().postDelayed(new PendingConfig(4), 450);
    }

    /**
     * Muting reuses the current track, while unmuting builds a fresh high_quality audio track on
     * every call. The flag flips on every call, for example from true to false after muteMic.
     */
    public static void toggleMic(Meet_CalOneCallActivity activity) {
        if (micEnabled) {
            meeting.muteMic();
        } else {
            CustomStreamTrack audioTrack = VideoSDK.createAudioTrack("high_quality", activity);
            meeting.unmuteMic(audioTrack);
        }
        micEnabled = !micEnabled;

    }

    /**
     * Disabling needs no track; enabling builds a front 480p camera track in DETAIL mode on the
     * selected device, and returns early if that fails.
     */
    public static void toggleWebcam(Meet_CalOneCallActivity activity) {
        if (webcamEnabled) {
            meeting.disableWebcam();
        } else {
            try {
                CustomStreamTrack cameraTrack = VideoSDK.createCameraVideoTrack("h480p_w720p",
                        "front", CustomStreamTrack.VideoMode.DETAIL, true, activity, VideoSDK.getSelectedVideoDevice());
                if (cameraTrack != null) {
                    meeting.enableWebcam(cameraTrack);
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The flag flips unless track creation threw or returned null. The new value is passed to a
        // state refresh 450 ms later.
        webcamEnabled = !webcamEnabled;
        scheduleStateRefresh(webcamEnabled);
    }

    /**
     * Full-width dialog pinned to the bottom with a transparent window background; only the
     * rl_leave row is wired, with code 1, and a touch outside dismisses it.
     */
    public final void showLeaveDialog() {
        leaveDialog = new Dialog(Meet_CalOneCallActivity.this, R.style.BottomSheetDialogTheme);
        leaveDialog.setContentView(R.layout.iof_dialog_leave);
        leaveDialog.setCanceledOnTouchOutside(true);
        leaveDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        leaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        leaveDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);

        RelativeLayout leaves = leaveDialog.findViewById(R.id.rl_leave);

        leaves.setOnClickListener(new OneCallMenuClickListener(this, 1));

        leaveDialog.show();
    }

    /**
     * Same window setup as showLeaveDialog, but the leave row uses code 2 here rather than 1, and
     * the end row uses code 3.
     */
    public final void showCallCutDialog() {
        callCutDialog = new Dialog(Meet_CalOneCallActivity.this, R.style.BottomSheetDialogTheme);
        callCutDialog.setContentView(R.layout.iof_dialog_call_cut);
        callCutDialog.setCanceledOnTouchOutside(true);
        callCutDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        callCutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callCutDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);

        RelativeLayout leaves = callCutDialog.findViewById(R.id.rl_leave);
        RelativeLayout end = callCutDialog.findViewById(R.id.rl_end);

        View view = callCutDialog.findViewById(R.id.view);

        // The divider view is hidden together with the end row, so non-hosts see a single leave
        // row.
        if (isHost) {
            leaves.setVisibility(View.VISIBLE);
            end.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            leaves.setVisibility(View.VISIBLE);
            end.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        leaves.setOnClickListener(new OneCallMenuClickListener(this, 2));

        end.setOnClickListener(new OneCallMenuClickListener(this, 3));

        callCutDialog.show();
    }


    /**
     * The order matters: VideoSDK.config(token) runs before any track or meeting is created, and
     * the event listener is attached before join() so join events reach it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_activity_one_call);

        callEndButton = findViewById(R.id.oveic_callEnd);
        chatButton = findViewById(R.id.oveic_chat);
        moreButton = findViewById(R.id.oveic_more);
        cameraChangeButton = findViewById(R.id.oveic_cameraChange);
        localCard = findViewById(R.id.LocalCard);
        participantCard = findViewById(R.id.ParticipantCard_meet);
        localNameInitial = findViewById(R.id.uiovtxtLParticipantName_mee);
        participantNameInitial = findViewById(R.id.uiovtxtParticipantName_mee);
        nameText = findViewById(R.id.uiovtvName_mee);
        localNameLabel = findViewById(R.id.uiovtvLocalParticipantName_mee);
        localVideoView = findViewById(R.id.lVideoView);
        participantVideoView = findViewById(R.id.uiovepartVideoView);
        shareButton = findViewById(R.id.oveicShare);
        copyButton = findViewById(R.id.oveicCopy);
        micButton = findViewById(R.id.uioveic_speaker);
        cameraOffButton = findViewById(R.id.uioveic_cameraOff);
        audioChangeButton = findViewById(R.id.oveic_audioChange);
        callTimeText = findViewById(R.id.ovetv_callTime);
        localNetworkIcon = findViewById(R.id.uioviivLocalNetwork_mee);
        participantNetworkIcon = findViewById(R.id.ivParticipantNetwork_meret);
        localScreenNetworkIcon = findViewById(R.id.oveic_LocalScreeNetWork);
        shareCard = findViewById(R.id.ovell_ShareView_meet);

        participantMicStatus = findViewById(R.id.ivParticipantMicStatus);

        // Both views mirror their image.
        localVideoView.setMirror(true);
        participantVideoView.setMirror(true);

        token = getIntent().getStringExtra("token");
        String meetingId = getIntent().getStringExtra("meetingId");
        // With no extras both flags are false, and the initial runnables below use these values.
        micEnabled = getIntent().getBooleanExtra("micEnabled", false);
        webcamEnabled = getIntent().getBooleanExtra("webcamEnabled", false);
        // Runs the same runnables that refreshLater and scheduleStateRefresh post later, once now,
        // so the initial state matches the extras.
        new PendingConfig(4).run();
        new CameraIconRunnable(webcamEnabled, 16).run();

        // With no extra the user is treated as host.
        isHost = getIntent().getBooleanExtra("editbool", true);

        participantName = getIntent().getStringExtra("participantName");
        // The fallback also keeps substring(0, 1) below supplied with a non-null string.
        if (participantName == null) {
            participantName = "John Doe";
        }

        localNameInitial.setText(participantName.substring(0, 1));
        localNameLabel.setText("You");

        TextView meetIdText = findViewById(R.id.txtMeetingId_meet);
        meetIdText.setText(meetingId);

        VideoSDK.config(token);
        HashMap<String, CustomStreamTrack> customTracks = new HashMap<>();

        CustomStreamTrack videoTrack = null;
        try {
            // Try front camera first
            videoTrack = VideoSDK.createCameraVideoTrack("h480p_w720p",
                    "front", CustomStreamTrack.VideoMode.TEXT, true, this, VideoSDK.getSelectedVideoDevice());
        } catch (Exception eFront) {
            try {
                // Fallback for devices without front camera
                videoTrack = VideoSDK.createCameraVideoTrack("h480p_w720p",
                        "back", CustomStreamTrack.VideoMode.TEXT, true, this, VideoSDK.getSelectedVideoDevice());
            } catch (Exception eBack) {
                try {
                    // Final fallback: retry the front camera
                    videoTrack = VideoSDK.createCameraVideoTrack("h480p_w720p",
                            "front", CustomStreamTrack.VideoMode.TEXT, true, this, VideoSDK.getSelectedVideoDevice());
                } catch (Exception eFinal) {
                    // All attempts failed; no video track available
                    videoTrack = null;
                }
            }
        }

        // If every camera attempt failed, the map holds only the mic track and the call starts
        // without local video.
        if (videoTrack != null) {
            customTracks.put("video", videoTrack);
        }

        CustomStreamTrack audioTrack = VideoSDK.createAudioTrack("high_quality", this);
        customTracks.put("mic", audioTrack);

        // customTracks hands over the tracks built above under the keys video and mic.
        meeting = VideoSDK.initMeeting(this, meetingId, participantName, micEnabled, false,
                null, null, true, customTracks, null);

        if (meeting != null) {
            meeting.addEventListener(meetingEventListener);
        }

        View rootView = getWindow().getDecorView().getRootView();
        DialogHelper.prepare(rootView);

        // Codes 0 to 4 choose mic, camera off, end call, camera switch and chat in the shared
        // CallControlClickListener.
        micButton.setOnClickListener(new CallControlClickListener(this, 0));

        cameraOffButton.setOnClickListener(new CallControlClickListener(this, 1));

        callEndButton.setOnClickListener(new CallControlClickListener(this, 2));

        moreButton.setOnClickListener(new OneCallMenuClickListener(this, 0));

        cameraChangeButton.setOnClickListener(new CallControlClickListener(this, 3));

        chatButton.setOnClickListener(new CallControlClickListener(this, 4));

        meeting.setAudioDeviceChangeListener(new AudioDeviceChangeHandler(this));

        // Copy and share use the same listener class with the meeting id, told apart by mode 0 or
        // 1.
        copyButton.setOnClickListener(new MeetingIdClickListener(this, meetingId, 0));

        shareButton.setOnClickListener(new MeetingIdClickListener(this, meetingId, 1));

        audioChangeButton.setOnClickListener(new OneCallMenuClickListener(this, 9));

        Toast.makeText(this, getResources().getString(R.string.recording), Toast.LENGTH_SHORT).show();

        findViewById(R.id.ovetv_screenStop).setOnClickListener(new OneCallMenuClickListener(this, 10));

        localNetworkIcon.setOnClickListener(new OneCallMenuClickListener(this, 11));

        participantNetworkIcon.setOnClickListener(new OneCallMenuClickListener(this, 12));

        // Joining comes after every listener is attached.
        if (meeting != null) {
            meeting.join();
        }

        localScreenNetworkIcon.setOnClickListener(new OneCallMenuClickListener(this, 5));

        // Each lifecycle method logs an analytics event named after the class and the method.
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onCreate");
    }

    /**
     * A non-null value switches refreshTracks and updateVideoViews into their screen-share
     * layouts.
     */
    public VideoTrack screenShareTrack = null;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // On API 34 and above only the first screen-capture result starts sharing; later
            // results in the same activity show a toast and set screenShareLimitReached instead,
            // and clear the flag that the share row set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                if (!hasRequestedScreenShare) {
                    meeting.enableScreenShare(data);
                    hasRequestedScreenShare = true;
                } else {
                    screenShareLimitReached = true;
                    isScreenSharing = false;
                    String message = getResources().getString(R.string.only_one);
                    Toast.makeText(Meet_CalOneCallActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                meeting.enableScreenShare(data);
            }
        } else {
            // A result without data stops a share only if one is running, then clears the flag.
            if (isScreenSharing) {
                meeting.disableScreenShare();
            }
            isScreenSharing = false;
        }

    }

    @Override
    public final void onBackPressed() {

        if (isHost) {
            showCallCutDialog();
        } else {
            showLeaveDialog();
        }
        InterstitialAds.showAd(Meet_CalOneCallActivity.this);
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onBackPressed");
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before leave() so no callbacks reach the destroyed activity, and
        // the static meeting is set to null.
        if (meeting != null) {
            meeting.removeAllListeners();
            meeting.getLocalParticipant().removeAllListeners();
            meeting.leave();
            meeting = null;
        }
        if (participantVideoView != null) {
            participantVideoView.setVisibility(View.GONE);
            // Each SurfaceViewRenderer is released after its view is hidden.
            participantVideoView.releaseSurfaceViewRenderer();
        }
        if (localVideoView != null) {
            localVideoView.setVisibility(View.GONE);
            localVideoView.releaseSurfaceViewRenderer();
        }
        callTimer.cancel();
        super.onDestroy();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onPause");
    }


    @Override
    public final void onResume() {
        super.onResume();
        // CallRunnable code 4 runs 200 ms after each resume, on the main Looper.
        new Handler().postDelayed(new CallRunnable(this, 4), 200);
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalOneCallActivity_onStop");
    }

    public ArrayList participantList;

    /**
     * Copies the meeting's participant map values into a new list in the map's iteration order,
     * taking exactly size() entries; it returns an empty list when nobody else has joined.
     */
    public final ArrayList getParticipantList() {
        ArrayList<Participant> participantArrayList = new ArrayList<>();
        Iterator<Participant> participants = meeting.getParticipants().values().iterator();
        for (int i = 0; i < meeting.getParticipants().size(); i++) {
            Participant participant = participants.next();
            participantArrayList.add(participant);
        }
        return participantArrayList;
    }

    /**
     * Attaches tracks to the two VideoViews for the current state; each addTrack that throws is
     * tried once more, and a second failure is ignored.
     */
    public final void refreshTracks() {

        if (screenShareTrack != null) {
            // Share with nobody else in the meeting: localCard shrinks to the corner tile and
            // shows the local track.
            if (meeting.getParticipants().size() == 0) {
                applySmallLocalLayout();
                if (localVideoTrack != null) {
                    try {
                        localVideoView.addTrack(localVideoTrack);
                    } catch (Exception e) {
                        try {
                            localVideoView.addTrack(localVideoTrack);
                        } catch (Exception e2) {
                        }
                    }
                    localVideoView.setVisibility(View.VISIBLE);
                }
            } else {
                // Share with a remote participant: the local video is hidden, and the remote video
                // moves into the small local tile, labelled with the first letter of
                // displayedParticipantName.
                if (localVideoTrack != null) {
                    localVideoView.removeTrack();
                    localVideoView.setVisibility(View.GONE);
                }
                if (remoteVideoTrack != null) {
                    participantVideoView.removeTrack();
                    participantVideoView.clearImage();
                    try {
                        localVideoView.addTrack(remoteVideoTrack);
                    } catch (Exception e) {
                        try {
                            localVideoView.addTrack(remoteVideoTrack);
                        } catch (Exception e2) {

                        }
                    }
                    if (displayedParticipantName != null) {
                        localNameInitial.setText(displayedParticipantName.substring(0, 1));
                    }
                    localVideoView.setVisibility(View.VISIBLE);
                }
            }
            // When this device is sharing, the participant card gives way to the share card;
            // otherwise the incoming share is drawn full size in participantVideoView.
            if (isScreenSharing) {

                participantCard.setVisibility(View.GONE);
                shareCard.setVisibility(View.VISIBLE);
            } else {
                try {
                    participantVideoView.addTrack(screenShareTrack);
                } catch (Exception e) {
                    try {
                        participantVideoView.addTrack(screenShareTrack);
                    } catch (Exception e2) {
                    }
                }
                participantVideoView.setVisibility(View.VISIBLE);
            }
        } else {
            // No share: the remote video fills participantVideoView, and the local video sits in
            // localVideoView.
            if (remoteVideoTrack != null) {
                try {
                    participantVideoView.addTrack(remoteVideoTrack);
                } catch (Exception e) {
                    try {
                        participantVideoView.addTrack(remoteVideoTrack);
                    } catch (Exception e2) {

                    }
                }
                participantVideoView.setVisibility(View.VISIBLE);
            }

            if (localVideoTrack != null) {
                localVideoView.setVisibility(View.VISIBLE);
                // setZOrderMediaOverlay(true) draws the local SurfaceView above the remote one so
                // the corner tile is not hidden behind it.
                localVideoView.setZOrderMediaOverlay(true);
                try {
                    localVideoView.addTrack(localVideoTrack);
                } catch (Exception e) {
                    try {
                        localVideoView.addTrack(localVideoTrack);
                    } catch (Exception e2) {

                    }
                }
            }
        }
    }

    /**
     * Built once per activity with this activity and code 0.
     */
    public final OneCallTimerTick timerTick = new OneCallTimerTick(this, 0);

}
