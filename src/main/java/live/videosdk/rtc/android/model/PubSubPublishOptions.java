package live.videosdk.rtc.android.model;

/**
 * How a pubsub message is published: persist keeps it in the room for participants who join later.
 */
public class PubSubPublishOptions {
    private boolean persist;

    public boolean isPersist() {
        return persist;
    }

    public void setPersist(boolean persist) {
        this.persist = persist;
    }
}
