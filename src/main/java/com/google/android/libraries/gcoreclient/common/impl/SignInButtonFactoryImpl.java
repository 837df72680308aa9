/*
 * Creates sign-in buttons for callers that hold only the SignInButtonFactory interface, with one
 * method per Android view constructor shape; each call returns a new SignInButtonImpl built from
 * the same arguments.
 */
package com.google.android.libraries.gcoreclient.common.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.libraries.gcoreclient.common.SignInButton;
import com.google.android.libraries.gcoreclient.common.SignInButtonFactory;

/**
 * Factory implementation for Gcore sign in buttons.
 */
final class SignInButtonFactoryImpl implements SignInButtonFactory {

  @Override
  public SignInButton newSignInButton(Context context) {
    return new SignInButtonImpl(context);
  }

  @Override
  public SignInButton newSignInButton(Context context, AttributeSet attrs) {
    return new SignInButtonImpl(context, attrs);
  }

  @Override
  public SignInButton newSignInButton(Context context, AttributeSet attrs, int defStyle) {
    // defStyle passes straight through to the wrapper and the inner button alike.
    return new SignInButtonImpl(context, attrs, defStyle);
  }
}
