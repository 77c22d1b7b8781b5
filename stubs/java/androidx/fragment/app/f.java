package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated name of the special-effects controller: b are its pending
 * operations, c those running.
 */
public class f {
    public final List<t> b = new ArrayList<>();
    public final List<t> c = new ArrayList<>();
}
