package com.android.m6.guestlogin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.m6.guestlogin.listener.M6_InitializeCompletely;
import com.facebook.CallbackManager;

import java.util.UUID;

/**
 * Stand-in for the sign-in service, which no registry serves. It signs in as this device's guest:
 * a user id made once and kept in the app's SharedPreferences, and a new session id on each login.
 */
public class M6_LoginManager {
    private static final String TAG = "M6_LoginManager";
    private static final M6_LoginManager INSTANCE = new M6_LoginManager();
    public static CallbackManager sCallbackManager;
    private static boolean ready;
    private OnLoginListener listener;
    private String userId;

    public interface OnLoginListener {
        void onLoginSuccessful(String userId, String userName, String sessionId, String loginType, String countryISO,
                               String FBToken, String FB_expirationtime, String GG_Authcode, String socialID);

        void onLoginFailed(int code, String message);

        void onLoginCanceled();
    }

    public static void init(Activity activity, int type, M6_InitializeCompletely completely) {
        Log.d(TAG, "init type " + type);
        ready = true;
        completely.onCompleted();
    }

    public static M6_LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    public void login(Activity activity) {
        if (!ready) {
            listener.onLoginFailed(-1, "login before init");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("m6_guest", Activity.MODE_PRIVATE);
        String guest = prefs.getString("guest_id", null);
        if (guest == null) {
            guest = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            prefs.edit().putString("guest_id", guest).apply();
        }
        userId = guest;
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        Log.d(TAG, "guest login " + userId + " session " + sessionId);
        listener.onLoginSuccessful(userId, "guest" + userId, sessionId, "guest", "", "", "", "", "");
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout " + userId);
        userId = null;
    }

    public void showUserCenter(Activity activity) {
        Log.d(TAG, userId == null ? "user center: nobody is signed in" : "user center: signed in as " + userId);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult request " + requestCode + " result " + resultCode);
    }
}
