/*
 * Supplies fixed event-name strings, with each method returning one constant snake_case literal,
 * except levelEnd and levelStart, which throw UnsupportedOperationException instead. The class is
 * abstract, so the concrete subclass GcoreFirebaseAnalyticsEventImpl adds the remaining names.
 * Callers get an instance through the Dagger or Stitch providers rather than by constructing one.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

/** Common implementation of {@link GcoreFirebaseAnalytics.Event}. */
abstract class BaseGcoreFirebaseAnalyticsEventImpl implements GcoreFirebaseAnalytics.Event {

  @Override
  public String addPaymentInfo() {
    // Example: this name has 16 characters, inside the 1 to 40 length range that logEvent in the
    // analytics wrapper declares on its name argument.
    return "add_payment_info";
  }

  @Override
  public String addToCart() {
    return "add_to_cart";
  }

  @Override
  public String addToWishlist() {
    return "add_to_wishlist";
  }

  @Override
  public String appOpen() {
    return "app_open";
  }

  @Override
  public String beginCheckout() {
    return "begin_checkout";
  }

  @Override
  public String ecommercePurchase() {
    return "ecommerce_purchase";
  }

  @Override
  public String generateLead() {
    return "generate_lead";
  }

  @Override
  public String joinGroup() {
    return "join_group";
  }

  @Override
  public String levelEnd() {
    // Throws rather than returning a name, so a caller must not use this method to build an event;
    // levelStart below behaves the same way.
    throw new UnsupportedOperationException("This is not supported as of v14");
  }

  @Override
  public String levelStart() {
    throw new UnsupportedOperationException("This is not supported as of v14");
  }

  @Override
  public String levelUp() {
    return "level_up";
  }

  @Override
  public String login() {
    return "login";
  }

  @Override
  public String postScore() {
    return "post_score";
  }

  @Override
  public String presentOffer() {
    return "present_offer";
  }

  @Override
  public String purchaseRefund() {
    return "purchase_refund";
  }

  @Override
  public String search() {
    return "search";
  }

  @Override
  public String selectContent() {
    return "select_content";
  }

  @Override
  public String share() {
    return "share";
  }

  @Override
  public String signUp() {
    return "sign_up";
  }

  @Override
  public String spendVirtualCurrency() {
    // spend_virtual_currency is 22 characters, so even one of the longer names here fits the
    // 40-character event-name limit.
    return "spend_virtual_currency";
  }

  @Override
  public String tutorialBegin() {
    return "tutorial_begin";
  }

  @Override
  public String tutorialComplete() {
    return "tutorial_complete";
  }

  @Override
  public String unlockAchievement() {
    return "unlock_achievement";
  }

  @Override
  public String viewItem() {
    return "view_item";
  }

  @Override
  public String viewItemList() {
    return "view_item_list";
  }

  @Override
  public String viewSearchResults() {
    return "view_search_results";
  }
}
