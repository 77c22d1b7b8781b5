/*
 * Mutable record of one list change: a command code, a start position, an item count and an
 * optional payload, with value equality, a hash and a short debug string.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class UpdateOp {
    public Object payload;
    public int cmd;
    public int positionStart;
    public int itemCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateOp updateOp = (UpdateOp) obj;
        int i = this.cmd;
        if (i != updateOp.cmd) {
            return false;
        }
        // For command 8, a pair whose start and count are swapped and one apart also matches:
        // {start 3, count 4} equals {start 4, count 3}.
        if (i == 8 && Math.abs(this.itemCount - this.positionStart) == 1 && this.itemCount == updateOp.positionStart && this.positionStart == updateOp.itemCount) {
            return true;
        }
        if (this.itemCount != updateOp.itemCount) {
            return false;
        }
        if (this.positionStart != updateOp.positionStart) {
            return false;
        }
        // A null payload equals only a null payload.
        Object obj2 = this.payload;
        if (obj2 != null) {
            if (!obj2.equals(updateOp.payload)) {
                return false;
            }
        } else if (updateOp.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload is left out, so ops that differ only in payload share a hash.
        return (((this.cmd * 31) + this.positionStart) * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        String str;
        // The identity-hash prefix tells apart instances with equal fields; command 1, start 0,
        // count 3 and no payload print as <hash>[add,s:0c:3,p:null].
        StringBuilder builder = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this))).append("[");
        int i = this.cmd;
        if (i == 1) {
            str = "add";
        } else if (i == 2) {
            str = "rm";
        } else if (i == 4) {
            str = "up";
        } else {
            // Codes other than 1, 2, 4 and 8 print as "??".
            str = i != 8 ? "??" : "mv";
        }
        builder.append(str);
        builder.append(",s:");
        builder.append(this.positionStart);
        builder.append("c:");
        builder.append(this.itemCount);
        builder.append(",p:");
        builder.append(this.payload);
        builder.append("]");
        return builder.toString();
    }
}
