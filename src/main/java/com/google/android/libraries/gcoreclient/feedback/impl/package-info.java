/**
 * Turns off Error Prone's check that the source directory matches this package.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.errorprone.annotations.SuppressPackageLocation;
