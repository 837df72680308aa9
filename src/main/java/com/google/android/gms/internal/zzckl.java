/*
 * Declares the Binder calls of a feedback service. Two calls take an ErrorReport and return a
 * boolean; three send data with a long and return nothing. zzckm implements the client side.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;

public interface zzckl extends IInterface {
    boolean zza(ErrorReport errorReport) throws RemoteException;

    boolean zzb(ErrorReport errorReport) throws RemoteException;

    void zza(Bundle bundle, long value) throws RemoteException;

    void zza(FeedbackOptions feedbackOptions, Bundle bundle, long value) throws RemoteException;

    void zza(ErrorReport errorReport, long value) throws RemoteException;
}
