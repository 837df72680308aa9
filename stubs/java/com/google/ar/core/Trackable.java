// Stand-in for ARCore's Trackable (the real SDK runs only on a phone): what hit results point at.
package com.google.ar.core;

public interface Trackable {}
