// Stand-in for ARCore's TrackingState (the real SDK runs only on a phone).
package com.google.ar.core;

public enum TrackingState {
  TRACKING,
  PAUSED,
  STOPPED
}
