/*
 * Gives one shared NxFacebook, made the first time getInstance runs, when the JVM initialises the
 * nested holder class.
 */
package com.tortetro.anysdk.handler;

public class NxFacebook {
    public static NxFacebook getInstance() {
        return NxFacebookSelf.INSTANCE;
    }

    private static class NxFacebookSelf {
        private static final NxFacebook INSTANCE = new NxFacebook();
    }
}
