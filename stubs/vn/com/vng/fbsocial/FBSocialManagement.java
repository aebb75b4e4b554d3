package vn.com.vng.fbsocial;

import com.facebook.CallbackManager;

/**
 * Stand-in for the sign-in service's Facebook module, which no registry serves; the field stays null
 * unless something sets it.
 */
public class FBSocialManagement {
    public static CallbackManager sCallbackManager;
}
