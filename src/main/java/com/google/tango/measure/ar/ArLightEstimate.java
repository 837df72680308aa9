package com.google.tango.measure.ar;

/**
 * Represents an estimate of the lighting condition in the physical
 * environment.
 */
public interface ArLightEstimate {

  /**
   * Returns whether this light estimate is valid.
   * 
   * @return true if the light estimate is valid, false otherwise
   * @see #getLightIntensity()
   */
  boolean isValid();

  /**
   * Returns the estimate of the average intensity of light in the
   * physical environment.
   * 
   * @return the value of the correction, or Float.NaN if the value is not valid
   * @see #isValid()
   */
  float getLightIntensity();

  /**
   * Shared placeholder whose intensity is NaN; NaN compares false with every number, so check
   * isValid() before using it.
   */
  ArLightEstimate INVALID = new ArLightEstimate() {

    @Override
    public boolean isValid() {
      return false;
    }

    @Override
    public float getLightIntensity() {
      return Float.NaN;
    }

  };

}
