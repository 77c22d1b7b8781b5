/*
 * Drives a create or join request against the meeting service and turns its answer into the next
 * screen. onToken sends the request with this object as callback. okhttp then calls onResponse or
 * onFailure off the main thread, and both post their UI work to the main looper. Success opens the
 * video call screen; failure shows a toast.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The meeting service's answer for the create (16) or join (17) screen of task. With the token,
 * 16 creates a room and 17 validates the entered meeting id. On success the pre-call screen opens
 * for the meeting with the name, the token and the chosen mode; on failure the service's message
 * shows.
 */
public final class NetworkCallback implements Callback {
    public final MeetingActionTask task;
    public final ContextKey contextKey;
    public final int code;
    public final boolean flag;
    public String token;

    public NetworkCallback(MeetingActionTask task, ContextKey contextKey, int code, boolean flag) {
        this.task = task;
        this.contextKey = contextKey;
        this.code = code;
        this.flag = flag;
    }

    /**
     * The token must be stored before any response, as open reads it. Any code other than 16 is
     * treated as a join.
     */
    public void onToken(String token) {
        this.token = token;
        if (code == 16) {
            contextKey.createRoom(token, this);
        } else {
            contextKey.validateRoom(token, enteredMeetingId(), this);
        }
    }

    private String enteredMeetingId() {
        // Casts host to the join screen, so it is called only on the join path. Trimming drops
        // spaces around a pasted id.
        return ((Meet_CalJoinCallActivity) task.host).meetIdField.getText().toString().trim();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> show(e.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        JSONObject body;
        try {
            // A body that isn't JSON becomes an empty object, so the optString fallbacks below
            // still apply.
            body = new JSONObject(response.body().string());
        } catch (JSONException e) {
            body = new JSONObject();
        }
        JSONObject answer = body;
        boolean ok = response.isSuccessful();
        String message = response.message();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                // Creation uses the roomId the service returned; a join reuses the id the user
                // typed, read again on the main thread.
                open(code == 16 ? answer.optString("roomId") : enteredMeetingId());
            } else {
                // The service's error field wins; without it, the HTTP reason phrase shows.
                show(answer.optString("error", message));
            }
        });
    }

    private void open(String meetingId) {
        Activity activity = (Activity) task.host;
        Meet_CalVideoCallActivity.token = token;
        Meet_CalVideoCallActivity.participantName = (code == 16 ? ((Meet_CalCreateCallActivity) activity).nameEditText
                : ((Meet_CalJoinCallActivity) activity).nameField).getText().toString();
        Meet_CalVideoCallActivity.userName = Meet_CalVideoCallActivity.participantName;
        // task.meetingId holds a string array whose first entry is the mode.
        Meet_CalVideoCallActivity.callMode = ((String[]) task.meetingId)[0];
        activity.startActivity(new Intent(activity, Meet_CalVideoCallActivity.class).putExtra("meetingId", meetingId));
    }

    private void show(String message) {
        Toast.makeText((Activity) task.host, message, Toast.LENGTH_SHORT).show();
    }
}
