/*
 * Immutable value implementation of PermissionsRequest holding six properties, created only
 * through its nested Builder. The builder keeps each property in a nullable field, and build
 * checks that all six were set before calling the private constructor, so every instance has
 * non-null fields. equals, hashCode and toString cover all six properties, and equals compares
 * against any PermissionsRequest through its getters.
 */
package com.google.tango.measure.android.permissions;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.google.common.collect.ImmutableList;

final class AutoValue_PermissionsRequest extends PermissionsRequest {

  private final ImmutableList<String> permissions;
  private final boolean required;
  private final int imageResId;
  private final int titleResId;
  private final int messageResId;
  private final String fragmentTag;

  /**
   * Private, so the Builder is the only way in; it does no checks itself and relies on build
   * having already rejected nulls.
   */
  private AutoValue_PermissionsRequest(
      ImmutableList<String> permissions,
      boolean required,
      int imageResId,
      int titleResId,
      int messageResId,
      String fragmentTag) {
    this.permissions = permissions;
    this.required = required;
    this.imageResId = imageResId;
    this.titleResId = titleResId;
    this.messageResId = messageResId;
    this.fragmentTag = fragmentTag;
  }

  @Override
  public ImmutableList<String> getPermissions() {
    return permissions;
  }

  @Override
  public boolean isRequired() {
    return required;
  }

  @Override
  @DrawableRes
  public int getImageResId() {
    return imageResId;
  }

  @Override
  @StringRes
  public int getTitleResId() {
    return titleResId;
  }

  @Override
  @StringRes
  public int getMessageResId() {
    return messageResId;
  }

  @Override
  public String getFragmentTag() {
    return fragmentTag;
  }

  @Override
  public String toString() {
    return "PermissionsRequest{"
        + "permissions=" + permissions + ", "
        + "required=" + required + ", "
        + "imageResId=" + imageResId + ", "
        + "titleResId=" + titleResId + ", "
        + "messageResId=" + messageResId + ", "
        + "fragmentTag=" + fragmentTag
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PermissionsRequest, not just this class, and reads the other side through its
    // getters; fragmentTag.equals cannot throw because build guarantees a non-null tag.
    if (o instanceof PermissionsRequest) {
      PermissionsRequest that = (PermissionsRequest) o;
      return (this.permissions.equals(that.getPermissions()))
           && (this.required == that.isRequired())
           && (this.imageResId == that.getImageResId())
           && (this.titleResId == that.getTitleResId())
           && (this.messageResId == that.getMessageResId())
           && (this.fragmentTag.equals(that.getFragmentTag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in turn by multiplying and then XORing its hash, so field order
    // changes the result; 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= permissions.hashCode();
    h$ *= 1000003;
    h$ ^= required ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= imageResId;
    h$ *= 1000003;
    h$ ^= titleResId;
    h$ *= 1000003;
    h$ ^= messageResId;
    h$ *= 1000003;
    h$ ^= fragmentTag.hashCode();
    return h$;
  }

  static final class Builder extends PermissionsRequest.Builder {
    /**
     * Boxed types stay null until their setter runs, which is how build tells an unset property
     * from a false or zero value.
     */
    private ImmutableList<String> permissions;
    private Boolean required;
    private Integer imageResId;
    private Integer titleResId;
    private Integer messageResId;
    private String fragmentTag;
    Builder() {
    }
    @Override
    PermissionsRequest.Builder permissions(String... permissions) {
      // Copies the varargs into an immutable list, so later changes to the caller's array do not
      // reach the request; calling with no arguments gives an empty list, which build accepts.
      this.permissions = ImmutableList.copyOf(permissions);
      return this;
    }
    @Override
    PermissionsRequest.Builder required(boolean required) {
      this.required = required;
      return this;
    }
    @Override
    PermissionsRequest.Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }
    @Override
    PermissionsRequest.Builder titleResId(int titleResId) {
      this.titleResId = titleResId;
      return this;
    }
    @Override
    PermissionsRequest.Builder messageResId(int messageResId) {
      this.messageResId = messageResId;
      return this;
    }
    @Override
    PermissionsRequest.Builder fragmentTag(String fragmentTag) {
      // Null is rejected here at once, while the other properties are only checked in build.
      if (fragmentTag == null) {
        throw new NullPointerException("Null fragmentTag");
      }
      this.fragmentTag = fragmentTag;
      return this;
    }
    @Override
    PermissionsRequest build() {
      // Gathers every unset property name before throwing, so one failure lists all gaps; for
      // example, setting only permissions and required gives "Missing required properties:
      // imageResId titleResId messageResId fragmentTag".
      String missing = "";
      if (permissions == null) {
        missing += " permissions";
      }
      if (required == null) {
        missing += " required";
      }
      if (imageResId == null) {
        missing += " imageResId";
      }
      if (titleResId == null) {
        missing += " titleResId";
      }
      if (messageResId == null) {
        missing += " messageResId";
      }
      if (fragmentTag == null) {
        missing += " fragmentTag";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PermissionsRequest(
          permissions,
          required,
          imageResId,
          titleResId,
          messageResId,
          fragmentTag);
    }
  }

}
