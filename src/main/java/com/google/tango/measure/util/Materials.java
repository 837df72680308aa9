/*
 * Typed lookups of attributes on a libGDX material. Each public getter passes its expected
 * attribute class and type id to one private helper. The helper returns the attribute cast to that
 * class, or throws an exception whose type tells why the lookup failed.
 */
package com.google.tango.measure.util;

import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;

import java.util.NoSuchElementException;

/** Utility methods for working with {@link Material}s. */
public final class Materials {

  private Materials() {
    throw new AssertionError("Non-instantiable class.");
  }

  /** Looks up a {@link ColorAttribute} within the material. */
  public static ColorAttribute getColorAttribute(Material material, long id) {
    return getTypedAttribute(material, ColorAttribute.class, id);
  }

  /** Looks up a {@link TextureAttribute} within the material. */
  public static TextureAttribute getTextureAttribute(Material material, long id) {
    return getTypedAttribute(material, TextureAttribute.class, id);
  }

  /** Looks up a {@link BlendingAttribute} within the material. */
  public static BlendingAttribute getBlendingAttribute(Material material) {
    // Blending has a single fixed type id, so this lookup takes no id parameter.
    return getTypedAttribute(material, BlendingAttribute.class, BlendingAttribute.Type);
  }

  /** Looks up a {@link Vector3Attribute} within the material. */
  public static Vector3Attribute getVector3Attribute(Material material, long id) {
    return getTypedAttribute(material, Vector3Attribute.class, id);
  }

  private static <T extends Attribute> T getTypedAttribute(
      Material material, Class<T> clazz, long id) {
    Attribute attribute = material.get(id);
    // isInstance is false for null, so a missing attribute falls through to the null branch
    // instead of failing the cast.
    if (clazz.isInstance(attribute)) {
      return clazz.cast(attribute);
    } else if (attribute == null) {
      // A null alias means the id was never registered as an attribute type, which is a caller
      // error rather than a missing attribute, hence the different exception.
      String alias = Attribute.getAttributeAlias(id);
      if (alias == null) {
        throw new IllegalArgumentException("No attribute registered with type [" + id + "]");
      } else {
        throw new NoSuchElementException(
            "Material [" + material + "] has no attribute of type [" + alias + "]");
      }
    } else {
      // Reached when an attribute is present but of another class, for example a ColorAttribute
      // requested under an id that holds a TextureAttribute.
      throw new ClassCastException(
          "Material [" + material + "] attribute [" + attribute + "] is not a [" + clazz + "]");
    }
  }
}
