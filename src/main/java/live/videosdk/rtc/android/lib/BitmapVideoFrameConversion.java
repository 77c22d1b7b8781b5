/*
 * Converts an I420 frame to ARGB pixel by pixel with fixed-point integer math, then applies an
 * optional mirror and scale through one Matrix and encodes the result as JPEG at quality 90, in
 * Base64 without line breaks.
 */
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.webrtc.VideoFrame;

/**
 * Turns a captured I420 frame into a Base64 JPEG, mirrored for the front camera and scaled to the
 * asked size (0 keeps the frame's size).
 */
public class BitmapVideoFrameConversion {

  public String i420toBitmapConversion(VideoFrame.I420Buffer buffer, String cameraFace, int width, int height, Context context) {
    int w = buffer.getWidth(), h = buffer.getHeight();
    int[] argb = new int[w * h];
    ByteBuffer y = buffer.getDataY(), u = buffer.getDataU(), v = buffer.getDataV();
    for (int row = 0; row < h; row++) {
      for (int col = 0; col < w; col++) {
        // Strides, not the width, index each plane, and each U and V sample covers a 2x2 block of
        // pixels, hence row/2 and col/2.
        int yy = (y.get(row * buffer.getStrideY() + col) & 0xff) - 16;
        int uu = (u.get((row / 2) * buffer.getStrideU() + col / 2) & 0xff) - 128;
        int vv = (v.get((row / 2) * buffer.getStrideV() + col / 2) & 0xff) - 128;
        // Coefficients are scaled by 256 and 128 is added to round before the shift; e.g. Y=235
        // with U=V=128 gives yy=219 and r=(298*219+128)>>8=255.
        int r = clamp((298 * yy + 409 * vv + 128) >> 8);
        int g = clamp((298 * yy - 100 * uu - 208 * vv + 128) >> 8);
        int b = clamp((298 * yy + 516 * uu + 128) >> 8);
        argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    Matrix matrix = new Matrix();
    if ("front".equals(cameraFace)) {
      matrix.preScale(-1, 1);
    }
    // Both sizes must be positive to scale; e.g. a 640x480 frame asked for at 320x240 is scaled by
    // 0.5 on each axis, after the mirror.
    if (width > 0 && height > 0) {
      matrix.postScale((float) width / w, (float) height / h);
    }
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }

  private static int clamp(int value) {
    return Math.max(0, Math.min(255, value));
  }
}
