/*
 * Carries out one of three meeting actions on its host activity, chosen by actionType. Action 0
 * (create) and action 1 (join) check the form fields in order and show a toast for the first one
 * that fails. If every check passes and a network is available, they send a request through a
 * ContextKey with a NetworkCallback. Any other actionType opens the one-to-one or group call
 * screen, passing a token, the meeting id and the participant name as intent extras, and then
 * finishes the host.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Intent;
import android.widget.Toast;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import java.io.Serializable;

public final class MeetingActionTask extends BaseTask {
    /**
     * 0 casts the host to the create-call activity and 1 to the join-call activity. Any other
     * value casts it to the video-call activity, so the host must be of the matching type or the
     * cast throws.
     */
    public final int actionType;
    public final HostActivity host;
    /**
     * Read only by the default branch, where modes[0] selects the one-to-one call and modes[1] the
     * group call.
     */
    public final String[] modes;
    /**
     * Cast to String when it is put into the intent, so it must hold a String whenever actionType
     * selects the default branch.
     */
    public final Serializable meetingId;

    public MeetingActionTask(HostActivity host, String[] modes, Serializable meetingId, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.modes = modes;
        this.meetingId = meetingId;
    }

    @Override
    public void execute() {
        switch (this.actionType) {
            case 0:
                Meet_CalCreateCallActivity activity = (Meet_CalCreateCallActivity) this.host;
                // The name is saved to preferences before it is checked, so an empty name or one
                // that starts with spaces is still stored.
                String name = activity.nameEditText.getText().toString();
                activity.prefsEditor.putString("name", name);
                activity.prefsEditor.apply();
                if ("".equals(activity.nameEditText.getText().toString())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.Please_Enter_Name), Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.nameEditText.getText().toString().startsWith("  ")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.space), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ContextKey contextKey = new ContextKey(activity);
                    if (ContextKey.isNetworkAvailable()) {
                        // The request goes out only after both name checks pass and a network is
                        // found. The callback gets this task, the key and the code 16, while the
                        // join branch uses 17.
                        contextKey.request(new NetworkCallback(this, contextKey, 16, false));
                        return;
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 1:
                Meet_CalJoinCallActivity activity2 = (Meet_CalJoinCallActivity) this.host;
                // The meeting id is trimmed before both of its checks. The name field is not
                // trimmed, so its leading-space check sees the raw text.
                if ("".equals(activity2.meetIdField.getText().toString().trim())) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.Please_meeting), Toast.LENGTH_SHORT).show();
                } else if (!activity2.meetIdField.getText().toString().trim().matches("\\w{4}\\-\\w{4}\\-\\w{4}")) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.Please_meeting_valid), Toast.LENGTH_SHORT).show();
                } else if ("".equals(activity2.nameField.getText().toString())) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.Please_Enter_Name), Toast.LENGTH_SHORT).show();
                } else if (activity2.nameField.getText().toString().startsWith("  ")) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.space), Toast.LENGTH_SHORT).show();
                } else {
                    ContextKey contextKey2 = new ContextKey(activity2);
                    if (ContextKey.isNetworkAvailable()) {
                        contextKey2.request(new NetworkCallback(this, contextKey2, 17, false));
                    } else {
                        Toast.makeText(activity2, activity2.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                    }
                }
                // Every path through the join checks reaches this return, so at most one toast or
                // one request comes from a single execute call.
                return;
            default:
                Meet_CalVideoCallActivity activity3 = (Meet_CalVideoCallActivity) this.host;
                new ContextKey(activity3);
                if (!ContextKey.isNetworkAvailable()) {
                    Toast.makeText(activity3, activity3.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = null;
                // The target screen depends on which entry of modes equals the activity's static
                // callMode.
                if (Meet_CalVideoCallActivity.callMode.equals(this.modes[0])) {
                    intent = new Intent(activity3, Meet_CalOneCallActivity.class);
                } else if (Meet_CalVideoCallActivity.callMode.equals(this.modes[1])) {
                    intent = new Intent(activity3, Meet_CalGroupCallActivity.class);
                }
                // The token and participant name come from static fields of the video-call
                // activity, and the call always starts with webcam and mic turned off.
                intent.putExtra("token", Meet_CalVideoCallActivity.token);
                intent.putExtra("meetingId", (String) this.meetingId);
                intent.putExtra("webcamEnabled", false);
                intent.putExtra("micEnabled", false);
                intent.putExtra("editbool", true);
                intent.putExtra("participantName", Meet_CalVideoCallActivity.participantName);
                activity3.startActivity(intent);
                // The video-call screen is finished after the call screen starts, so Back from the
                // call does not return to it.
                activity3.finish();
                return;
        }
    }
}
