// Stand-in for WebRTC's CameraEnumerator (no registry serves WebRTC for the JVM): a device with one front and one back camera.
package org.webrtc;

/**
 * Reports two fixed cameras, "1" front and "0" not, instead of querying the device like WebRTC's
 * enumerators.
 */
public class CameraEnumerator {
    private static final String[] NAMES = {"0", "1"};

    public String[] getDeviceNames() {
        return NAMES.clone();
    }

    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    /** Null for a name that is not one of the device's cameras. */
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        for (String name : NAMES) {
            if (name.equals(deviceName)) return new CameraCapturer(this, deviceName, eventsHandler);
        }
        return null;
    }

    /** A camera that opens on start and closes on stop; it delivers no frames. */
    static final class CameraCapturer implements CameraVideoCapturer {
        private final CameraEnumerator enumerator;
        private final CameraEventsHandler events;
        private String name;
        private CapturerObserver observer;
        private boolean capturing;

        CameraCapturer(CameraEnumerator enumerator, String name, CameraEventsHandler events) {
            this.enumerator = enumerator;
            this.name = name;
            this.events = events;
        }

        public void initialize(SurfaceTextureHelper helper, android.content.Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        public synchronized void startCapture(int width, int height, int framerate) {
            if (observer == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
            if (capturing) return;
            // Reports the start at once on the calling thread, where WebRTC opens the camera on
            // its own thread and reports later.
            capturing = true;
            if (events != null) events.onCameraOpening(name);
            observer.onCapturerStarted(true);
        }

        public synchronized void stopCapture() {
            if (!capturing) return;
            capturing = false;
            observer.onCapturerStopped();
            if (events != null) events.onCameraClosed();
        }

        public void dispose() {
            stopCapture();
        }

        public boolean isScreencast() {
            return false;
        }

        public void switchCamera(CameraSwitchHandler handler, String cameraName) {
            String target = cameraName;
            if (target == null) target = NAMES[0].equals(name) ? NAMES[1] : NAMES[0];
            if (enumerator.createCapturer(target, null) == null) {
                if (handler != null) handler.onCameraSwitchError("No camera named " + cameraName);
                return;
            }
            name = target;
            if (handler != null) handler.onCameraSwitchDone(enumerator.isFrontFacing(name));
        }
    }
}
