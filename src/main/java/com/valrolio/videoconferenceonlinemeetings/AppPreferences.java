package com.valrolio.videoconferenceonlinemeetings;

import android.content.SharedPreferences;

import java.io.IOException;
import java.time.Instant;

import live.videosdk.rtc.android.listeners.MeetingEventListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds the default shared preferences once a screen has opened them; the start-up flags
 * ("GetStart_Verify") are read through it. Made for a call screen's meeting listener, it is the
 * answer to the meeting's sessions request: the first session's start (sessionStart, epoch
 * milliseconds), from which the call timer counts.
 */
public class AppPreferences implements Callback {
    public static AppPreferences instance;
    public static long sessionStart;
    public SharedPreferences preferences;
    public MeetingEventListener listener;

    public AppPreferences() {
    }

    public AppPreferences(MeetingEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String start = new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0).getString("start");
            sessionStart = Instant.parse(start).toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
