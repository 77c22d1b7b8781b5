// Stand-in for WebRTC's VideoFrame (no registry serves WebRTC for the JVM): an I420 frame in plain byte buffers.
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    private final I420Buffer buffer;

    public VideoFrame(I420Buffer buffer, long timestampNs) {
        this.buffer = buffer;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();
    }

    /** Planes of a frame: full-size Y, half-size U and V. */
    public static class I420Buffer implements Buffer {
        private final int width, height;
        private final ByteBuffer y, u, v;

        public I420Buffer(int width, int height) {
            this.width = width;
            this.height = height;
            this.y = ByteBuffer.allocate(width * height);
            this.u = ByteBuffer.allocate(((width + 1) / 2) * ((height + 1) / 2));
            this.v = ByteBuffer.allocate(((width + 1) / 2) * ((height + 1) / 2));
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public ByteBuffer getDataY() { return y; }
        public ByteBuffer getDataU() { return u; }
        public ByteBuffer getDataV() { return v; }
        public int getStrideY() { return width; }
        public int getStrideU() { return (width + 1) / 2; }
        public int getStrideV() { return (width + 1) / 2; }

        public I420Buffer toI420() {
            return this;
        }

        /** Plain byte buffers: nothing native to free. */
        public void release() {
        }
    }
}
