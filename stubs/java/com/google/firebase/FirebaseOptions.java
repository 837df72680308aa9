// Stand-in for Firebase's FirebaseOptions (Firebase is a backend that this machine can't reach):
// the project settings, built or read from the app's string resources.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
  private final String applicationId;
  private final String apiKey;
  private final String databaseUrl;
  private final String gcmSenderId;
  private final String storageBucket;
  private final String projectId;

  private FirebaseOptions(Builder builder) {
    applicationId = builder.applicationId;
    apiKey = builder.apiKey;
    databaseUrl = builder.databaseUrl;
    gcmSenderId = builder.gcmSenderId;
    storageBucket = builder.storageBucket;
    projectId = builder.projectId;
  }

  /**
   * Reads the settings from the app's string resources; null when the app has no
   * {@code google_app_id}.
   */
  public static FirebaseOptions fromResource(Context context) {
    String applicationId = string(context, "google_app_id");
    if (applicationId == null || applicationId.trim().isEmpty()) {
      return null;
    }
    return new Builder()
        .setApplicationId(applicationId)
        .setApiKey(string(context, "google_api_key"))
        .setDatabaseUrl(string(context, "firebase_database_url"))
        .setGcmSenderId(string(context, "gcm_defaultSenderId"))
        .setStorageBucket(string(context, "google_storage_bucket"))
        .setProjectId(string(context, "project_id"))
        .build();
  }

  private static String string(Context context, String name) {
    Resources resources = context.getResources();
    int id = resources.getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? null : resources.getString(id);
  }

  public String getApplicationId() {
    return applicationId;
  }

  @Override
  public String toString() {
    return "FirebaseOptions{applicationId=" + applicationId + ", apiKey=" + apiKey
        + ", databaseUrl=" + databaseUrl + ", gcmSenderId=" + gcmSenderId
        + ", storageBucket=" + storageBucket + ", projectId=" + projectId + "}";
  }

  public static final class Builder {
    private String applicationId;
    private String apiKey;
    private String databaseUrl;
    private String gcmSenderId;
    private String storageBucket;
    private String projectId;

    /**
     * Any value is accepted here, null included; Firebase's builder throws on an empty application
     * ID.
     */
    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public Builder setDatabaseUrl(String databaseUrl) {
      this.databaseUrl = databaseUrl;
      return this;
    }

    public Builder setGcmSenderId(String gcmSenderId) {
      this.gcmSenderId = gcmSenderId;
      return this;
    }

    public Builder setStorageBucket(String storageBucket) {
      this.storageBucket = storageBucket;
      return this;
    }

    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Nothing is checked here, while Firebase throws IllegalStateException when the application ID
     * is empty.
     */
    public FirebaseOptions build() {
      return new FirebaseOptions(this);
    }
  }
}
