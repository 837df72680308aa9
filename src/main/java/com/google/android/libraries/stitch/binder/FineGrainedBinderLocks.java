package com.google.android.libraries.stitch.binder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A fine grained lock strategy.
 *
 * Provides a separate lock for each key.
 */
final class FineGrainedBinderLocks implements BinderLocks {
  private final ConcurrentHashMap<Object, Object> typeLocks;

  FineGrainedBinderLocks() {
    typeLocks = new ConcurrentHashMap<>();
  }

  @Override
  public Object getLock(Object typeKey) {

    Object typeLock = typeLocks.get(typeKey);
    if (typeLock == null) {
      // putIfAbsent then re-reading means racing threads all get whichever lock object was stored
      // first.
      typeLocks.putIfAbsent(typeKey, new Object());
      typeLock = typeLocks.get(typeKey);
    }
    return typeLock;
  }
}
