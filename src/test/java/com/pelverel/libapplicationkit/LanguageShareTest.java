/*
 * Checks how the language is chosen and saved, the picker dialog, the web view dialog, exit,
 * share, debug mode and the SDK calls that only pass through to SnailAnySDKMain. Language state is
 * read back from the SharedPrefsUtil keys languageIndex and title, and pass-through calls are
 * checked through each tag's log lines.
 */
package com.pelverel.libapplicationkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.tortetro.joinutil.SnailAnySDKMain;
import com.tortetro.joinutil.SnailAnySDKUser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Language, picker, web view, exit, share, debug mode and the remaining SDK calls.
 */
public class LanguageShareTest extends SdkTestBase {
    private final SnailAnySDKUser user = SnailAnySDKUser.getInstance();

    /**
     * A missing key gives null, so an unsaved setting reads as null.
     */
    private String saved(String key) {
        return SharedPrefsUtil.getValue(activity, key, null);
    }

    /** Runs SnailLanguage.getLocal at that locale over one entry. */
    private void getLocal(Locale locale, String prefix) {
        // A null prefix leaves the key out, to cover an entry with no language_prefix.
        HashMap<String, String> entry = new HashMap<>();
        if (prefix != null) entry.put("language_prefix", prefix);
        entry.put("language_package", "portuguese");
        entry.put("language_header", "Portuguese header");
        // The default locale is set before the call so that getLocal matches against it.
        Locale.setDefault(locale);
        SnailLanguage.getLocal(activity, Collections.singletonList(entry));
    }

    @Test
    @Config(qualifiers = "vi-rVN")
    public void firstStartSavesTheLocalesLanguageAndInitGetsIt() {
        // The vi-rVN qualifier sets the device locale, so the first start saves vietnamese and its
        // title, and SDK init then receives that language.
        assertEquals("vietnamese", saved("languageIndex"));
        assertEquals("Chọn tiếng Việt làm ngôn ngữ trò chơi", saved("title"));
        assertLogged("NxPlatform", "platformInit language = vietnamese");
    }

    @Test
    public void getLocalMatchesTheWholeLocaleOrTheFirstPrefixItem() {
        // pt_BR matches the whole-locale item in the comma list, and that entry's package and
        // header are saved as languageIndex and title.
        getLocal(new Locale("pt", "BR"), "xx,pt_BR");
        assertEquals("portuguese", saved("languageIndex"));
        assertEquals("Portuguese header", saved("title"));
        SharedPrefsUtil.putValue(activity, "languageIndex", "english");
        // pt_PT matches the bare prefix pt, replacing the english saved just before.
        getLocal(new Locale("pt", "PT"), "pt");
        assertEquals("portuguese", saved("languageIndex"));
    }

    @Test
    public void getLocalWithoutAMatchKeepsAnEarlierChoiceElseEnglish() {
        SharedPrefsUtil.putValue(activity, "languageIndex", "vietnamese");
        // France matches no prefix, so the vietnamese saved earlier stays.
        getLocal(Locale.FRANCE, "pt");
        assertEquals("vietnamese", saved("languageIndex"));
        SharedPrefsUtil.putValue(activity, "languageIndex", "english");
        SharedPrefsUtil.putValue(activity, "title", "old");
        getLocal(Locale.FRANCE, "pt");
        // With english saved, the title is rewritten to the English one.
        assertEquals("Select English as game language", saved("title"));
        SharedPrefsUtil.putValue(activity, "languageIndex", "vietnamese");
        // An entry without a prefix makes the saved language fall back to english, even though
        // vietnamese was saved.
        getLocal(Locale.FRANCE, null);
        assertEquals("english", saved("languageIndex"));
    }

    @Test
    public void pickerShowsTheTitleAndNamesAndReportsTheTappedIndex() throws Exception {
        // The header shows the saved title, so seeding it checks that the picker reads from there.
        SharedPrefsUtil.putValue(activity, "title", "Pick a language");
        user.callPopLanguageSelectView(activity);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView header = dialog.findViewById(activity.getResources().getIdentifier("head_id", "id", activity.getPackageName()));
        assertEquals("Pick a language", header.getText().toString());
        assertEquals(Color.WHITE, header.getCurrentTextColor());
        GridView grid = Start.find(dialog.getWindow().getDecorView(), GridView.class);
        // There are three columns, and cell 1 shows the Vietnamese name.
        assertEquals(3, grid.getNumColumns());
        assertEquals("Tiếng Việt", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
        // Tapping item 1 dismisses the dialog, saves that language and its title, and reports
        // index 1 as OnLanguageSelectValue.
        grid.performItemClick(null, 1, 1);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("vietnamese", saved("languageIndex"));
        assertEquals("Chọn tiếng Việt làm ngôn ngữ trò chơi", saved("title"));
        assertEquals("OnLanguageSelectValue [1]", events.get(0));
    }

    @Test
    public void webViewDialogLoadsTheUrlAtTheGivenShare() {
        user.callShowWebView(activity, "http://localhost/news", 0, 0.5f, 0.8f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = Start.find(dialog.getWindow().getDecorView(), WebView.class);
        assertEquals("http://localhost/news", shadowOf(webView).getLastLoadedUrl());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width uses the 0.8 width rate and the height the 0.5 height rate, each truncated the
        // way platformShowWebView does it.
        assertEquals((int) (metrics.widthPixels * 0.8f), dialog.getWindow().getAttributes().width);
        assertEquals((int) (metrics.heightPixels * 0.5f), dialog.getWindow().getAttributes().height);
    }

    @Test
    public void exitFinishesTheActivity() {
        SnailAnySDKKit.callExitGameFunction();
        // Exit only finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareInitialisesOnceAndHandsOnByType() throws Exception {
        // Resetting the flag makes this test see the one-time share initialisation.
        SnailAnySDKKit.m_bWeChatShareInit = false;
        File image = new File(activity.getFilesDir(), "shot.png");
        assertTrue(image.createNewFile());
        SnailAnySDKKit.callWeChatShare(image.getPath(), null, null, null, 0, true);
        SnailAnySDKKit.callWeChatShare(image.getPath(), null, null, null, 1, false);
        SnailAnySDKKit.callWeChatShare(null, "http://localhost/s", "Title", "icon", 2, true);
        SnailAnySDKKit.callWeChatShare(image.getPath(), "http://localhost/s", "Title", "icon", 3, true);
        settle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobileShareSDKWrapper");
        // Four log lines mean one initialisation and three shares, so the later calls do not
        // initialise again and the type 3 call logs no share.
        assertEquals(4, logs.size());
        assertEquals("init platform 1 appId wx_placeholder_app_id", logs.get(0).msg);
        // Type 0 with true logs scene 0 and type 0, and type 1 with false logs scene 1 and type 1.
        assertTrue(logs.get(1).msg, logs.get(1).msg.endsWith("path=" + image.getPath() + " scene=0 type=0"));
        assertTrue(logs.get(2).msg, logs.get(2).msg.endsWith("scene=1 type=1"));
        // Type 2 shares the url, the title and the drawable name at scene 0.
        assertTrue(logs.get(3).msg, logs.get(3).msg.endsWith("url=http://localhost/s title=Title drawable=icon scene=0"));
    }

    @Test
    public void debugModeFollowsTheGame() {
        // The flag is written through to PlatFromDefine both ways.
        user.callSetDebugMode(true);
        assertTrue(PlatFromDefine.getPlatformIsdebug());
        user.callSetDebugMode(false);
        assertFalse(PlatFromDefine.getPlatformIsdebug());
    }

    @Test
    public void remainingCallsReachTheMain() {
        user.callShowGoogleAchievementsFunction(activity);
        user.callReportGoogleAchievementFunction(activity, "a1");
        user.callOpenURL(activity, "http://localhost/");
        user.callFacebookInviteFunction(activity, "link", "image");
        user.callFacebookShareFunction(activity, "title", "body", "image", "link");
        user.callActionLaunchInitFunction(activity);
        user.callActionEnterForegroundFunction(activity);
        user.callActionEnterBackgroundFunction(activity);
        user.callActionAdsEventFunction(activity, "event", "col", 1);
        user.callKakaoGetInvitableFriends(activity);
        user.callKakaoInviteFriend(activity, "template", "uid", "param");
        user.callKakaoGetInstalledFriends(activity);
        user.callDownloadIcon(activity, "http://localhost/icon", "md5");
        user.callCreateOrderNoWithPayPlatform(activity, "s1", "gem", "5", "Gems", "USD");
        // Each call needs only its name logged by SnailAnySDKMain.
        for (String name : new String[]{"callShowGoogleAchievements", "callReportGoogleAchievement", "callOpenURL",
                "callFacebookInviteFunction", "callFacebookShareFunction", "callActionLaunchInitFunction",
                "callActionEnterForegroundFunction", "callActionEnterBackgroundFunction", "callActionAdsEventFunction",
                "callKakaoGetInvitableFriends", "callKakaoInviteFriend", "callKakaoGetInstalledFriends", "callDownloadIcon",
                "callCreateOrderNoWithPayPlatform"}) {
            assertLogged("SnailAnySDKMain", "=" + name);
        }
    }

    @Test
    public void callsThisChannelLacksSaySo() {
        user.callPopPayplatformSelectView(activity);
        user.callPopSnailCoinRechargeFunction(activity);
        user.callKakaoLogoffAccount(activity);
        // callPlatformParameter is reached directly on a new SnailAnySDKMain.
        new SnailAnySDKMain().callPlatformParameter(new Bundle());
        for (String name : new String[]{"PopPayplatformSelectView", "PopSnailCoinRechargeFunction", "KakaoLogoffAccount", "PlatformParameter"}) {
            assertLogged("SnailAnySDKMain", "=call" + name);
        }
        for (String name : new String[]{"OpenPayTypeSwitch", "PopSnailCoinRecharge", "KakaoLogoffAccount", "Parameter"}) {
            // Each of these reaches NxPlatform and only logs that the channel lacks it.
            assertLogged("NxPlatform", "platform" + name + " is not offered by this channel");
        }
    }

    @Test
    public void kakaoLogoutLogsOutAsLogoutDoes() throws Exception {
        // The list is not cleared: index 0 is the login success, 1 the first logout and 2 the
        // second.
        SnailAnySDKKit.callLoginFunction();
        user.callKakaoLogout(activity);
        user.callKakaoLogout(activity);
        settle();
        // The user id is taken up to the first comma of the login event.
        String userId = events.get(0).substring("onLoginSuccess [".length()).split(",")[0];
        assertEquals("onLogoutSuccess [" + userId + "]", events.get(1));
        assertTrue(events.get(2), events.get(2).startsWith("onLogoutFail"));
    }
}
