/**
 * Applies Error Prone's SuppressPackageLocation annotation to this package for its
 * package-location check.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import com.google.errorprone.annotations.SuppressPackageLocation;
