/*
 * Completes the event-name set by adding five literals to the inherited ones; this is the concrete
 * class that the Dagger and Stitch providers instantiate.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

/** Implementation of {@link GcoreFirebaseAnalytics.Event}. */
class GcoreFirebaseAnalyticsEventImpl extends BaseGcoreFirebaseAnalyticsEventImpl {

  @Override
  public String campaignDetails() {
    return "campaign_details";
  }

  @Override
  public String earnVirtualCurrency() {
    return "earn_virtual_currency";
  }

  @Override
  public String removeFromCart() {
    return "remove_from_cart";
  }

  @Override
  public String checkoutProgress() {
    return "checkout_progress";
  }

  @Override
  public String setCheckoutOption() {
    // set_checkout_option is 19 characters, well inside the 40-character event-name range.
    return "set_checkout_option";
  }
}
