package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's activity-result router, which no registry serves as a jar.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
