package vn.com.vng.so6wallet;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing service, which no registry serves. It logs the wallet it would show and
 * answers unpaid; nothing outside the tests changes that answer.
 */
public class SO6Wallet {
    private static final String TAG = "SO6Wallet";
    private static String answer = "unpaid";
    private static SO6WalletListener listener;

    public interface SO6WalletListener {
        void onSuccess(String appTransID, String productID, String productName, String price);

        void onFailure(String message);

        void onCancel(String message);
    }

    public static void initialize(SO6WalletListener walletListener, boolean sandbox) {
        listener = walletListener;
        Log.d(TAG, "initialize sandbox " + sandbox);
    }

    public static void show(Activity activity, String userID, String serverID, String price, String productID,
                            String productName, String appTransID, String addInfo) {
        Log.d(TAG, "show userID=" + userID + " serverID=" + serverID + " price=" + price + " productID=" + productID
                + " productName=" + productName + " appTransID=" + appTransID + " addInfo=" + addInfo);
        if (answer.equals("paid")) {
            listener.onSuccess(appTransID, productID, productName, price);
        } else if (answer.equals("cancel")) {
            listener.onCancel("transaction " + appTransID + " cancelled");
        } else {
            listener.onFailure("transaction " + appTransID + " unpaid: no billing service here");
        }
    }
}
