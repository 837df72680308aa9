/*
 * Binds one requested type by looking up its fully qualified name in a table built on first use,
 * then calling the matching adapter binding method with the context and binder. The table maps
 * each adapter name constant to a switch index, so the two must stay in step. A type not in the
 * table is left unbound, and a request with a non-null key binds nothing.
 */
package welrivio;

import android.content.Context;

import com.google.android.libraries.gcoreclient.feedback.impl.StitchModule$Adapter;
import com.google.android.libraries.stitch.binder.Binder;

import java.util.HashMap;

public final class com$google$android$libraries$gcoreclient$feedback$impl$StitchModule implements com.google.android.libraries.stitch.binder.Module {
  /**
   * Passes a null key, so any type found in the table gets its binding.
   */
  public final void configure(Context context, Class<?> type, Binder binder) {
    configure(context, type, (Object) null, binder);
  }

  public final void configure(Context context, Class<?> type, Object key, Binder binder) {
    // The table is built once, under this object's lock, on the first call; later calls read it
    // outside the lock.
    synchronized (this) {
      if (this.typeMap == null) {
        buildTypeMap();
      }
    }
    Integer index = typeMap.get(type.getName());
    // Types missing from the table are skipped without touching the binder.
    if (index == null) {
      return;
    }
    boolean bindAll = key == null;
    if (bindAll) {
      Integer.valueOf(-1);
    }
    // Each case number equals the value stored for that name in buildTypeMap; for example, the
    // name in GCOREFEEDBACK_BUILDER maps to 3 and reaches bindGcoreFeedback_Builder.
    switch (index.intValue()) {
      case 0:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFeedbackOptions_BuilderFactory(context, binder);
        }
        break;
      case 1:
        if (key == null) {
          StitchModule$Adapter.bindGcoreLogOptions_Builder(context, binder);
        }
        break;
      case 2:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFeedbackOptions_Builder(context, binder);
        }
        break;
      case 3:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFeedback_Builder(context, binder);
        }
        break;
      case 4:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFeedbackOptions_CrashBuilder(context, binder);
        }
        break;
      case 5:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFileTeleporter_Factory(context, binder);
        }
        break;
      case 6:
        if (key == null) {
          StitchModule$Adapter.bindGcoreFeedbackApi_Builder(context, binder);
        }
        break;
    }
  }

  private void buildTypeMap() {
    HashMap<String, Integer> hashMap = new HashMap<>(7);
    this.typeMap = hashMap;
    hashMap.put(StitchModule$Adapter.GCOREFEEDBACKOPTIONS_BUILDERFACTORY, 0);
    this.typeMap.put(StitchModule$Adapter.GCORELOGOPTIONS_BUILDER, 1);
    this.typeMap.put(StitchModule$Adapter.GCOREFEEDBACKOPTIONS_BUILDER, 2);
    this.typeMap.put(StitchModule$Adapter.GCOREFEEDBACK_BUILDER, 3);
    this.typeMap.put(StitchModule$Adapter.GCOREFEEDBACKOPTIONS_CRASHBUILDER, 4);
    this.typeMap.put(StitchModule$Adapter.GCOREFILETELEPORTER_FACTORY, 5);
    this.typeMap.put(StitchModule$Adapter.GCOREFEEDBACKAPI_BUILDER, 6);
  }

  private HashMap<String, Integer> typeMap;

  private final boolean[] alreadyConfigured = new boolean[0];
}
