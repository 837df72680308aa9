/**
 * Marks the impl package so Error Prone skips its package-location check.
 */
@SuppressPackageLocation
package com.google.android.libraries.gcoreclient.firebasecrash.impl;

import com.google.errorprone.annotations.SuppressPackageLocation;
