package androidx.recyclerview.widget;

/**
 * Stand-in for the obfuscated name of RecyclerView.LayoutManager.
 */
public abstract class h extends RecyclerView.LayoutManager {
}
