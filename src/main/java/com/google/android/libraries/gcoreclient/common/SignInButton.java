package com.google.android.libraries.gcoreclient.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The Google sign-in button, as a view that holds the Play services button.
 */
public abstract class SignInButton extends FrameLayout {

  public SignInButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public abstract void setSize(int buttonSize);

  public abstract void setColorScheme(int colorScheme);

  public abstract void setStyle(int buttonSize, int colorScheme);
}
