/**
 * Suppresses Error Prone's check that the directory matches this package.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.errorprone.annotations.SuppressPackageLocation;
