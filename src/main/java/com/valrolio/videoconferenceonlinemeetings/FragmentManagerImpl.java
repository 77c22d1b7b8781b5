/*
 * Final subclass of the AndroidX FragmentManager that adds no members.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class FragmentManagerImpl extends androidx.fragment.app.FragmentManager {
}
