package live.videosdk.rtc.android.mediaDevice;

/**
 * A camera of the device: its id is the camera enumerator's name for it.
 */
public class VideoDeviceInfo {
    public enum FacingMode {
        front,
        back
    }

    private final String deviceId;
    private final FacingMode facingMode;

    public VideoDeviceInfo(String deviceId, FacingMode facingMode) {
        this.deviceId = deviceId;
        this.facingMode = facingMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public FacingMode getFacingMode() {
        return facingMode;
    }
}
