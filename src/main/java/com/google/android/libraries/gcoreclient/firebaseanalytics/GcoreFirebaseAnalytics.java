/*
 * Declares an analytics facade covering collection and session settings, user properties,
 * current-screen tracking and event logging. The nested Event and Param interfaces only return
 * name strings, so the actual text of each name comes from an implementation rather than from
 * constants here. The @Size annotations state the allowed string lengths; they are lint hints, not
 * checks made at run time.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

public interface GcoreFirebaseAnalytics {

    void setAnalyticsCollectionEnabled(boolean enabled);

    void setMinimumSessionDuration(long milliseconds);

    void setSessionTimeoutDuration(long milliseconds);

    /**
     * name must be 1 to 24 characters; value may be null and is at most 36 characters.
     */
    void setUserProperty(@NonNull @Size(min = 1L, max = 24L) String name,
                         @Nullable @Size(max = 36L) String value);

    /**
     * activity is required; screenName and screenClassOverride may each be null, and when given
     * must be 1 to 36 characters.
     */
    void setCurrentScreen(@NonNull Activity activity, @Nullable @Size(min = 1L, max = 36L) String screenName,
                          @Nullable @Size(min = 1L, max = 36L) String screenClassOverride);

    /**
     * event must be 1 to 40 characters; params may be null.
     */
    void logEvent(@NonNull @Size(min = 1L, max = 40L) String event, @Nullable Bundle params);

    /**
     * Each method returns the name string for one event kind; the interface fixes only which names
     * exist, not their values.
     */
    interface Event {
        String login();

        String levelUp();

        String selectContent();

        String unlockAchievement();

        String generateLead();

        String joinGroup();

        String signUp();

        String purchaseRefund();

        String viewItem();

        String presentOffer();

        String earnVirtualCurrency();

        String share();

        String viewSearchResults();

        String postScore();

        String tutorialBegin();

        String addToCart();

        String beginCheckout();

        String campaignDetails();

        String viewItemList();

        String appOpen();

        String ecommercePurchase();

        String levelEnd();

        String addPaymentInfo();

        String tutorialComplete();

        String spendVirtualCurrency();

        String search();

        String removeFromCart();

        String addToWishlist();

        String levelStart();

        String checkoutProgress();

        String setCheckoutOption();
    }

    /**
     * Each method returns one parameter name string, whose text the implementation decides.
     */
    interface Param {
        String location();

        String startDate();

        String numberOfPassengers();

        String origin();

        String groupId();

        String itemLocationId();

        String affiliation();

        String creativeName();

        String creativeSlot();

        String currency();

        String destination();

        String value();

        String cp1();

        String campaign();

        String itemCategory();

        String aclid();

        String success();

        String price();

        String checkoutOption();

        String level();

        String character();

        String itemId();

        String contentType();

        String source();

        @Deprecated
        String signUpMethod();

        String index();

        String numberOfRooms();

        String itemList();

        String score();

        String itemVariant();

        String shipping();

        String method();

        String itemBrand();

        String transactionId();

        String levelName();

        String virtualCurrencyName();

        String coupon();

        String quantity();

        String itemName();

        String numberOfNights();

        String term();

        String achievementId();

        String flightNumber();

        String searchTerm();

        String endDate();

        String travelClass();

        String tax();

        String checkoutStep();

        String content();

        String medium();

    }
}
