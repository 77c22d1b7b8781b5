/*
 * One class plays two roles over a single target: as a Producer.Listener it forwards
 * transport-close events to ScreenShareTask, and as a request generator it fills a
 * start-transcription request from a TranscriptionConfig.
 */
package live.videosdk.rtc.android.lib;

import io.github.garvitia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;

import org.json.JSONObject;

public final class ProducerListenerRequestGenerator implements Protoo.RequestGenerator, Producer.Listener {

  // Either a ScreenShareTask (producer listener) or a TranscriptionConfig (request generator).
  public final Object target;

  public ProducerListenerRequestGenerator(Object target) {
    this.target = target;
  }

  @Override
  public void onTransportClose(Producer producer) {
    // The cast requires target to be a ScreenShareTask; an instance built around a
    // TranscriptionConfig throws here, and the reverse holds in request.
    ScreenShareTask.onShareTransportClose((ScreenShareTask) target, producer);
  }

  @Override
  public void request(JSONObject request) {
    RoomClient.fillStartTranscriptionRequest((TranscriptionConfig) target, request);
  }
}
