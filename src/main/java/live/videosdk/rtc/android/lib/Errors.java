/*
 * Builds a new JSON map of named error codes on every call. Each line except the last stores,
 * under one name, whatever StringUtils.errorCode returns when given a second name, a pair of
 * numbers and the map being built. The last line stores the plain number 5007.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.StringUtils;

import org.json.JSONObject;

public class Errors {

    /**
     * Each call starts from a new JSONObject, so a caller can change the returned map without
     * affecting the map from a later call.
     */
    public static JSONObject getErrorCodes() {
        JSONObject errorCodes = new JSONObject();
        // The pairs in this block run in sequence from 4001 to 4032, with each line taking the
        // next two numbers and none repeated.
        JsonUtils.jsonPut(errorCodes, "INVALID_TOKEN", StringUtils.errorCode("INVALID_API_KEY",4001,4002,errorCodes));
        JsonUtils.jsonPut(errorCodes, "INVALID_PARTICIPANT_ID", StringUtils.errorCode("INVALID_MEETING_ID",4003,4004,errorCodes));
        JsonUtils.jsonPut(errorCodes, "ACCOUNT_DEACTIVATED", StringUtils.errorCode("DUPLICATE_PARTICIPANT",4005,4006,errorCodes));
        JsonUtils.jsonPut(errorCodes, "INVALID_PERMISSIONS", StringUtils.errorCode("ACCOUNT_DISCONTINUED",4007,4008,errorCodes));
        JsonUtils.jsonPut(errorCodes, "MAX_SPEAKER_REACHED",StringUtils.errorCode("MAX_PARTICIPANT_REACHED",4009,4010,errorCodes));
        JsonUtils.jsonPut(errorCodes, "STOP_RECORDING_FAILED",StringUtils.errorCode("START_RECORDING_FAILED",4011,4012,errorCodes));
        JsonUtils.jsonPut(errorCodes, "STOP_LIVESTREAM_FAILED",StringUtils.errorCode("START_LIVESTREAM_FAILED",4013,4014,errorCodes));
        JsonUtils.jsonPut(errorCodes,"START_HLS_FAILED", StringUtils.errorCode("INVALID_LIVESTREAM_CONFIG",4015,4016,errorCodes));
        JsonUtils.jsonPut(errorCodes, "PREV_RECORDING_PROCESSING", StringUtils.errorCode("STOP_HLS_FAILED",4017,4018,errorCodes));
        JsonUtils.jsonPut(errorCodes, "PREV_HLS_STREAMING_PROCESSING",StringUtils.errorCode("PREV_RTMP_RECORDING_PROCESSING",4019,4020,errorCodes));
        JsonUtils.jsonPut(errorCodes, "UNAUTHORIZED_MEETING_ID", StringUtils.errorCode("ADD_ON_SERVICES_DISABLED",4021,4022,errorCodes));
        JsonUtils.jsonPut(errorCodes, "UNAUTHORIZED_ROLE",StringUtils.errorCode("UNAUTHORIZED_PARTCIPANT_ID",4023,4024,errorCodes));
        JsonUtils.jsonPut(errorCodes, "MAX_SPEAKER_LIMIT_REACHED_ON_ORGANIZATION",StringUtils.errorCode("UNAUTHORIZED_REQUEST",4025,4026,errorCodes));
        JsonUtils.jsonPut(errorCodes, "MAX_RECORDING_LIMIT_REACHED_ON_ORGANIZATION",StringUtils.errorCode("MAX_VIEWER_LIMIT_REACHED_ON_ORGANIZATION",4027,4028,errorCodes));
        JsonUtils.jsonPut(errorCodes, "MAX_LIVESTREAM_LIMIT_REACHED_ON_ORGANIZATION",StringUtils.errorCode("MAX_HLS_LIMIT_REACHED_ON_ORGANIZATION",4029,4030,errorCodes));
        JsonUtils.jsonPut(errorCodes, "STOP_TRANSCRIPTION_FAILED", StringUtils.errorCode("START_TRANSCRIPTION_FAILED",4031,4032,errorCodes));
        // A second series starts here at 5001 and continues in pairs up to 5006.
        JsonUtils.jsonPut(errorCodes, "LIVESTREAM_FAILED", StringUtils.errorCode("RECORDING_FAILED",5001,5002,errorCodes));
        JsonUtils.jsonPut(errorCodes, "RECORDING_DURATION_LIMIT_REACHED", StringUtils.errorCode("HLS_FAILED",5003,5004,errorCodes));
        JsonUtils.jsonPut(errorCodes, "HLS_DURATION_LIMIT_REACHED",StringUtils.errorCode("LIVESTREAM_DURATION_LIMIT_REACHED",5005,5006,errorCodes));
        // Unlike the lines above, this entry stores the number itself, with no partner name or
        // second number, and gives the series a single final code.
        JsonUtils.jsonPut(errorCodes, "TRANSCRIPTION_FAILED",5007);

        return errorCodes;
    }

}
