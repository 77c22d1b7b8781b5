/*
 * Merges the paths of the contents just before it in a shape list into a single Path.
 * absorbContent takes those path contents out of the list and keeps them as children. getPath then
 * either appends every child's path or combines them with a Path boolean operation chosen by the
 * settings' mode ordinal. The same resultPath object is reset and returned on every call, so a
 * caller's earlier result changes on the next call.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathMerger implements PathContent, GreedyContent {
    /**
     * Together with restPaths, this is a scratch buffer cleared at the start of each combine. It
     * holds the first child's geometry, which becomes the first operand of the path operation.
     */
    public final Path firstPath = new Path();
    public final Path restPaths = new Path();
    public final Path resultPath = new Path();
    public final MergeSettings shapeGroup;
    /**
     * Children are added while the iterator walks backward, so a list [A, B, C, this] gives
     * children [C, B, A].
     */
    public final ArrayList children = new ArrayList();

    public PathMerger(MergeSettings shapeGroup) {
        this.shapeGroup = shapeGroup;
    }

    @Override
    public void setContents(List list, List list2) {
        // setContents is passed on to every absorbed child with the same lists.
        for (int i = 0; i < this.children.size(); i++) {
            ((PathContent) this.children.get(i)).setContents(list, list2);
        }
    }

    @Override
    public void absorbContent(ListIterator listIterator) {
        // Skip back to this element, then take over every path content before it
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // remove() deletes the element that previous() just returned. Non-path contents are
        // skipped and stay in the list.
        while (listIterator.hasPrevious()) {
            Content content = (Content) listIterator.previous();
            if (content instanceof PathContent) {
                this.children.add((PathContent) content);
                listIterator.remove();
            }
        }
    }

    @Override
    public Path getPath() {
        this.resultPath.reset();
        // A hidden group returns the reset, empty path.
        if (this.shapeGroup.hidden) {
            return this.resultPath;
        }
        // Ordinal 0 appends every child path with no operation. 1 is union, 2 reverse difference,
        // 3 intersect and 4 XOR. Any other ordinal returns an empty path.
        int y = Ordinals.ordinal(this.shapeGroup.mode);
        if (y == 0) {
            for (int i = 0; i < this.children.size(); i++) {
                this.resultPath.addPath(((PathContent) this.children.get(i)).getPath());
            }
        } else if (y != 1) {
            if (y != 2) {
                if (y != 3) {
                    if (y == 4) {
                        combine(Path.Op.XOR);
                    }
                } else {
                    combine(Path.Op.INTERSECT);
                }
            } else {
                combine(Path.Op.REVERSE_DIFFERENCE);
            }
        } else {
            combine(Path.Op.UNION);
        }
        return this.resultPath;
    }

    public void combine(Path.Op op) {
        this.restPaths.reset();
        this.firstPath.reset();
        // Children from the last down to index 1 go into restPaths. Child 0 is handled after the
        // loop as the first operand, so combine needs at least one child or get(0) throws.
        for (int size = this.children.size() - 1; size >= 1; size--) {
            PathContent content = (PathContent) this.children.get(size);
            if (content instanceof ContentGroup) {
                ContentGroup group = (ContentGroup) content;
                List paths = group.getPathList();
                for (int size2 = paths.size() - 1; size2 >= 0; size2--) {
                    Path path = ((PathContent) paths.get(size2)).getPath();
                    TransformAnimation transform = group.transform;
                    Matrix matrix;
                    // A group with a transform has its paths moved by that transform's matrix.
                    // Otherwise the group's own matrix is reset to identity, so its paths stay
                    // where they are.
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        matrix = group.matrix;
                        matrix.reset();
                    }
                    // Path.transform changes the Path object returned by the child in place, and
                    // then a copy of its geometry is appended.
                    path.transform(matrix);
                    this.restPaths.addPath(path);
                }
            } else {
                this.restPaths.addPath(content.getPath());
            }
        }
        PathContent firstContent = (PathContent) this.children.get(0);
        if (firstContent instanceof ContentGroup) {
            ContentGroup group2 = (ContentGroup) firstContent;
            List paths2 = group2.getPathList();
            for (int i = 0; i < paths2.size(); i++) {
                Path path2 = ((PathContent) paths2.get(i)).getPath();
                TransformAnimation transform2 = group2.transform;
                Matrix matrix2;
                if (transform2 != null) {
                    matrix2 = transform2.getMatrix();
                } else {
                    matrix2 = group2.matrix;
                    matrix2.reset();
                }
                path2.transform(matrix2);
                this.firstPath.addPath(path2);
            }
        } else {
            // A plain child's path is copied into firstPath with set, so later changes to
            // firstPath do not touch the child's path.
            this.firstPath.set(firstContent.getPath());
        }
        // The result is firstPath op restPaths. With REVERSE_DIFFERENCE this is the other children
        // minus the first one, and with INTERSECT it is only the area the first child shares with
        // the rest.
        this.resultPath.op(this.firstPath, this.restPaths, op);
    }
}
