// Stand-in for WebRTC's PeerConnectionFactory (no registry serves WebRTC for the JVM): makes sources and tracks.
package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);
    private final long nativeFactory = NEXT_POINTER.getAndIncrement();
    private volatile boolean disposed;

    public static class Options {
    }

    public static class Builder {
        Options options;
        AudioDeviceModule audioDeviceModule;
        DefaultVideoEncoderFactory videoEncoderFactory;
        DefaultVideoDecoderFactory videoDecoderFactory;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            this.videoEncoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            this.videoDecoderFactory = factory;
            return this;
        }

        /**
         * The options, audio device module and codec factories set on the builder are ignored
         * here, while WebRTC's builder passes them to the new factory.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkNotDisposed();
        return new AudioSource(constraints);
    }

    /**
     * The source is ignored, unlike WebRTC, which binds the new track to it.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkNotDisposed();
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkNotDisposed();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkNotDisposed();
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public long getNativePeerConnectionFactory() {
        checkNotDisposed();
        return nativeFactory;
    }

    public void stopAecDump() {
    }

    public void dispose() {
        disposed = true;
    }

    /** The stand-in keeps no internal trace, so there is nothing to stop. */
    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }
}
