/**
 * Exempts this package from Error Prone's package-location check.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.firebase.impl;

import com.google.errorprone.annotations.SuppressPackageLocation;
