package com.android.m6.guestlogin.listener;

/**
 * Stand-in for the sign-in service's init callback, which no registry serves.
 */
public interface M6_InitializeCompletely {
    void onCompleted();
}
