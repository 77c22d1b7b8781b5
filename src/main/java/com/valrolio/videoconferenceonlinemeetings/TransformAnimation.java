package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Matrix;

/**
 * A layer transform: position, scale and rotation in degrees, applied in that order.
 */
public final class TransformAnimation {
    public float positionX;
    public float positionY;
    public float scale = 1f;
    public float rotation;
    public final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        matrix.reset();
        matrix.preTranslate(positionX, positionY);
        matrix.preRotate(rotation);
        matrix.preScale(scale, scale);
        return matrix;
    }
}
