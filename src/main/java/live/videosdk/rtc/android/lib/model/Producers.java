/*
 * Keeps local producers in a concurrent map keyed by each producer's own id, so callers on
 * different threads can add, remove and look them up.
 */
package live.videosdk.rtc.android.lib.model;

import io.github.garvitia.mediasoup.Producer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local producers by id.
 */
public class Producers {
  private final Map<String, Producer> producers = new ConcurrentHashMap<>();

  public void addProducer(Producer producer) {
    producers.put(producer.getId(), producer);
  }

  public void removeProducer(String producerId) {
    producers.remove(producerId);
  }

  public Producer getProducer(String producerId) {
    return producers.get(producerId);
  }
}
