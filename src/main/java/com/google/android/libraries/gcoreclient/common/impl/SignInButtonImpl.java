/*
 * Wraps the Play services sign-in button inside a container view. Construction builds the inner
 * button with the same context, attributes and style and adds it as a child, and each overridden
 * setter then forwards to that inner button rather than acting on the wrapper.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.gcoreclient.common.SignInButton;

/**
 * Implementation of Gcore sign in button which delegates to a com.google.android.gms SignInButton.
 */
final class SignInButtonImpl extends SignInButton {

  /**
   * Created once in the constructor and never replaced, so all forwarded calls reach the same
   * child view.
   */
  private final com.google.android.gms.common.SignInButton delegateButton;

  public SignInButtonImpl(Context context) {
    // Chains to the full constructor with null attributes and style 0.
    this(context, null);
  }

  public SignInButtonImpl(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SignInButtonImpl(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    delegateButton = new com.google.android.gms.common.SignInButton(context, attrs, defStyle);
    // Without adding it as a child the inner button would not be laid out or drawn inside the
    // wrapper.
    addView(delegateButton);
  }

  @Override
  public void setSize(int buttonSize) {
    delegateButton.setSize(buttonSize);
  }

  @Override
  public void setColorScheme(int colorScheme) {
    delegateButton.setColorScheme(colorScheme);
  }

  @Override
  public void setStyle(int buttonSize, int colorScheme) {
    delegateButton.setStyle(buttonSize, colorScheme);
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // The listener goes on the inner button, so clicks that the inner button handles reach the
    // caller's listener.
    delegateButton.setOnClickListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the inner button's enabled state changes; the wrapper's own state is left as it was,
    // since super is not called.
    delegateButton.setEnabled(enabled);
  }
}
