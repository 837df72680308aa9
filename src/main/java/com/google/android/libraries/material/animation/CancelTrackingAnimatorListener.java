/*
 * Records, for each animator, whether it was cancelled since it last started, so that subclasses
 * can query this through isCancelled.
 */
package com.google.android.libraries.material.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.util.SimpleArrayMap;

/**
 * Simple {@link AnimatorListenerAdapter} that keeps track of cancelled state.
 */
public class CancelTrackingAnimatorListener extends AnimatorListenerAdapter {

  private SimpleArrayMap<Animator, Boolean> animatorCancelledMap = new SimpleArrayMap<>();

  @Override
  public void onAnimationStart(Animator animation) {
    // A restart resets the flag, so an animator cancelled in an earlier run reads as not cancelled
    // again.
    animatorCancelledMap.put(animation, false);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    animatorCancelledMap.put(animation, true);
  }

  protected final boolean isCancelled(Animator animation) {
    // An animator that was never started reports false.
    return animatorCancelledMap.containsKey(animation) ? animatorCancelledMap.get(animation) : false;
  }
}
