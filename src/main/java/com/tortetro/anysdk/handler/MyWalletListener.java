/*
 * Routes the wallet's three outcomes to the SDK listener held statically by ynActivityPlatform.
 * Only a success also goes to the two measurement collectors, which both get the price string; one
 * also gets the product id, the other the product name.
 */
package com.tortetro.anysdk.handler;

import android.app.Activity;

import com.tortetro.anysdk.third.NxAppsFlyer;
import com.tortetro.anysdk.third.NxFaceBookCollect;

import vn.com.vng.so6wallet.SO6Wallet;

/**
 * Hands the wallet's outcome to the SDK listener; a purchase is also reported for measurement.
 */
public class MyWalletListener implements SO6Wallet.SO6WalletListener {
    private final Activity activity;

    public MyWalletListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String appTransID, String productID, String productName, String price) {
        // The game hears first, as onPaySuccess with the transaction id and then the product id.
        ynActivityPlatform.anySDKListener.onPaySuccess(appTransID, productID);
        NxAppsFlyer.getInstance().onPurchase(activity, price, productID);
        NxFaceBookCollect.getInstance().onPurchase(activity, price, productName);
    }

    @Override
    public void onFailure(String message) {
        ynActivityPlatform.anySDKListener.onPayFail(message);
    }

    @Override
    public void onCancel(String message) {
        ynActivityPlatform.anySDKListener.onPayCancel(message);
    }
}
