// Stand-in for Firebase's FirebaseApp (Firebase is a backend that this machine can't reach): the
// local part, apps initialized with their options and kept by name.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
  public static final String DEFAULT_APP_NAME = "[DEFAULT]";

  private static final Map<String, FirebaseApp> apps = new LinkedHashMap<>();

  private final String name;
  private final FirebaseOptions options;

  private FirebaseApp(String name, FirebaseOptions options) {
    this.name = name;
    this.options = options;
  }

  public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
    return initializeApp(context, options, DEFAULT_APP_NAME);
  }

  /**
   * The name is kept exactly as given and the context is ignored; Firebase trims the name first.
   */
  public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
    synchronized (apps) {
      if (apps.containsKey(name)) {
        throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
      }
      FirebaseApp app = new FirebaseApp(name, options);
      apps.put(name, app);
      return app;
    }
  }

  public static List<FirebaseApp> getApps(Context context) {
    synchronized (apps) {
      return new ArrayList<>(apps.values());
    }
  }

  public String getName() {
    return name;
  }

  public FirebaseOptions getOptions() {
    return options;
  }
}
