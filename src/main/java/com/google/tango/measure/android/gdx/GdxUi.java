package com.google.tango.measure.android.gdx;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.ui.UiComponent;

import javax.inject.Inject;

/**
 * UI component to lazily add the {@link GdxFragment} to the activity's layout hierarchy once the
 * activity has been created.
 */
@ActivityScope
public class GdxUi extends UiComponent {

  /**
   * Activity scope keeps one instance per activity component.
   */
  @Inject
  GdxUi(AppCompatActivity activity) {
    super(activity);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // After the activity is recreated the fragment manager restores the old GdxFragment, so adding
    // another would put two in the container.
    if (fragmentManager.findFragmentById(R.id.gdx_ui) == null) {
      fragmentManager.beginTransaction().add(R.id.gdx_ui, new GdxFragment()).commit();
    }
  }
}
