/*
 * Declares callbacks for changes to list data: one for a whole-list change, plus ranged change,
 * insert, move and remove events given start positions and item counts, with range changes also
 * carrying a payload.
 */
package com.valrolio.videoconferenceonlinemeetings;

public abstract class ListDataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);
}
