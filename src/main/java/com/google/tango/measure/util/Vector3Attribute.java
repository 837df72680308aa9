package com.google.tango.measure.util;

import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.math.Vector3;

/** Material attribute holding a position, such as the spotlight target of a plane surface. */
public class Vector3Attribute extends Attribute {

  public static final String SPOTLIGHT_TARGET_ALIAS = "spotlightTarget";
  public static final long SPOTLIGHT_TARGET = register(SPOTLIGHT_TARGET_ALIAS);

  private final Vector3 vector = new Vector3();

  public Vector3Attribute(long type) {
    super(type);
  }

  /** Creates an attribute for the spotlight target, at the origin until written. */
  public static Vector3Attribute spotlightTarget() {
    return new Vector3Attribute(SPOTLIGHT_TARGET);
  }

  /**
   * Returns the attribute's own vector, not a copy: writing into it moves the position for every
   * material that holds this attribute.
   */
  public Vector3 getVector() {
    return vector;
  }

  @Override
  public Attribute copy() {
    Vector3Attribute copy = new Vector3Attribute(type);
    copy.vector.set(vector);
    return copy;
  }

  @Override
  public int hashCode() {
    return 953 * super.hashCode() + vector.hashCode();
  }

  @Override
  public int compareTo(Attribute o) {
    if (type != o.type) {
      return type < o.type ? -1 : 1;
    }
    Vector3 other = ((Vector3Attribute) o).vector;
    int result = Float.compare(vector.x, other.x);
    if (result == 0) {
      result = Float.compare(vector.y, other.y);
    }
    return result != 0 ? result : Float.compare(vector.z, other.z);
  }
}
