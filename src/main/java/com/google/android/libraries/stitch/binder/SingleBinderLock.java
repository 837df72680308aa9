package com.google.android.libraries.stitch.binder;

/**
 * Implementation of BinderLocks that uses a single lock for every key.
 */
final class SingleBinderLock implements BinderLocks {
  private final Object lock;

  SingleBinderLock() {
    lock = new Object();
  }

  @Override
  public Object getLock(Object key) {
    // The key is ignored, so any two keys share one monitor.
    return lock;
  }
}
