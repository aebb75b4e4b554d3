/*
 * Drives the SDK through SnailAnySDKKit's game-facing calls and checks the events the game would
 * receive, along with the log lines of the SDK classes. Most tests make a call, then settle, then
 * read the event list in order. login parses its success event into fields that later tests
 * compare. Payment outcomes are steered by SO6Wallet's static answer field, which one test
 * restores in a finally.
 */
package com.pelverel.libapplicationkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tortetro.anysdk.third.ImageUtil;
import com.tortetro.joinutil.SnailAnySDKUser;
import com.tortetro.joinutil.Util;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import vn.com.vng.so6wallet.SO6Wallet;

/**
 * Account, order, payment, game report and lifecycle jobs, from the game's calls to the bridge.
 */
public class AccountPaymentTest extends SdkTestBase {

    /** Logs in and gives the user id, session id, login string and type of the success event. */
    private String[] login() throws Exception {
        // Clearing first puts the success event at index 0 even after earlier logins.
        events.clear();
        SnailAnySDKKit.callLoginFunction();
        settle();
        String event = events.get(0);
        assertTrue(event, event.startsWith("onLoginSuccess ["));
        // An event reads as its name followed by its arguments in brackets, joined by a comma and
        // a space, so stripping the prefix and the last bracket and then splitting gives the four
        // fields in order.
        return event.substring("onLoginSuccess [".length(), event.length() - 1).split(", ");
    }

    private void pay() throws Exception {
        // The wallet log should show price=4 for 4.99f, since platformCallPay truncates the price.
        SnailAnySDKKit.callPayFunction("serial1", "gem", 1, 4.99f, "Gems", "desc", "u", "f", "b", "t", "c", "s", "extra");
        settle();
    }

    @Test
    public void loginGivesTheGuestWithANewSessionEachTime() throws Exception {
        String[] first = login();
        String[] second = login();
        // The login string is expected to embed the session id and then the user id in a fixed
        // pattern, with a type of 1.
        assertEquals("#cack_gmid" + first[1] + "," + first[0] + ",1,V2.0", first[2]);
        assertEquals("1", first[3]);
        assertEquals(first[0], second[0]);
        assertNotEquals(first[1], second[1]);
    }

    @Test
    public void logoutReportsTheUserThenFailsWithNobodySignedIn() throws Exception {
        String user = login()[0];
        events.clear();
        SnailAnySDKKit.callLogoutFunction();
        // The second call finds the id already cleared by the first, so it fails.
        SnailAnySDKKit.callLogoutFunction();
        settle();
        assertEquals("onLogoutSuccess [" + user + "]", events.get(0));
        assertTrue(events.get(1), events.get(1).startsWith("onLogoutFail"));
    }

    @Test
    public void switchAccountReportsTheOldUserThenLogsInAgain() throws Exception {
        String user = login()[0];
        events.clear();
        SnailAnySDKKit.callSwitchAccountFunction();
        settle();
        assertEquals("onSwitchAccountSuccess [" + user + "]", events.get(0));
        // The switch success is followed by a new login for the same guest user.
        assertTrue(events.get(1), events.get(1).startsWith("onLoginSuccess [" + user + ", "));
        SnailAnySDKKit.callChannelhasSwitchAccountFunction();
        assertLogged("SnailAnySDKMain", "=callChannelhasSwitchAccount");
        assertTrue(SnailAnySDKUser.getInstance().callChannelhasSwitchAccountFunction(activity));
    }

    @Test
    public void switchAccountWithNobodySignedInFails() throws Exception {
        SnailAnySDKKit.callSwitchAccountFunction();
        settle();
        // Exactly one event is expected: the failure, with no login attempted.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("onSwitchAccountFail"));
    }

    @Test
    public void userCenterShowsTheSignedInUser() throws Exception {
        String user = login()[0];
        SnailAnySDKKit.callEnterUserCenterFunction();
        assertLogged("M6_LoginManager", "signed in as " + user);
    }

    @Test
    public void submitLoginInfoReportsTheLoginAndKeepsTheServer() throws Exception {
        SnailAnySDKKit.callSubmitLoginInfoFunction(10, "Hero", "role7", 2, "s9", "Server 9", "acc", "x");
        // A null role id is logged as an empty Login value rather than failing.
        SnailAnySDKKit.callSubmitLoginInfoFunction(10, "Hero", null, 2, "s9", "Server 9", "acc", "x");
        assertLogged("AppsFlyerLib", "trackEvent login {Login=role7}");
        assertLogged("AppsFlyerLib", "trackEvent login {Login=}");
        assertLogged("AppEventsLogger", "logEvent login roleName=Hero");
        assertEquals("s9", PlatFromDefine.getStrTempServerID());
    }

    @Test
    public void createOrderGivesTheOrderAndKeepsTheServer() throws Exception {
        SnailAnySDKKit.callCreateOrderNoFunction("s1", "acc", "x");
        settle();
        assertEquals("onPaymentCreateOrderNo [overseas_yn, 125]", events.get(0));
        assertEquals("s1", PlatFromDefine.getStrTempServerID());
        SnailAnySDKUser.getInstance().callCreateOrderNoWithSnailCoin(activity, "s2", "gem", "5", "Gems", "50", "x");
        settle();
        // The snail-coin path gives an identical event and stores its own server id.
        assertEquals(events.get(0), events.get(1));
        assertEquals("s2", PlatFromDefine.getStrTempServerID());
    }

    @Test
    public void payShowsTheWalletForTheOrderAndAnswersUnpaid() throws Exception {
        String user = login()[0];
        SnailAnySDKKit.callCreateOrderNoFunction("s3", "acc", "x");
        pay();
        // The wallet gets the signed-in user, the server from the order call, the price truncated
        // to 4, and the serial and extra as the transaction id and the additional info.
        assertLogged("SO6Wallet", "show userID=" + user
                + " serverID=s3 price=4 productID=gem productName=Diamond appTransID=serial1 addInfo=extra");
        String last = events.get(events.size() - 1);
        // With the default unpaid answer, the last event is a failure naming the serial.
        assertTrue(last, last.startsWith("onPayFail [") && last.contains("serial1"));
    }

    @Test
    public void payBeforeAnyLoginSendsAnEmptyUser() throws Exception {
        pay();
        // Before any login, the user id and the server id both reach the wallet empty.
        assertLogged("SO6Wallet", "show userID= serverID=");
    }

    @Test
    public void paidAndCancelledWalletsReachTheGame() throws Exception {
        try {
            // The static answer field picks the wallet outcome; the finally restores unpaid so
            // other tests see the default.
            ReflectionHelpers.setStaticField(SO6Wallet.class, "answer", "paid");
            pay();
            assertEquals("onPaySuccess [serial1, gem]", events.get(0));
            // A success also reports revenue 4 and the product id to one collector, and 4.0 USD to
            // the other.
            assertLogged("AppsFlyerLib", "trackEvent revenue {af_revenue=4}");
            assertLogged("AppsFlyerLib", "trackEvent purchase {af_content_id=gem}");
            assertLogged("AppEventsLogger", "logPurchase 4.0 USD");
            ReflectionHelpers.setStaticField(SO6Wallet.class, "answer", "cancel");
            pay();
            // The cancel event is at index 1 because events was not cleared between the two
            // payments.
            assertTrue(events.get(1), events.get(1).startsWith("onPayCancel [") && events.get(1).contains("serial1"));
        } finally {
            ReflectionHelpers.setStaticField(SO6Wallet.class, "answer", "unpaid");
        }
    }

    @Test
    public void gameReportsReachTheMain() {
        // Null arguments are passed freely; the test checks only that each call reaches
        // SnailAnySDKMain.
        SnailAnySDKKit.callCreateRoleFunction(null, "r1", null, "s1", null);
        SnailAnySDKKit.callRoleLevelUpFunction(2, null, "r1", null, "s1", null);
        SnailAnySDKKit.callRoleSubmitTaskFunction(1, null, null, null);
        SnailAnySDKKit.callRoleCostFunction(5, null, null);
        SnailAnySDKKit.callRoleRankFunction(1, null, null);
        SnailAnySDKKit.callFriendNumFunction(3, null, null);
        SnailAnySDKKit.callLaunchSuccessFunction(null);
        SnailAnySDKKit.callLaunchFailFunction();
        for (String name : new String[]{"callCreateRole", "callRoleLevelUp", "callRoleSubmitTask", "callCostSubmit",
                "callRefreshRank", "callFriendNum", "callLaunchSuccess", "callLaunchFail"}) {
            assertLogged("SnailAnySDKMain", "=" + name);
        }
    }

    @Test
    public void lifecycleReachesTheActivityMain() {
        // These entries come from starting the activity, since this test calls nothing before
        // them.
        assertLogged("SnailAnySDKActivityMain", "=onApplicationOnCreate");
        assertLogged("AppEventsLogger", "activateApp");
        assertEquals(activity.getFilesDir().getPath(), ImageUtil.getSdCardPath());
        assertLogged("SnailAnySDKActivityMain", "=callOnStart");
        assertLogged("AppsFlyerLib", "setCurrencyCode USD");
        // Runs the rest of the lifecycle so that each forwarder checked below logs.
        controller.pause().stop().restart().resume().newIntent(new Intent()).saveInstanceState(new Bundle());
        activity.onActivityResult(1991, Activity.RESULT_OK, null);
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        // One granted result and one denied result check that each permission is logged with its
        // own outcome.
        activity.onRequestPermissionsResult(7, new String[]{"a.CAMERA", "a.MIC"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        controller.pause().stop().destroy();
        for (String name : new String[]{"callOnPause", "callOnStop", "callOnRestart", "callOnResume",
                "callOnNewIntentFunction", "callOnSaveInstanceState", "callOnActivityResult", "callOnConfigurationChanged",
                "callOnRequestPermissionsResult", "callOnDestroy"}) {
            assertLogged("SnailAnySDKActivityMain", "=" + name);
        }
        assertLogged("NxCollect", "CollectOnStop");
        assertLogged("M6_LoginManager", "onActivityResult request 1991");
        assertLogged("BaseActivity", "a.CAMERA granted");
        assertLogged("BaseActivity", "a.MIC denied");
    }

    @Test
    public void utilGivesNullForAWrongCallAndKeepsOneInstance() {
        String main = "com.tortetro.joinutil.SnailAnySDKMain";
        // A wrong method name, a wrong parameter type and a wrong class each give null instead of
        // throwing.
        assertNull(Util.callAnyMethod(main, "callLoginX", new Class[]{Activity.class}, new Object[]{activity}));
        assertNull(Util.callAnyMethod(main, "callLogin", new Class[]{Context.class}, new Object[]{activity}));
        assertNull(Util.callAnyMethod(main + "X", "callLogin", new Class[]{Activity.class}, new Object[]{activity}));
        // The failure is logged with the method name in it.
        assertLogged("Util", "callLoginX");
        assertEquals(Boolean.TRUE, Util.callAnyMethod(main, "callChannelhasSwitchAccount", new Class[]{Activity.class}, new Object[]{activity}));
        Object instance = Util.callAnyMethod(main, "hashCode", new Class[0], new Object[0]);
        // hashCode of the cached instance is equal across calls, so Util made the instance only
        // once.
        assertEquals(instance, Util.callAnyMethod(main, "hashCode", new Class[0], new Object[0]));
    }
}
