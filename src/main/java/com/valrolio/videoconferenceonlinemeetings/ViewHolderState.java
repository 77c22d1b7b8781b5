/*
 * Plain mutable holder for a RecyclerView reference, pending and last positions, an offset and a
 * pending-scroll flag; it has no logic.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderState {
    public int pendingPosition;
    public int lastPosition;
    public int offset;
    public RecyclerView recyclerView;
    public boolean hasPendingScroll;

}
