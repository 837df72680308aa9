/*
 * Declares three factory overloads for creating SignInButton widgets: from a context alone, with
 * an attribute set, or with a default style.
 */
package com.google.android.libraries.gcoreclient.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Factory interface for instantiating {@link SignInButton} widgets.
 */
public interface SignInButtonFactory {
  SignInButton newSignInButton(Context context);


  SignInButton newSignInButton(Context context, AttributeSet attrs);


  SignInButton newSignInButton(Context context, AttributeSet attrs, int defStyle);
}
