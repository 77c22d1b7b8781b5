/*
 * Builds three fixed lookup tables of media capture settings as nested JSON: camera video
 * profiles, audio profiles and screen-share profiles. Each static method creates a new outer
 * JSONObject on every call and fills one new inner JSONObject per named profile through
 * JsonUtils.jsonPut. Each inner object is stored under a key equal to the profile's local variable
 * name. No state is shared between calls, so the methods can run in any order and each call
 * returns a separate tree.
 */
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.lib.JsonUtils;

import org.json.JSONObject;

/**
 * Has no fields, and all three methods are static, so none of them depends on an instance.
 */
public class Config {
    /**
     * Returns seven camera profiles, each with width, height, bitrate, frameRate and aspectRatio.
     * The outer key gives height first, then width, as in h480p_w640p for 640 by 480. This table
     * spells the key "bitrate", while the audio table uses "bitRate", so lookups must match each
     * table's casing.
     */
    public static JSONObject getVideoProfiles(){
        //bitrate bps
        JSONObject videoProfiles = new JSONObject();
        // Smallest profile: 120000 divided by 15 frames gives a budget of 8000 bits per frame.
        JSONObject h144p_w176p = new JSONObject();
        JsonUtils.jsonPut(h144p_w176p, "width", 176);
        JsonUtils.jsonPut(h144p_w176p, "height", 144);
        JsonUtils.jsonPut(h144p_w176p, "bitrate", 120000);
        JsonUtils.jsonPut(h144p_w176p, "frameRate", 15);
        JsonUtils.jsonPut(h144p_w176p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h144p_w176p", h144p_w176p);

        JSONObject h240p_w320p = new JSONObject();
        JsonUtils.jsonPut(h240p_w320p, "width", 320);
        JsonUtils.jsonPut(h240p_w320p, "height", 240);
        JsonUtils.jsonPut(h240p_w320p, "bitrate", 150000);
        JsonUtils.jsonPut(h240p_w320p, "frameRate", 15);
        JsonUtils.jsonPut(h240p_w320p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h240p_w320p", h240p_w320p);

        // The two 480-high profiles differ in width, 640 and 720, so their outer keys need the
        // width part to stay distinct. The wider one also raises frameRate from 25 to 30 and
        // bitrate from 300000 to 450000.
        JSONObject h480p_w640p = new JSONObject();
        JsonUtils.jsonPut(h480p_w640p, "width", 640);
        JsonUtils.jsonPut(h480p_w640p, "height", 480);
        JsonUtils.jsonPut(h480p_w640p, "bitrate", 300000);
        JsonUtils.jsonPut(h480p_w640p, "frameRate", 25);
        JsonUtils.jsonPut(h480p_w640p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h480p_w640p", h480p_w640p);

        JSONObject h480p_w720p = new JSONObject();
        JsonUtils.jsonPut(h480p_w720p, "width", 720);
        JsonUtils.jsonPut(h480p_w720p, "height", 480);
        JsonUtils.jsonPut(h480p_w720p, "bitrate", 450000);
        JsonUtils.jsonPut(h480p_w720p, "frameRate", 30);
        JsonUtils.jsonPut(h480p_w720p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h480p_w720p", h480p_w720p);

        // 960 divided by 720 is 1.333, an exact 4:3 ratio, matching its fourThree tag.
        JSONObject h720p_w960p = new JSONObject();
        JsonUtils.jsonPut(h720p_w960p, "width", 960);
        JsonUtils.jsonPut(h720p_w960p, "height", 720);
        JsonUtils.jsonPut(h720p_w960p, "bitrate", 1500000);
        JsonUtils.jsonPut(h720p_w960p, "frameRate", 30);
        JsonUtils.jsonPut(h720p_w960p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h720p_w960p", h720p_w960p);

        JSONObject h1080p_w1440p = new JSONObject();
        JsonUtils.jsonPut(h1080p_w1440p, "width", 1440);
        JsonUtils.jsonPut(h1080p_w1440p, "height", 1080);
        JsonUtils.jsonPut(h1080p_w1440p, "bitrate", 2500000);
        JsonUtils.jsonPut(h1080p_w1440p, "frameRate", 30);
        JsonUtils.jsonPut(h1080p_w1440p, "aspectRatio", "fourThree");
        JsonUtils.jsonPut(videoProfiles, "h1080p_w1440p", h1080p_w1440p);

        // Only profile tagged oneSixNine: 1280 by 720 reduces to 16:9. At 30 frames, 2000000 bits
        // gives about 66667 bits per frame.
        JSONObject h720p_w1280p = new JSONObject();
        JsonUtils.jsonPut(h720p_w1280p, "width", 1280);
        JsonUtils.jsonPut(h720p_w1280p, "height", 720);
        JsonUtils.jsonPut(h720p_w1280p, "bitrate", 2000000);
        JsonUtils.jsonPut(h720p_w1280p, "frameRate", 30);
        JsonUtils.jsonPut(h720p_w1280p, "aspectRatio", "oneSixNine");
        JsonUtils.jsonPut(videoProfiles, "h720p_w1280p", h720p_w1280p);
        return videoProfiles;

    }

    /**
     * Returns six audio profiles that each carry the same twelve keys, so any field can be read
     * from any profile in this table. In every profile, stereo true pairs with channelCount 2 and
     * false pairs with 1. fec is true in all six, while dtx is true only in the two speech
     * profiles.
     */
    public static JSONObject getaudioProfiles(){
        //bitrate kbps
        JSONObject audioProfiles = new JSONObject();
        // Both speech profiles keep maxPlaybackRate equal to sampleRate, 16000 here and 32000 in
        // the next. They turn on gain control, echo cancellation and noise suppression, which
        // every later profile turns off.
        JSONObject speech_low_quality = new JSONObject();
        JsonUtils.jsonPut(speech_low_quality, "sampleRate", 16000);
        JsonUtils.jsonPut(speech_low_quality, "bitRate", 24);
        JsonUtils.jsonPut(speech_low_quality, "sampleSize", 16);
        JsonUtils.jsonPut(speech_low_quality, "stereo", false);
        JsonUtils.jsonPut(speech_low_quality, "dtx", true);
        JsonUtils.jsonPut(speech_low_quality, "fec", true);
        JsonUtils.jsonPut(speech_low_quality, "maxPlaybackRate", 16000);
        JsonUtils.jsonPut(speech_low_quality, "packetTime", 20);
        JsonUtils.jsonPut(speech_low_quality, "autoGainControl", true);
        JsonUtils.jsonPut(speech_low_quality, "echoCancellation", true);
        JsonUtils.jsonPut(speech_low_quality, "noiseSuppression", true);
        JsonUtils.jsonPut(speech_low_quality, "channelCount", 1);
        JsonUtils.jsonPut(audioProfiles, "speech_low_quality", speech_low_quality);

        // Keeps the bitRate of 24 used by the low-quality profile. It doubles sampleRate and
        // maxPlaybackRate to 32000, raises sampleSize to 24 and raises packetTime from 20 to 30.
        JSONObject speech_standard = new JSONObject();
        JsonUtils.jsonPut(speech_standard, "sampleRate", 32000);
        JsonUtils.jsonPut(speech_standard, "bitRate", 24);
        JsonUtils.jsonPut(speech_standard, "sampleSize", 24);
        JsonUtils.jsonPut(speech_standard, "stereo", false);
        JsonUtils.jsonPut(speech_standard, "dtx", true);
        JsonUtils.jsonPut(speech_standard, "fec", true);
        JsonUtils.jsonPut(speech_standard, "maxPlaybackRate", 32000);
        JsonUtils.jsonPut(speech_standard, "packetTime", 30);
        JsonUtils.jsonPut(speech_standard, "autoGainControl", true);
        JsonUtils.jsonPut(speech_standard, "echoCancellation", true);
        JsonUtils.jsonPut(speech_standard, "noiseSuppression", true);
        JsonUtils.jsonPut(speech_standard, "channelCount", 1);
        JsonUtils.jsonPut(audioProfiles, "speech_standard", speech_standard);

        // From here on, sampleRate and maxPlaybackRate are both 48000. These profiles differ only
        // in bitRate, sampleSize, packetTime, dtx and channel layout.
        JSONObject music_standard = new JSONObject();
        JsonUtils.jsonPut(music_standard, "sampleRate", 48000);
        JsonUtils.jsonPut(music_standard, "bitRate", 40);
        JsonUtils.jsonPut(music_standard, "sampleSize", 32);
        JsonUtils.jsonPut(music_standard, "stereo", false);
        JsonUtils.jsonPut(music_standard, "dtx", false);
        JsonUtils.jsonPut(music_standard, "fec", true);
        JsonUtils.jsonPut(music_standard, "maxPlaybackRate", 48000);
        JsonUtils.jsonPut(music_standard, "packetTime", 40);
        JsonUtils.jsonPut(music_standard, "autoGainControl", false);
        JsonUtils.jsonPut(music_standard, "echoCancellation", false);
        JsonUtils.jsonPut(music_standard, "noiseSuppression", false);
        JsonUtils.jsonPut(music_standard, "channelCount", 1);
        JsonUtils.jsonPut(audioProfiles, "music_standard", music_standard);

        // First two-channel profile: stereo and channelCount must be edited together to keep them
        // in agreement.
        JSONObject standard_stereo = new JSONObject();
        JsonUtils.jsonPut(standard_stereo, "sampleRate", 48000);
        JsonUtils.jsonPut(standard_stereo, "bitRate", 32);
        JsonUtils.jsonPut(standard_stereo, "sampleSize", 64);
        JsonUtils.jsonPut(standard_stereo, "stereo", true);
        JsonUtils.jsonPut(standard_stereo, "dtx", false);
        JsonUtils.jsonPut(standard_stereo, "fec", true);
        JsonUtils.jsonPut(standard_stereo, "maxPlaybackRate", 48000);
        JsonUtils.jsonPut(standard_stereo, "packetTime", 40);
        JsonUtils.jsonPut(standard_stereo, "autoGainControl", false);
        JsonUtils.jsonPut(standard_stereo, "echoCancellation", false);
        JsonUtils.jsonPut(standard_stereo, "noiseSuppression", false);
        JsonUtils.jsonPut(standard_stereo, "channelCount", 2);
        JsonUtils.jsonPut(audioProfiles, "standard_stereo", standard_stereo);

        // The high-quality pair uses packetTime 60, the largest in the table, compared with 40 for
        // the two profiles above.
        JSONObject high_quality = new JSONObject();
        JsonUtils.jsonPut(high_quality, "sampleRate", 48000);
        JsonUtils.jsonPut(high_quality, "bitRate", 32);
        JsonUtils.jsonPut(high_quality, "sampleSize", 128);
        JsonUtils.jsonPut(high_quality, "stereo", false);
        JsonUtils.jsonPut(high_quality, "dtx", false);
        JsonUtils.jsonPut(high_quality, "fec", true);
        JsonUtils.jsonPut(high_quality, "maxPlaybackRate", 48000);
        JsonUtils.jsonPut(high_quality, "packetTime", 60);
        JsonUtils.jsonPut(high_quality, "autoGainControl", false);
        JsonUtils.jsonPut(high_quality, "echoCancellation", false);
        JsonUtils.jsonPut(high_quality, "noiseSuppression", false);
        JsonUtils.jsonPut(high_quality, "channelCount", 1);
        JsonUtils.jsonPut(audioProfiles, "high_quality", high_quality);

        // Matches high_quality except for stereo true, channelCount 2 and sampleSize 192 instead
        // of 128.
        JSONObject high_quality_stereo = new JSONObject();
        JsonUtils.jsonPut(high_quality_stereo, "sampleRate", 48000);
        JsonUtils.jsonPut(high_quality_stereo, "bitRate", 32);
        JsonUtils.jsonPut(high_quality_stereo, "sampleSize", 192);
        JsonUtils.jsonPut(high_quality_stereo, "stereo", true);
        JsonUtils.jsonPut(high_quality_stereo, "dtx", false);
        JsonUtils.jsonPut(high_quality_stereo, "fec", true);
        JsonUtils.jsonPut(high_quality_stereo, "maxPlaybackRate", 48000);
        JsonUtils.jsonPut(high_quality_stereo, "packetTime", 60);
        JsonUtils.jsonPut(high_quality_stereo, "autoGainControl", false);
        JsonUtils.jsonPut(high_quality_stereo, "echoCancellation", false);
        JsonUtils.jsonPut(high_quality_stereo, "noiseSuppression", false);
        JsonUtils.jsonPut(high_quality_stereo, "channelCount", 2);
        JsonUtils.jsonPut(audioProfiles, "high_quality_stereo", high_quality_stereo);
        return audioProfiles;
    }


    /**
     * Returns five screen-share profiles holding only width, height, bitrate and frameRate. Unlike
     * camera profiles they have no aspectRatio key, so code shared with the camera table must not
     * expect that field. Outer keys give height and frame rate rather than width.
     */
    public static JSONObject getScreenShareProfiles() {
        //bitrate bps
        JSONObject shareProfiles = new JSONObject();
        JSONObject h360p_30fps = new JSONObject();
        JsonUtils.jsonPut(h360p_30fps, "width", 640);
        JsonUtils.jsonPut(h360p_30fps, "height", 360);
        JsonUtils.jsonPut(h360p_30fps, "bitrate", 200000);
        JsonUtils.jsonPut(h360p_30fps, "frameRate", 30);
        JsonUtils.jsonPut(shareProfiles, "h360p_30fps", h360p_30fps);

        // Both 1280 by 720 entries use a bitrate of 400000, so the per-frame budget is 80000 bits
        // at 5 fps and about 26667 bits at 15 fps.
        JSONObject h720p_5fps = new JSONObject();
        JsonUtils.jsonPut(h720p_5fps, "width", 1280);
        JsonUtils.jsonPut(h720p_5fps, "height", 720);
        JsonUtils.jsonPut(h720p_5fps, "bitrate", 400000);
        JsonUtils.jsonPut(h720p_5fps, "frameRate", 5);
        JsonUtils.jsonPut(shareProfiles, "h720p_5fps", h720p_5fps);

        JSONObject h720p_15fps = new JSONObject();
        JsonUtils.jsonPut(h720p_15fps, "width", 1280);
        JsonUtils.jsonPut(h720p_15fps, "height", 720);
        JsonUtils.jsonPut(h720p_15fps, "bitrate", 400000);
        JsonUtils.jsonPut(h720p_15fps, "frameRate", 15);
        JsonUtils.jsonPut(shareProfiles, "h720p_15fps", h720p_15fps);

        // The two 1920 by 1080 entries are told apart in their keys only by frame rate, 15 or 30.
        JSONObject h1080p_15fps = new JSONObject();
        JsonUtils.jsonPut(h1080p_15fps, "width", 1920);
        JsonUtils.jsonPut(h1080p_15fps, "height", 1080);
        JsonUtils.jsonPut(h1080p_15fps, "bitrate", 1500000);
        JsonUtils.jsonPut(h1080p_15fps, "frameRate", 15);
        JsonUtils.jsonPut(shareProfiles, "h1080p_15fps", h1080p_15fps);

        JSONObject h1080p_30fps = new JSONObject();
        JsonUtils.jsonPut(h1080p_30fps, "width", 1920);
        JsonUtils.jsonPut(h1080p_30fps, "height", 1080);
        JsonUtils.jsonPut(h1080p_30fps, "bitrate", 1000000);
        JsonUtils.jsonPut(h1080p_30fps, "frameRate", 30);
        JsonUtils.jsonPut(shareProfiles, "h1080p_30fps", h1080p_30fps);
        return shareProfiles;
    }
}
