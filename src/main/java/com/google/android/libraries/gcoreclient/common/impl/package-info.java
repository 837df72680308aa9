/**
 * Package containing implementation details for common Gcore utilities.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.common.impl;

import com.google.errorprone.annotations.SuppressPackageLocation;
