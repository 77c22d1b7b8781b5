/*
 * Holds the grid's participants as a list of pages and rebuilds a page's views from scratch on
 * each bind. The holder is a bare vertical LinearLayout with no cached child views. Callers fill
 * pages directly and must notify the adapter themselves.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.VideoView;

import org.webrtc.VideoTrack;

/**
 * The pages of a call's participant grid (a ViewPager2 adapter): each page shows its participants
 * one under the other, each with its name and its video when the webcam is on.
 */
public final class GridPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each inner list is one page; its order is the on-screen order of names and videos.
     */
    public final List<List<Participant>> pages = new ArrayList<>();

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // Pages fill the pager, since ViewPager2 requires match_parent children.
        page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout page = (LinearLayout) holder.itemView;
        // A recycled page may still hold another page's views, so they are cleared before
        // rebuilding.
        page.removeAllViews();
        for (Participant participant : pages.get(position)) {
            TextView name = new TextView(page.getContext());
            name.setText(participant.getDisplayName());
            name.setTextColor(page.getContext().getColor(R.color.white));
            page.addView(name);
            for (Stream stream : participant.getStreams().values()) {
                if (stream.getKind().equalsIgnoreCase("video")) {
                    VideoView video = new VideoView(page.getContext());
                    video.addTrack((VideoTrack) stream.getTrack());
                    // Height 0 with weight 1 shares the leftover height equally among the videos,
                    // while the names keep their own height.
                    page.addView(video, new LinearLayout.LayoutParams(-1, 0, 1));
                }
            }
        }
    }
}
