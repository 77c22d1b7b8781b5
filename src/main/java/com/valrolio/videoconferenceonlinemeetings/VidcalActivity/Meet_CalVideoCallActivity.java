package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.os.Bundle;
import android.widget.TextView;

import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.ButtonClickListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingActionTask;
import com.valrolio.videoconferenceonlinemeetings.R;

/**
 * The pre-call screen: the meeting is ready. It shows the meeting id (extra "meetingId"); start
 * opens the call screen of callMode, share sends the invite. NetworkCallback sets the statics before opening it.
 */
public class Meet_CalVideoCallActivity extends BaseActivity {
    public static String token;
    public static String participantName;
    public static String userName;
    public static String callMode;
    public TextView meetingIdText;
    public TextView startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_activity_video_call);
        String meetingId = getIntent().getStringExtra("meetingId");
        meetingIdText = findViewById(R.id.meet_code);
        startButton = findViewById(R.id.meet_start);
        meetingIdText.setText(meetingId);
        startButton.setOnClickListener(new MeetingActionTask(this, getResources().getStringArray(R.array.meeting_options), meetingId, 2));
        findViewById(R.id.meet_share).setOnClickListener(new ButtonClickListener(this, meetingId, 2));
    }
}
