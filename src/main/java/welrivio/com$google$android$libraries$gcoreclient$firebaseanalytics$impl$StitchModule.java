/*
 * Looks up a requested type's fully qualified name in a three-entry table built on first use. For
 * a match with no key, it calls the adapter's matching binding method with the context and binder.
 * Names outside the table, and any request with a non-null key, leave the binder untouched.
 */
package welrivio;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebaseanalytics.impl.StitchModule$Adapter;
import com.google.android.libraries.stitch.binder.Binder;

import java.util.HashMap;

public final class com$google$android$libraries$gcoreclient$firebaseanalytics$impl$StitchModule implements com.google.android.libraries.stitch.binder.Module {
  /**
   * Delegates with a null key, which is the only key for which a binding is made.
   */
  public final void configure(Context context, Class<?> type, Binder binder) {
    configure(context, type, (Object) null, binder);
  }

  public final void configure(Context context, Class<?> type, Object key, Binder binder) {
    synchronized (this) {
      if (this.typeMap == null) {
        buildTypeMap();
      }
    }
    Integer index = typeMap.get(type.getName());
    if (index == null) {
      return;
    }
    boolean bindAll = key == null;
    if (bindAll) {
      Integer.valueOf(-1);
    }
    switch (index.intValue()) {
      case 0:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFirebaseAnalytics_Param(context, binder);
        }
        break;
      case 1:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFirebaseAnalytics_Event(context, binder);
        }
        break;
      case 2:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFirebaseAnalytics(context, binder);
        }
        break;
    }
  }

  /**
   * Indices 0 to 2 must match the cases in configure; a name added here takes effect only with a
   * new case there.
   */
  private void buildTypeMap() {
    HashMap<String, Integer> hashMap = new HashMap<>(3);
    this.typeMap = hashMap;
    hashMap.put(StitchModule$Adapter.GCOREFIREBASEANALYTICS_PARAM, 0);
    this.typeMap.put(StitchModule$Adapter.GCOREFIREBASEANALYTICS_EVENT, 1);
    this.typeMap.put(StitchModule$Adapter.GCOREFIREBASEANALYTICS, 2);
  }

  private HashMap<String, Integer> typeMap;

  private final boolean[] alreadyConfigured = new boolean[0];
}
