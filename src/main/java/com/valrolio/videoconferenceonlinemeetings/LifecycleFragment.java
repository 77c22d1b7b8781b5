/*
 * Fragment placed in an activity that turns its own callbacks into Lifecycle events. Below Android
 * Q each callback forwards its event to ActivityLifecycleDispatcher for the host activity. On
 * start and resume it also updates the AppLifecycle held by registryOwner, and that holder is
 * dropped on destroy.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleFragment extends Fragment {

  public LifecycleHolder registryOwner;

  public static final int NO_FLAGS = 0;

  public final void dispatchEvent(Lifecycle.Event event) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      Activity activity = this.getActivity();
      // Throws when the fragment is detached and getActivity returns null.
      Intrinsics.checkNotNullExpressionValue(activity, "activity");
      ActivityLifecycleDispatcher.dispatch(activity, event);
    }

  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    this.dispatchEvent(Lifecycle.Event.ON_CREATE);
  }

  @Override
  public final void onStart() {
    super.onStart();
    LifecycleHolder holder = this.registryOwner;
    if (holder != null) {
      AppLifecycle appLifecycle = (AppLifecycle)holder.value;
      // Only the first start counts: startCount going from 0 to 1 fires ON_START on the registry
      // once, and only while a start is still pending.
      if (++appLifecycle.startCount == 1 && appLifecycle.pendingStart) {
        appLifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        appLifecycle.pendingStart = false;
      }
    }

    this.dispatchEvent(Lifecycle.Event.ON_START);
  }

  @Override
  public final void onResume() {
    super.onResume();
    LifecycleHolder holder = this.registryOwner;
    if (holder != null) {
      ((AppLifecycle)holder.value).onActivityResumed();
    }

    this.dispatchEvent(Lifecycle.Event.ON_RESUME);
  }

  @Override
  public final void onPause() {
    super.onPause();
    this.dispatchEvent(Lifecycle.Event.ON_PAUSE);
  }

  @Override
  public final void onStop() {
    super.onStop();
    this.dispatchEvent(Lifecycle.Event.ON_STOP);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.dispatchEvent(Lifecycle.Event.ON_DESTROY);
    // Clearing the holder keeps later callbacks from touching AppLifecycle.
    this.registryOwner = null;
  }

  public LifecycleFragment() {
  }

  /**
   * The flag is ignored; this constructor behaves like the no-argument one.
   */
  public LifecycleFragment(int flag) {
  }

}
