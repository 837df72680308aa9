package com.google.android.play.core.instantapps.launch.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

import java.util.List;

/**
 * Binder interface between the client and the service in the Play Core Instant Apps Launch API.
 */
public interface IInstantAppsLaunchService extends IInterface {

  /**
   * Requests launch info for the given apps; the result arrives through the callback.
   * @param callingPackageName The package name of the client.
   * @param args The app bundles.
   * @param options The options bundle.
   * @param callback The callback stub.
   */
  void getLaunchInfo(
      String callingPackageName,
      List<Bundle> args,
      Bundle options,
      IInstantAppsLaunchServiceCallback callback)
      throws RemoteException;

  /**
   * Hints an upcoming launch of the given apps; the result arrives through the callback.
   * @param callingPackageName The package name of the client.
   * @param args The app detail bundles.
   * @param options The options bundle.
   * @param callback The callback stub.
   */
  void hintAppLaunch(
      String callingPackageName,
      List<Bundle> args,
      Bundle options,
      IInstantAppsLaunchServiceCallback callback)
      throws RemoteException;

  /**
   * Service-side base class. It decodes incoming transactions and routes them to the two interface
   * methods, which subclasses implement.
   */
  abstract class Stub extends BaseStub implements IInstantAppsLaunchService {

    /**
     * The proxy and the stub both use this token, and it is also the key for finding an in-process
     * implementation. Both ends must use exactly the same string.
     */
    private static final String DESCRIPTOR =
        "com.google.android.play.core.instantapps.launch.protocol.IInstantAppsLaunchService";

    /**
     * These codes are part of the wire protocol; renumbering them breaks peers built against the
     * old values.
     */
    static final int TRANSACTION_getLaunchInfo = 1;
    static final int TRANSACTION_hintAppLaunch = 2;

    public Stub() {
      super(DESCRIPTOR);
    }

    /**
     * Returns null for a null binder and the local object when the service is in the same process.
     * Otherwise it returns a Proxy that marshals each call.
     */
    public static IInstantAppsLaunchService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IInstantAppsLaunchService) {
        return (IInstantAppsLaunchService) iin;
      }
      return new IInstantAppsLaunchService.Stub.Proxy(obj);
    }

    /**
     * Reads the package, the bundle list, the options and the callback, in the same order that
     * Proxy writes them. An unknown code returns false, which marks the transaction as unhandled.
     */
    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        case TRANSACTION_getLaunchInfo:
          {
            String callingPackage = data.readString();
            List<Bundle> launchInfo = data.createTypedArrayList(Bundle.CREATOR);
            Bundle options = Codecs.createParcelable(data, Bundle.CREATOR);
            IInstantAppsLaunchServiceCallback callback =
                IInstantAppsLaunchServiceCallback.Stub.asInterface(data.readStrongBinder());
            getLaunchInfo(callingPackage, launchInfo, options, callback);
            break;
          }
        case TRANSACTION_hintAppLaunch:
          {
            String callingPackage = data.readString();
            List<Bundle> launchInfo = data.createTypedArrayList(Bundle.CREATOR);
            Bundle options = Codecs.createParcelable(data, Bundle.CREATOR);
            IInstantAppsLaunchServiceCallback callback =
                IInstantAppsLaunchServiceCallback.Stub.asInterface(data.readStrongBinder());
            hintAppLaunch(callingPackage, launchInfo, options, callback);
            break;
          }
        default:
          return false;
      }
      // Nothing is written to reply, because both calls are one-way and results come back through
      // the callback.
      return true;
    }

    public static class Proxy extends BaseProxy implements IInstantAppsLaunchService {

      Proxy(IBinder remote) {
        super(remote, DESCRIPTOR);
      }

      @Override
      public void getLaunchInfo(
          String callingPackageName,
          List<Bundle> args,
          Bundle options,
          IInstantAppsLaunchServiceCallback callback)
          throws RemoteException {
        // The interface token goes first, followed by the arguments in the order that
        // dispatchTransaction reads them.
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(callingPackageName);
        data.writeTypedList(args);
        Codecs.writeParcelable(data, options);
        Codecs.writeStrongBinder(data, callback);
        // This is a one-way call that does not wait for the service, so results come back only
        // through the callback.
        transactOneway(TRANSACTION_getLaunchInfo, data);
      }

      @Override
      public void hintAppLaunch(
          String callingPackageName,
          List<Bundle> args,
          Bundle options,
          IInstantAppsLaunchServiceCallback callback)
          throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(callingPackageName);
        data.writeTypedList(args);
        Codecs.writeParcelable(data, options);
        Codecs.writeStrongBinder(data, callback);
        transactOneway(TRANSACTION_hintAppLaunch, data);
      }
    }
  }
}
