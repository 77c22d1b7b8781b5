/*
 * Fills the body of a signalling request that needs only the RoomClient. The type picks one of
 * thirteen RoomClient fill methods: join, capabilities, send and receive transport, stopping
 * recording, livestream, HLS or transcription, leave, end meeting, mic, webcam and screen share.
 * Each branch returns right after its fill call, so exactly one builder writes into the request.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class RoomClientRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final RoomClient roomClient;

  public RoomClientRequestGenerator(RoomClient roomClient, int type) {
    this.type = type;
    this.roomClient = roomClient;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        RoomClient.fillJoinRequest(roomClient, request);
        return;
      case 1:
        RoomClient.fillCapabilitiesRequest(roomClient, request);
        return;
      case 2:
        RoomClient.fillSendTransportRequest(roomClient, request);
        return;
      case 3:
        RoomClient.fillRecvTransportRequest(roomClient, request);
        return;
      case 4:
        RoomClient.fillStopRecordingRequest(roomClient, request);
        return;
      case 5:
        RoomClient.fillStopLivestreamRequest(roomClient, request);
        return;
      case 6:
        RoomClient.fillStopHlsRequest(roomClient, request);
        return;
      case 7:
        RoomClient.fillStopTranscriptionRequest(roomClient, request);
        return;
      case 8:
        RoomClient.fillLeaveRequest(roomClient, request);
        return;
      case 9:
        RoomClient.fillEndMeetingRequest(roomClient, request);
        return;
      case 10:
        RoomClient.fillMicRequest(roomClient, request);
        return;
      case 11:
        RoomClient.fillWebcamRequest(roomClient, request);
        return;
      // This default covers type 12 and every value outside 0 to 11, negatives included; any of
      // them produces the screen-share request.
      default:
        RoomClient.fillScreenShareRequest(roomClient, request);
        return;
    }
  }
}
