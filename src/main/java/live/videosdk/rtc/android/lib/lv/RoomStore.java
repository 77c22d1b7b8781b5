package live.videosdk.rtc.android.lib.lv;

import androidx.lifecycle.MutableLiveData;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;

import io.github.garvitia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.model.Producers;

/**
 * The room's state as observable values. The producers object is changed in place, so getValue()
 * shows a change at once; observers hear of it on the main thread.
 */
public class RoomStore {
  private final MutableLiveData<RoomClient.ConnectionState> roomState = new MutableLiveData<>(RoomClient.ConnectionState.NEW);
  private final MutableLiveData<Me> me;
  private final MutableLiveData<Producers> producers = new MutableLiveData<>(new Producers());
  private final MutableLiveData<String> notify = new MutableLiveData<>();

  public RoomStore(String peerId) {
    me = new MutableLiveData<>(new Me(peerId));
  }

  public MutableLiveData<Me> getMe() {
    return me;
  }

  public MutableLiveData<Producers> getProducers() {
    return producers;
  }

  public void setRoomState(RoomClient.ConnectionState state) {
    roomState.postValue(state);
  }

  public void addProducer(Producer producer) {
    producers.getValue().addProducer(producer);
    producers.postValue(producers.getValue());
  }

  public void removeProducer(String producerId) {
    producers.getValue().removeProducer(producerId);
    producers.postValue(producers.getValue());
  }

  /**
   * A notice for the user, such as "error" with its text; it is logged and kept as the latest.
   */
  public void addNotify(String type, String text) {
    AppLogger.log(type, text);
    notify.postValue(type + ": " + text);
  }
}
