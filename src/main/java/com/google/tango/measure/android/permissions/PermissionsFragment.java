package com.google.tango.measure.android.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;
import com.google.tango.measure.android.R;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/** {@link Fragment} to check and request specific permissions and display rationale messages. */
public class PermissionsFragment extends Fragment {

  /**
   * A SingleSubject keeps its first result and replays it to late subscribers; any later onSuccess
   * is ignored.
   */
  private final SingleSubject<Boolean> granted = SingleSubject.create();

  private PermissionsRequest request;

  /**
   * Set to false once a denial comes back with no rationale to show. From then on, the confirm
   * button opens the app settings instead of prompting.
   */
  private boolean canRequest = true;

  /** Creates a new instance of {@link PermissionsFragment} requesting the given permissions. */
  static PermissionsFragment create(PermissionsRequest request) {
    Bundle arguments = new Bundle();
    // Stored in the arguments so a re-created fragment can restore the request in onCreate; the
    // field below covers the freshly created instance.
    arguments.putSerializable("request", request);
    PermissionsFragment fragment = new PermissionsFragment();
    fragment.request = request;
    fragment.setArguments(arguments);
    return fragment;
  }

  /** Returns a {@link Single} that gets notified when the permissions are granted or not. */
  public Single<Boolean> isPermissionGranted() {
    return granted;
  }

  /** Notifies whether the permissions are granted and removes this fragment from the hierarchy. */
  private void setPermissionGranted(boolean isGranted) {
    granted.onSuccess(isGranted);
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.beginTransaction().remove(this).commit();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments for PermissionsFragment");
    }
    // Needs PermissionsRequest to be Serializable; this replaces the field on every creation,
    // including re-creation.
    request = (PermissionsRequest) arguments.getSerializable("request");
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_permission, container, false);
    // Hidden unless a rationale applies; onResume adjusts this again.
    view.setVisibility(shouldShowRequestRationale() ? View.VISIBLE : View.GONE);

    ImageView imageView = view.findViewById(R.id.image_permission);
    imageView.setImageResource(request.getImageResId());

    TextView textTitle = view.findViewById(R.id.text_title);
    textTitle.setText(request.getTitleResId());

    TextView textMessage = view.findViewById(R.id.text_message);
    textMessage.setText(request.getMessageResId());

    view.findViewById(R.id.button_confirm)
        .setOnClickListener(
            v -> {
              if (canRequest) {
                requestPermissions();
              } else {
                goToApplicationDetails();
              }
            });

    View closeButton = view.findViewById(R.id.button_close);
    View maybeLaterButton = view.findViewById(R.id.button_maybe_later);

    // A required request has no way to dismiss, so the Single only succeeds once the permissions
    // are granted.
    if (request.isRequired()) {
      closeButton.setVisibility(View.GONE);
      maybeLaterButton.setVisibility(View.GONE);
    } else {
      closeButton.setOnClickListener(v -> setPermissionGranted(false));
      maybeLaterButton.setOnClickListener(v -> setPermissionGranted(false));
    }
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume so that grants made in the Settings app are noticed.
    showRequestOrRationale();
  }

  /** Changes the visibility of the permission rationale display. */
  private void setVisible(boolean visible) {
    if (getView() != null) {
      getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Displays the permissions rationale only if it should be displayed. This method *must* be called
   * every time the corresponding dialog comes to the foreground, as the permissions could have been
   * granted via the Settings app.
   */
  private void showRequestOrRationale() {
    // Once the platform no longer prompts, only a grant in the Settings app ends the request. With
    // no rationale to show and prompting still possible, ask directly with the view hidden;
    // otherwise show the rationale and wait for the button.
    if (!canRequest && PermissionsHelper.create(requireActivity(), request).hasPermissions()) {
      setPermissionGranted(true);
    } else if (!shouldShowRequestRationale() && canRequest) {
      setVisible(false);
      requestPermissions();
    } else {
      setVisible(true);
    }
  }

  /**
   * Determines whether the permission rationale view should be displayed, i.e. whether the platform
   * suggests showing a rationale for any of the requested permissions.
   */
  private boolean shouldShowRequestRationale() {
    for (String permission : request.getPermissions()) {
      if (shouldShowRequestPermissionRationale(permission)) {
        return true;
      }
    }
    return false;
  }

  /** Requests the permissions to the Android platform. */
  private void requestPermissions() {
    ImmutableList<String> permissions = request.getPermissions();
    String[] array = new String[permissions.size()];
    permissions.toArray(array);
    // Request code 0; onRequestPermissionsResult doesn't check it.
    requestPermissions(array, 0);
  }

  /** Opens the {@link android.provider.Settings} page to allow the user to grant the permissions. */
  private void goToApplicationDetails() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    Intent intent =
        new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.getPackageName(), null));
    // Needed when starting the settings screen as its own task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // An interrupted request gives empty arrays and counts as cancelled; the next resume asks
    // again.
    if (permissions.length == 0) {
      return;
    }
    // Stops at the first permission that isn't granted; the request succeeds only if every result
    // is granted.
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        // No rationale after a denial means the platform won't prompt again, so only the settings
        // screen can grant it now.
        if (!shouldShowRequestPermissionRationale(permissions[i])) {
          canRequest = false;
          if (request.isRequired()) {
            setVisible(true);
          } else {
            setPermissionGranted(false);
          }
        }
        // A denial that still has a rationale leaves canRequest true and keeps the fragment, so
        // the user can ask again.
        return;
      }
    }
    setPermissionGranted(true);
  }
}
