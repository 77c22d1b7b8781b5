/*
 * Creates and holds the WebRTC objects for local media: a PeerConnectionFactory built when first
 * needed, a camera capturer, a screen capturer, their video sources and texture helpers, and one
 * audio source. The public create methods call inward in a chain, for example createVideoTrack to
 * createVideoSource to createCamCapture. Each makes any missing piece and reuses the ones already
 * held in fields. The stop methods and dispose release these pieces and null the fields, so a
 * later create call rebuilds them. Camera frames can also be copied into a buffer that getBitMap
 * turns into a single snapshot.
 */
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.projection.MediaProjection;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;

import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.mediaDevice.VideoDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public class PeerConnectionUtils {
  private static final String TAG = "PeerConnectionUtils";
  private PeerConnectionFactory mPeerConnectionFactory;
  private CameraVideoCapturer mCamCapture;
  private VideoCapturer mScreenShareCapture;
  private VideoSource mVideoSource, mScreenShareVideoSource;
  private AudioSource mAudioSource;
  /**
   * This is static, so every instance shares it and it keeps its value through dispose.
   * createCamCapture updates it from the chosen device, and getBitMap passes it to the frame
   * conversion.
   */
  private static String mPreferCameraFace = "front";
  /**
   * Every create method and dispose checks this first, so they must all run on one thread, and a
   * call from another thread throws IllegalStateException. The stop methods, switchCam,
   * isCodecSupported, getBitMap and setStoreImageBuffer do not check.
   */
  private final ThreadUtils.ThreadChecker mThreadChecker = new ThreadUtils.ThreadChecker();
  private SurfaceTextureHelper surfaceTextureHelper, screenSurfaceTextureHelper;
  /**
   * Holds the latest camera frame copied for a snapshot. It is guarded by this object's monitor
   * and released whenever it is replaced or consumed.
   */
  private VideoFrame.I420Buffer i420Buffer;
  /**
   * A caller sets this to true to ask for a snapshot, and getBitMap sets it back to false after
   * one conversion.
   */
  private boolean storeImageBuffer = false;

  /**
   * Chooses a camera and stores its capturer in mCamCapture. With a deviceId, that id goes to the
   * enumerator as is; without one, the first camera whose facing matches facingMode is used.
   * Throws IllegalStateException if no capturer results, for example when facingMode asks for
   * front and the device has only back cameras.
   */
  private void createCamCapture(
      Context context,
      String facingMode,String deviceId) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    final CameraEnumerator cE;
    // Camera2 is used when the device supports it; otherwise Camera1 is used, created to capture
    // into textures.
    if (Camera2Enumerator.isSupported(context)) {
      cE = new Camera2Enumerator(context);
    } else {
      cE = new Camera1Enumerator(true);
    }
    String deviceName = null;
    VideoDeviceInfo selectedVideoDevice = null;
    if(deviceId != null){

      // The matching device info is looked up only to report the selection and its facing. The
      // loop does not stop early, so if an id is listed twice, the last match is the one selected.
      for(VideoDeviceInfo deviceInfo : VideoSDK.getVideoDevices()){
        if(deviceInfo.getDeviceId().equals(deviceId)){
          selectedVideoDevice = deviceInfo;
        }
      }

        // The capturer is created from deviceId even when no listed device matched, and in that
        // case the selected device is reported as null.
        mCamCapture = cE.createCapturer(deviceId, new CameraVideoCapturer.CameraEventsHandler() {
          @Override
          public void onCameraError(String s) {
            AppLogger.logError();
          }

          @Override
          public void onCameraDisconnected() {
            AppLogger.logWarning();
          }

          @Override
          public void onCameraFreezed(String s) {
            AppLogger.logWarning();
          }

          @Override
          public void onCameraOpening(String s) {
            AppLogger.logEntry();
          }

          @Override
          public void onFirstFrameAvailable() {
            AppLogger.logEntry();
          }

          @Override
          public void onCameraClosed() {
            AppLogger.logEntry();
          }
        });
    }
    else {
      for (String d : cE.getDeviceNames()) {
        deviceName = d;
        // Skip cameras that don't face the requested way
        if (facingMode.endsWith("front") ? !cE.isFrontFacing(d) : cE.isFrontFacing(d)) {
          deviceName = null;
        }
          // This runs for every name tried. A skipped camera has deviceName null and never
          // matches, so selectedVideoDevice can only come from the accepted camera.
          for(VideoDeviceInfo deviceInfo : VideoSDK.getVideoDevices()){
            if(deviceInfo.getDeviceId().equals(deviceName)){
               selectedVideoDevice = deviceInfo;
            }
          }
        // isEmpty catches both a skipped camera and a blank name. The loop breaks on the first
        // accepted camera, so with facingMode "back" and cameras listed as a front one then a back
        // one, the second is chosen.
        if (!TextUtils.isEmpty(deviceName)) {
          mCamCapture = cE.createCapturer(
                  deviceName,
              new CameraVideoCapturer.CameraEventsHandler() {
                  @Override
                  public void onCameraError(String s) {
                    AppLogger.logError(s);
                  }

                  @Override
                  public void onCameraDisconnected() {
                    AppLogger.logWarning();
                  }

                  @Override
                  public void onCameraFreezed(String s) {
                    AppLogger.logWarning(s);
                  }

                  @Override
                  public void onCameraOpening(String s) {
                    AppLogger.logEntry(s);
                  }

                  @Override
                  public void onFirstFrameAvailable() {
                    AppLogger.logEntry();
                  }

                  @Override
                  public void onCameraClosed() {
                    AppLogger.logEntry();
                  }
                });
          break;
        }
      }

    }
    // This is called even when nothing matched, so an earlier selection is replaced by null. Only
    // a found device updates the preferred camera face, using its facing-mode enum name.
    VideoSDK.setSelectedVideoDevice(selectedVideoDevice);
    if (selectedVideoDevice != null) {
      setPreferCameraFace(selectedVideoDevice.getFacingMode().name());
    }
    if (mCamCapture == null) {
      VideoSDKLogs.createLog("error in PeerConnectionUtils :: createCamCapture() \n Failed to create Camera Capture " , "ERROR");
      throw new IllegalStateException("Failed to create Camera Capture");
    }
  }

  /**
   * The factory's encoder and decoder factories and both texture helpers are all built on this one
   * shared EGL context.
   */
  public static EglBase.Context getEglContext() {
    return SharedEglContext.getInstance().getContext();
  }

  public static String getPreferCameraFace() {
    return mPreferCameraFace;
  }

  public static void setPreferCameraFace(String mPreferCameraFace) {
    PeerConnectionUtils.mPreferCameraFace = mPreferCameraFace;
  }

  /**
   * Builds the audio device module used by the factory. Record and playback errors are only logged
   * here, with no retry and no change of state.
   */
  private AudioDeviceModule createJavaAudioDevice(Context context) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    JavaAudioDeviceModule.AudioRecordErrorCallback errorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
      @Override
      public void onWebRtcAudioRecordInitError(String s) {
        AppLogger.logError(s);
      }

      @Override
      public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
        AppLogger.logError();
      }

      @Override
      public void onWebRtcAudioRecordError(String s) {
        AppLogger.logError(s);
      }
    };


    JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
      @Override
      public void onWebRtcAudioTrackInitError(String s) {
        AppLogger.withTag(TAG);
        LifecycleHolder.logArgs(new Object[]{s});
      }

      @Override
      public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
        AppLogger.withTag(TAG);
        LifecycleHolder.logArgs(new Object[0]);
      }

      @Override
      public void onWebRtcAudioTrackError(String s) {
        AppLogger.withTag(TAG);
        LifecycleHolder.logArgs(new Object[]{s});
      }
    };

    JavaAudioDeviceModule.Builder builder = new JavaAudioDeviceModule.Builder(context);
    builder.setAudioRecordErrorCallback(errorCallback);
    builder.setAudioTrackErrorCallback(audioTrackErrorCallback);
    return  builder.createAudioDeviceModule();
  }

  /**
   * Stores a new factory in mPeerConnectionFactory. Callers invoke this only while that field is
   * null, so one factory serves all sources and tracks until dispose.
   */
  private void createPeerConnectionFactory(Context context) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();

    builder.setOptions(null);

    AudioDeviceModule adm = createJavaAudioDevice(context);

    boolean enableHWEncoder = true;
    DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
        getEglContext(), enableHWEncoder, true);

    DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(getEglContext());

    builder.setAudioDeviceModule(adm);
    builder.setVideoEncoderFactory(encoderFactory);
    builder.setVideoDecoderFactory(decoderFactory);

    mPeerConnectionFactory = builder.createPeerConnectionFactory();
  }

  /**
   * Creates the factory first if needed, then a new audio source with empty constraints, which
   * replaces whatever mAudioSource held.
   */
  public void createAudioSource(Context context) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    if (mPeerConnectionFactory == null) {
      createPeerConnectionFactory(context);
    }
    MediaConstraints mAudioConstraints = new MediaConstraints();
    mAudioSource = mPeerConnectionFactory.createAudioSource(mAudioConstraints);
  }

  /**
   * Every audio track built here shares the one audio source. A new source is created only when
   * none exists, for example after stopAudioSource.
   */
  public AudioTrack createAudioTrack(Context context, String id) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    if (mAudioSource == null) {
      createAudioSource(context);
    }
    return mPeerConnectionFactory.createAudioTrack(id, mAudioSource);
  }

  /**
   * Each call makes a new screen source and texture helper but reuses an existing screen capturer,
   * so data is read only when no capturer is held yet.
   */
  private void createScreenShareVideoSource(
          Context context,
          Intent data,
          JSONObject encoderConfig
  ) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    if (mPeerConnectionFactory == null) {
      createPeerConnectionFactory(context);
    }

    if (mScreenShareCapture == null) {
      createScreenShareCapture(data);
    }

    mScreenShareVideoSource = mPeerConnectionFactory.createVideoSource(mScreenShareCapture.isScreencast());

    screenSurfaceTextureHelper = SurfaceTextureHelper.create("ScreenCaptureThread",
            getEglContext()
    );

    // When no encoder config is given, capture uses the full display size in pixels at 10 fps.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int videoWidth = metrics.widthPixels;
    int videoHeight = metrics.heightPixels;
    int fps = 10;

    // A missing or non-integer key stops the reads at that point and keeps what was already read.
    // For example, with width 1280 and height 720 but no frameRate, capture starts at 1280x720 and
    // 10 fps.
    if (encoderConfig != null) {
      try {
        videoWidth = encoderConfig.getInt("width");
        videoHeight = encoderConfig.getInt("height");
        fps = encoderConfig.getInt("frameRate");
      } catch (JSONException e) {
        VideoSDKLogs.createLog("Error in PeerConnectionUtils :: createScreenShareVideoSource() \n " + e.getMessage(), "ERROR");
        e.printStackTrace();
      }
    }

    // initialize must come before startCapture. Frames go straight into the source's own observer,
    // with no snapshot copy as on the camera path.
    mScreenShareCapture.initialize(
            screenSurfaceTextureHelper,
            context,
            mScreenShareVideoSource.getCapturerObserver()
    );

    mScreenShareCapture.startCapture(videoWidth,
            videoHeight,
            fps
    );
  }


  /**
   * The projection's stop callback only logs; it does not clear mScreenShareCapture or stop the
   * track.
   */
  private void createScreenShareCapture(Intent data) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    mScreenShareCapture = new ScreenCapturerAndroid(
        data, new MediaProjection.Callback() {
      @Override
      public void onStop() {
        AppLogger.logEntry();
      }
    });
  }

  /**
   * Returns a new track on a freshly built screen source, and the capturer is already started
   * before the track exists.
   */
  public VideoTrack createScreenShareVideoTrack(
          Context context,
          String id,
          Intent data,
          JSONObject screenVideoEncoderConfig
  ) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    createScreenShareVideoSource(
        context,
        data,
        screenVideoEncoderConfig
    );

    return mPeerConnectionFactory.createVideoTrack(id, mScreenShareVideoSource);
  }

  /**
   * Stops screen frames without disposing the capturer. If stopping is interrupted, this is logged
   * and the helper and source are still torn down.
   */
  public void stopScreenShareCapture() {
    if (mScreenShareCapture != null) {
      try {
        mScreenShareCapture.stopCapture();
      } catch (InterruptedException e) {
        VideoSDKLogs.createLog("Error in PeerConnectionUtils :: stopScreenShareCapture \n "+e.getMessage(), "ERROR");
        e.printStackTrace();
      }
    }
    // The capturer stays for a later share; its texture helper and source are made anew then.
    if (screenSurfaceTextureHelper != null) {
      screenSurfaceTextureHelper.dispose();
      screenSurfaceTextureHelper = null;
    }
    if (mScreenShareVideoSource != null) {
      mScreenShareVideoSource.dispose();
      mScreenShareVideoSource = null;
    }
  }

  /**
   * Stops and disposes the camera capturer, its texture helper and its video source. A failure in
   * stopCapture is logged and disposal still runs. Because mCamCapture is null afterward, the next
   * createVideoSource picks a camera again.
   */
  public void stopCapture() {
    if (mCamCapture != null) {
      try {
        mCamCapture.stopCapture();
      } catch (Exception e) {
        MessagingUtils.logException(e, new StringBuilder("Error in PeerConnectionUtils :: stopCapture() \n "), "ERROR");
      }
      mCamCapture.dispose();
      mCamCapture = null;
    }
    if (surfaceTextureHelper != null) {
      // The helper stops delivering frames before it is disposed.
      surfaceTextureHelper.stopListening();
      surfaceTextureHelper.dispose();
      surfaceTextureHelper = null;
    }
    if (mVideoSource != null) {
      mVideoSource.dispose();
      mVideoSource = null;
    }
  }

  /**
   * The parameters list height before width, but startCapture receives width first. The factory
   * and the camera capturer are created only if missing, while a new source and texture helper are
   * built on every call.
   */
  public VideoSource createVideoSource(
          Context context,
          int videoHeight,
          int videoWidth,
          int videoFps,
          String facingMode,
          CapturerObserver observer,
          String deviceId
  ) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    if (mPeerConnectionFactory == null) {
      createPeerConnectionFactory(context);
    }

    if (mCamCapture == null) {
      createCamCapture(context, facingMode,deviceId);
    }
    // false marks this as a camera source rather than a screencast.
    mVideoSource = mPeerConnectionFactory.createVideoSource(false);

    surfaceTextureHelper = SurfaceTextureHelper.create(
            "CaptureThread",
            getEglContext()
    );

    // Without a caller-supplied observer, frames go to the video source and may be kept for snapshots
    CapturerObserver observer1 = observer;
    if (observer == null) {
      observer1 = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean b) {
          mVideoSource.getCapturerObserver().onCapturerStarted(b);
        }

        @Override
        public void onCapturerStopped() {
          mVideoSource.getCapturerObserver().onCapturerStopped();
        }

        @Override
        public void onFrameCaptured(VideoFrame videoFrame) {
          mVideoSource.getCapturerObserver().onFrameCaptured(videoFrame);

          // While storeImageBuffer is set, each frame replaces i420Buffer with its I420 copy and
          // releases the one before, so getBitMap sees the latest frame. A caller-supplied
          // observer skips this step, and getBitMap then returns null.
          if (storeImageBuffer) {
            // This locks the same monitor as the synchronized getBitMap, so a frame cannot replace
            // or release the buffer while it is being converted.
            synchronized (PeerConnectionUtils.this) {
              if (i420Buffer != null) {
                i420Buffer.release();
              }
              // toI420 returns a buffer with its own reference, which this object must later
              // release.
              i420Buffer = videoFrame.getBuffer().toI420();
            }
          }
        }
      };
    }
    // The camera must be initialized with the helper and observer before startCapture. Frames then
    // reach observer1.
    mCamCapture.initialize(
            surfaceTextureHelper,
        context,
            observer1
    );
    mCamCapture.startCapture(videoWidth, videoHeight, videoFps);
    return mVideoSource;
  }

  /**
   * With precreatedVideoSource, the track wraps that source and the size, rate, facing and device
   * arguments go unused; the factory must already exist from an earlier create call. Otherwise an
   * existing mVideoSource is reused as is, so a call asking for 640x480 after one for 1280x720
   * still gets the first source.
   */
  public VideoTrack createVideoTrack(
      Context context,
      String id,
      int videoHeight,
      int videoWidth,
      int videoFps,
      String facingMode,
      VideoSource precreatedVideoSource,String deviceId
  ) {
    AppLogger.logEntry();
    mThreadChecker.checkIsOnValidThread();
    VideoTrack videoTrack;
    if(precreatedVideoSource!=null){
       videoTrack = mPeerConnectionFactory.createVideoTrack(id, precreatedVideoSource);
    }
    else {
      if (mVideoSource == null) {
        createVideoSource(context, videoHeight, videoWidth, videoFps, facingMode, null,deviceId);
      }
      videoTrack = mPeerConnectionFactory.createVideoTrack(id, mVideoSource);
    }
    return videoTrack;
  }

  /**
   * Because every field is nulled, each create method rebuilds the factory and its pieces on
   * demand after this. mPreferCameraFace is static and keeps its value.
   */
  public void dispose() {
    AppLogger.logWarning();
    mThreadChecker.checkIsOnValidThread();
    // Teardown goes capturers and texture helper, then sources, then factory. The two static
    // PeerConnectionFactory calls at the end run even when no factory was ever created.
    if (mCamCapture != null) {
      try {
        mCamCapture.stopCapture();
      } catch (Exception e) {
        MessagingUtils.logException(e, new StringBuilder("Error in PeerConnectionUtils :: dispose() \n "), "ERROR");
      }
      mCamCapture.dispose();
      mCamCapture = null;
    }
    if (mScreenShareCapture != null) {
      mScreenShareCapture.dispose();
      mScreenShareCapture = null;
    }
    if (surfaceTextureHelper != null) {
      surfaceTextureHelper.dispose();
      surfaceTextureHelper = null;
    }
    if (mVideoSource != null) {
      mVideoSource.dispose();
      mVideoSource = null;
    }
    if (mAudioSource != null) {
      mAudioSource.dispose();
      mAudioSource = null;
    }
    if (mPeerConnectionFactory != null) {
      // The AEC dump is stopped before the factory is disposed.
      mPeerConnectionFactory.stopAecDump();
      mPeerConnectionFactory.dispose();
      mPeerConnectionFactory = null;
    }
    PeerConnectionFactory.stopInternalTracingCapture();
    PeerConnectionFactory.shutdownInternalTracer();
  }


  /**
   * Disposes only the audio source. The next createAudioTrack builds a new source.
   */
  public void stopAudioSource() {
    if (mAudioSource != null) {
      mAudioSource.dispose();
      mAudioSource = null;
    }
  }

  /**
   * Does nothing when no camera capturer exists. Otherwise the handler receives the result, and
   * deviceId names the camera to switch to.
   */
  public void switchCam(CameraVideoCapturer.CameraSwitchHandler handler,String deviceId) {
    AppLogger.logEntry();
    if (mCamCapture != null) {
      mCamCapture.switchCamera(handler, deviceId);
    }
  }

  /**
   * Scans every codec on the device, skips decoders, and returns true at the first encoder that
   * lists the MIME type. The comparison ignores case, so video/avc matches VIDEO/AVC.
   */
  public boolean isCodecSupported(String mime) {
    int numCodecs = MediaCodecList.getCodecCount();
    for (int i = 0; i < numCodecs; i++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

      if (!codecInfo.isEncoder()) {
        continue;
      }

      String[] types = codecInfo.getSupportedTypes();
      for (int j = 0; j < types.length; j++) {
        if (types[j].equalsIgnoreCase(mime)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns null when no frame has been stored, for instance when storeImageBuffer was never set.
   * After a conversion it clears storeImageBuffer and releases the buffer, so each snapshot needs
   * setStoreImageBuffer(true) again and a new frame.
   */
  public synchronized String getBitMap(int width,
                          int height,
                          Context context) {

     String bit64 = null;
     if(i420Buffer !=null) {
       BitmapVideoFrameConversion bitmapVideoFrameConversion = new BitmapVideoFrameConversion();
        bit64 = bitmapVideoFrameConversion.i420toBitmapConversion(i420Buffer,mPreferCameraFace, width, height, context);
       setStoreImageBuffer(false);
       i420Buffer.release();
       i420Buffer = null;
    }
    return bit64;
  }

  public void setStoreImageBuffer(boolean storeImageBuffer) {
    this.storeImageBuffer = storeImageBuffer;
  }

}
