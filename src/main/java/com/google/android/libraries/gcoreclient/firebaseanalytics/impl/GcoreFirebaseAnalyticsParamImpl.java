/*
 * Completes the parameter-key set with campaign, item-detail, checkout and creative keys, each
 * returned as a fixed literal. The providers instantiate this class rather than the abstract base.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

/** Implementation of {@link GcoreFirebaseAnalytics.Param}. */
class GcoreFirebaseAnalyticsParamImpl extends BaseGcoreFirebaseAnalyticsParamImpl {

  @Override
  public String campaign() {
    return "campaign";
  }

  @Override
  public String source() {
    return "source";
  }

  @Override
  public String medium() {
    return "medium";
  }

  @Override
  public String term() {
    return "term";
  }

  @Override
  public String content() {
    return "content";
  }

  @Override
  public String aclid() {
    return "aclid";
  }

  @Override
  public String cp1() {
    return "cp1";
  }

  @Override
  public String itemBrand() {
    return "item_brand";
  }

  @Override
  public String itemVariant() {
    return "item_variant";
  }

  @Override
  public String itemList() {
    // item_list is a separate key from the view_item_list event name, even though both end in
    // item_list.
    return "item_list";
  }

  @Override
  public String checkoutStep() {
    return "checkout_step";
  }

  @Override
  public String checkoutOption() {
    return "checkout_option";
  }

  @Override
  public String creativeName() {
    return "creative_name";
  }

  @Override
  public String creativeSlot() {
    return "creative_slot";
  }

  @Override
  public String affiliation() {
    return "affiliation";
  }

  @Override
  public String index() {
    // index returns a plain key with no underscore; like every other method in this class it never
    // throws, unlike three methods in the base class.
    return "index";
  }
}
