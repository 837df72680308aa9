/*
 * Supplies fixed parameter-key strings, with each method returning one snake_case literal;
 * levelName, method and success throw UnsupportedOperationException instead of returning a key.
 * Because the class is abstract, it leaves the campaign, item and checkout keys to
 * GcoreFirebaseAnalyticsParamImpl. Instances come from the injection modules.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;

/** Common implementation of {@link GcoreFirebaseAnalytics.Param}. */
abstract class BaseGcoreFirebaseAnalyticsParamImpl implements GcoreFirebaseAnalytics.Param {

  @Override
  public String achievementId() {
    return "achievement_id";
  }

  @Override
  public String character() {
    return "character";
  }

  @Override
  public String travelClass() {
    return "travel_class";
  }

  @Override
  public String contentType() {
    return "content_type";
  }

  @Override
  public String currency() {
    return "currency";
  }

  @Override
  public String coupon() {
    return "coupon";
  }

  @Override
  public String startDate() {
    return "start_date";
  }

  @Override
  public String endDate() {
    return "end_date";
  }

  @Override
  public String flightNumber() {
    return "flight_number";
  }

  @Override
  public String groupId() {
    return "group_id";
  }

  @Override
  public String itemCategory() {
    return "item_category";
  }

  @Override
  public String itemId() {
    // Example: item_id has 7 characters, and every key here is lowercase words joined by
    // underscores, in the same style as the event names.
    return "item_id";
  }

  @Override
  public String itemLocationId() {
    return "item_location_id";
  }

  @Override
  public String itemName() {
    return "item_name";
  }

  @Override
  public String location() {
    return "location";
  }

  @Override
  public String level() {
    return "level";
  }

  @Override
  public String levelName() {
    // Throws, so a caller building a parameter bundle must not ask for this key.
    throw new UnsupportedOperationException("This is not supported as of v14");
  }

  @Override
  public String signUpMethod() {
    // This key returns normally, while the generic method() below throws, so the two are not
    // interchangeable.
    return "sign_up_method";
  }

  @Override
  public String method() {
    // Throws UnsupportedOperationException on every call; signUpMethod above is the key that is
    // returned.
    throw new UnsupportedOperationException("This is not supported as of v14");
  }

  @Override
  public String numberOfNights() {
    return "number_of_nights";
  }

  @Override
  public String numberOfPassengers() {
    return "number_of_passengers";
  }

  @Override
  public String numberOfRooms() {
    return "number_of_rooms";
  }

  @Override
  public String destination() {
    return "destination";
  }

  @Override
  public String origin() {
    return "origin";
  }

  @Override
  public String price() {
    return "price";
  }

  @Override
  public String quantity() {
    return "quantity";
  }

  @Override
  public String score() {
    return "score";
  }

  @Override
  public String shipping() {
    return "shipping";
  }

  @Override
  public String transactionId() {
    return "transaction_id";
  }

  @Override
  public String searchTerm() {
    return "search_term";
  }

  @Override
  public String success() {
    // Also throws, which leaves three key methods in this class that never return a value:
    // levelName, method and success.
    throw new UnsupportedOperationException("This is not supported as of v14");
  }

  @Override
  public String tax() {
    return "tax";
  }

  @Override
  public String value() {
    return "value";
  }

  @Override
  public String virtualCurrencyName() {
    return "virtual_currency_name";
  }
}
