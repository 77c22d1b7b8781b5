/*
 * Draws its children as one combined path. getPath rebuilds the reusable path field from every
 * child that is a PathContent, adding each through the transform's matrix, or through the matrix
 * field when no transform is set.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of contents drawn through one transform.
 */
public final class ContentGroup implements PathContent {
    public final List contents;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public TransformAnimation transform;

    public ContentGroup(List contents) {
        this.contents = contents;
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Every child gets the group's before and after lists as they are, not lists that include
        // its siblings.
        for (Object content : contents) {
            ((Content) content).setContents(contentsBefore, contentsAfter);
        }
    }

    /**
     * The contents of this group that are paths, in order.
     */
    public List getPathList() {
        ArrayList paths = new ArrayList();
        for (Object content : contents) {
            if (content instanceof PathContent) {
                paths.add(content);
            }
        }
        return paths;
    }

    @Override
    public Path getPath() {
        Matrix groupMatrix = transform != null ? transform.getMatrix() : matrix;
        // The same Path object is reset and returned on each call, so a caller's earlier result
        // changes with the next call.
        path.reset();
        for (Object content : getPathList()) {
            path.addPath(((PathContent) content).getPath(), groupMatrix);
        }
        return path;
    }
}
