/*
 * Adapts an ARCore LightEstimate to ArLightEstimate, reporting valid only when the platform state
 * is VALID and passing the pixel intensity through unchanged.
 */
package com.google.tango.measure.arcore;

import com.google.ar.core.LightEstimate;
import com.google.tango.measure.ar.ArLightEstimate;

final class ArCoreLightEstimate implements ArLightEstimate {

  private final LightEstimate proxy;

  ArCoreLightEstimate(LightEstimate lightEstimate) {
    this.proxy = lightEstimate;
  }

  @Override
  public boolean isValid() {
    return proxy.getState() == LightEstimate.State.VALID;
  }

  @Override
  public float getLightIntensity() {
    return proxy.getPixelIntensity();
  }

}
