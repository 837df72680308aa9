/*
 * Describes one permissions prompt: which platform permissions to ask for, whether the user may
 * decline, and the image, title, message and fragment tag used to show it. Instances are immutable
 * and Serializable and come only from the builder, with two presets for camera and storage.
 */
package com.google.tango.measure.android.permissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.tango.measure.android.R;

import java.io.Serializable;

/** Set of parameters to build the required permissions request. */
@AutoValue
public abstract class PermissionsRequest implements Serializable {

  /**
   * Kept in the order passed to the builder's permissions call.
   */
  public abstract ImmutableList<String> getPermissions();

  /**
   * When true, the prompt hides its close and maybe-later buttons, so it cannot be dismissed
   * without granting.
   */
  public abstract boolean isRequired();

  @DrawableRes
  public abstract int getImageResId();

  @StringRes
  public abstract int getTitleResId();

  @StringRes
  public abstract int getMessageResId();

  /**
   * Tag used to find an already shown prompt for the same request, so one request never adds a
   * second fragment.
   */
  public abstract String getFragmentTag();

  /** Returns a permission request for the camera permission. */
  public static PermissionsRequest cameraRequest() {
    return builder()
        .permissions(CAMERA)
        .required(true)
        .imageResId(R.drawable.quantum_ic_photo_camera_grey600_72)
        .titleResId(R.string.permission_camera_title)
        .messageResId(R.string.permission_camera_message)
        .fragmentTag("dialog_camera_permission")
        .build();
  }

  /** Returns a permission request for the storage permission. */
  public static PermissionsRequest storageRequest() {
    // Asks for both storage permissions in one prompt and can be declined; it reuses the camera
    // image.
    return builder()
        .permissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        .required(false)
        .imageResId(R.drawable.quantum_ic_photo_camera_grey600_72)
        .titleResId(R.string.permission_storage_title)
        .messageResId(R.string.permission_storage_message)
        .fragmentTag("dialog_storage_permission")
        .build();
  }

  /**
   * Returns a builder with nothing set; build throws IllegalStateException unless all six
   * properties have been given.
   */
  public static PermissionsRequest.Builder builder() {
    return new AutoValue_PermissionsRequest.Builder();
  }

  /** Builder instance for {@link PermissionsRequest}. */
  @AutoValue.Builder
  public abstract static class Builder {

    abstract Builder permissions(String... permissions);

    abstract Builder required(boolean required);

    abstract Builder imageResId(@DrawableRes int resId);

    abstract Builder titleResId(@StringRes int resId);

    abstract Builder messageResId(@StringRes int resId);

    abstract Builder fragmentTag(String tag);

    abstract PermissionsRequest build();
  }
}
