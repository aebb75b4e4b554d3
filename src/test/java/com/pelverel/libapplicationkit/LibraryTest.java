/*
 * Runs the library's directly called helpers inside the ApplicationActivity that SdkTestBase
 * starts before each test: ini parsing, the keyboard height listener, the log level filter, the
 * clipboard, file and image helpers, and the analytics wrappers. Callbacks that may arrive later
 * are put on the shared results queue and taken off with timed polls, or after settle() has
 * drained the main looper and the GL thread. Analytics checks clear the log first, then compare
 * the message lines each tag received in ShadowLog, so start-up lines do not count.
 */
package com.pelverel.libapplicationkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.anysdk.third.ImageUtil;
import com.tortetro.anysdk.third.NxAppsFlyer;
import com.tortetro.anysdk.third.NxFaceBookCollect;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The library calls the game makes directly.
 */
public class LibraryTest extends SdkTestBase {
    /**
     * Filled by the callbacks and read by the test; a blocking queue lets poll wait with a timeout
     * for a result added from another thread, and JUnit makes a new test instance, and so a new
     * empty queue, for each test.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    /**
     * Writes the text as UTF-8 into the activity's files directory, replacing any file of that
     * name, and returns the file so a test can hand on its path or its file: URI.
     */
    private File write(String name, String text) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reads the whole file at the path back as UTF-8, for comparing with what a helper wrote.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Keeps only the message text of each ShadowLog line under the tag, in the order logged, so a
     * whole sequence of calls can be checked with one assertEquals.
     */
    private List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void iniReaderReadsFilesAndAssets() throws Exception {
        // With false the second argument is a file path; a key missing from a section and a
        // section missing altogether both give null.
        IniReader file = new IniReader(activity, write("a.ini", "[a]\nx=1\n").getPath(), false);
        assertEquals("1", file.getValue("a", "x"));
        assertNull(file.getValue("a", "y"));
        assertNull(file.getValue("b", "x"));
        // With true the name is looked up among the app's assets. getListValues returns count
        // maps, and map i gathers the section's keys that end in "_i" with that suffix cut off, so
        // index 2 here holds the seven fields of the third language.
        List<HashMap<String, String>> languages = new IniReader(activity, "language.ini", true).getListValues("language", 3);
        assertEquals(3, languages.size());
        assertEquals(7, languages.get(2).size());
        assertEquals("chineses", languages.get(2).get("language_package"));
        assertEquals("zh,zh_CN,zh_TW", languages.get(2).get("language_prefix"));
        // A file that does not exist is not an error: lookups give null and getListValues still
        // gives a list whose map 0 simply lacks the key.
        IniReader missing = new IniReader(activity, "/no/such.ini", false);
        assertNull(missing.getValue("a", "x"));
        assertNull(missing.getListValues("language", 1).get(0).get("language_package"));
    }

    @Test
    public void iniReaderKeepsSpacesAndTheLastSectionAndTellsOneFromEleven() throws Exception {
        // The text sets [s] twice, puts spaces round one '=', and has names ending in _1 and _11
        // in the same section.
        IniReader ini = new IniReader(activity, write("b.ini",
                "[s]\nold=1\n[t]\nk = v\nlanguage_name_1=one\nlanguage_name_11=eleven\n[s]\nnew=2\n").getPath(), false);
        // Nothing around '=' is trimmed: the key is "k " and the value is " v".
        assertEquals(" v", ini.getValue("t", "k "));
        // The later [s] replaces the earlier one instead of merging with it, so old is gone and
        // only new remains.
        assertNull(ini.getValue("s", "old"));
        assertEquals("2", ini.getValue("s", "new"));
        // language_name_1 lands in map 1 as language_name, and language_name_11, which comes
        // later, does not replace it there.
        assertEquals("one", ini.getListValues("t", 2).get(1).get("language_name"));
    }

    @Test
    public void keyboardListenerReportsTheHiddenHeight() throws Exception {
        // Held in an array so the anonymous View below can read the value the test changes between
        // layout passes.
        int[] visibleBottom = {300};
        View view = new View(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 100, visibleBottom[0]);
            }
        };
        // The view is 900 pixels high, so the reported height is 900 minus the visible bottom: 600
        // with the frame ending at 300, then 500 at 400, and 0 once the frame reaches 900 and the
        // keyboard is gone.
        view.layout(0, 0, 100, 900);
        // The GL view is the first child of the content frame; KeyboardUtil is given it along with
        // the measured view.
        ApplicationGLSurfaceView glView = (ApplicationGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        KeyboardUtil.registerKeyboardListener(view, glView, results::add);
        // Plays the layout pass that follows a keyboard opening or closing, which is when the
        // listener measures again.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // Polled with a timeout, so a report that arrives after the call still counts and a
        // missing one fails after five seconds instead of hanging.
        assertEquals(600, results.poll(5, TimeUnit.SECONDS));
        visibleBottom[0] = 400;
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(500, results.poll(5, TimeUnit.SECONDS));
        visibleBottom[0] = 900;
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void keyboardListenerIsSilentWhileTheGlViewTakesText() throws Exception {
        View view = new View(activity);
        view.layout(0, 0, 100, 900);
        // This GL view claims to be taking text from the soft keyboard, and with that KeyboardUtil
        // reports no height within the 1.5 seconds waited below.
        KeyboardUtil.registerKeyboardListener(view, new ApplicationGLSurfaceView(activity) {
            @Override
            public boolean isSoftKeyboardUseText() {
                return true;
            }
        }, results::add);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertNull(results.poll(1500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void loggerWritesOnlyAtOrAboveItsLevel() {
        // The level is static, so it is put back to VERBOSE in finally; otherwise later tests in
        // the same process would lose their verbose, debug and info lines.
        Logger.setLogLevel(Log.WARN);
        try {
            Logger.v("L", "v");
            Logger.d("L", "d");
            Logger.i("L", "i");
            Logger.w("L", "w");
            Logger.e("L", "e");
            Logger.a("L", "a");
        } finally {
            Logger.setLogLevel(Log.VERBOSE);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("L");
        // With WARN set, verbose, debug and info are dropped and only w, e and a are written.
        assertEquals(Arrays.asList("w", "e", "a"), messages("L"));
        // Each kept line is written at its own priority, Logger.a using ASSERT.
        assertEquals(Arrays.asList(Log.WARN, Log.ERROR, Log.ASSERT), Arrays.asList(logs.get(0).type, logs.get(1).type, logs.get(2).type));
    }

    @Test
    public void clipboardGivesBackTrimmedTextOrNull() {
        // An empty clipboard gives null rather than an empty string, and pasted text comes back
        // with its surrounding spaces trimmed.
        assertNull(ImageUtil.getPaste(activity));
        ImageUtil.setCopy(activity, "  code42 ");
        assertEquals("code42", ImageUtil.getPaste(activity));
    }

    @Test
    public void copyFileReportsItsSizeOrAFailure() throws Exception {
        // Success puts the size text on the queue and failure puts the Throwable, so the type of
        // what is polled tells which path ran.
        ImageUtil.FileCallbackListener listener = new ImageUtil.FileCallbackListener() {
            public void onSuccess(String fileSizeInfo) {
                results.add(fileSizeInfo);
            }

            public void onFailure(String error, Throwable e) {
                results.add(e);
            }
        };
        File source = write("src.bin", "12345");
        // The copy does not finish within the call: the queue is still empty right after it, and
        // the size appears only once settle() has run the main looper and the GL thread's queue.
        ImageUtil.CopyFileToFile(source.getPath(), activity.getCacheDir().getPath(), "copy.bin", listener);
        assertNull(results.poll());
        settle();
        // "5" is the byte count of the five-character source text.
        assertEquals("5", results.poll());
        assertEquals("12345", read(activity.getCacheDir() + "/copy.bin"));
        // A target folder that does not exist ends in onFailure with the exception rather than
        // being created.
        ImageUtil.CopyFileToFile(source.getPath(), "/no/such/dir", "copy.bin", listener);
        settle();
        assertTrue(results.poll() instanceof Throwable);
    }

    @Test
    public void savePhotoWritesAJpegUnderThePackagesImages() {
        // The path is built as storage root, package name, Images, then the file name, and the
        // JPEG written there is not empty.
        String path = ImageUtil.savePhotoToDevice(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "p.jpg");
        assertEquals(ImageUtil.getSdCardPath() + "/" + activity.getPackageName() + "/Images/p.jpg", path);
        assertTrue(new File(path).length() > 0);
        // A null bitmap gives an empty path instead of throwing.
        assertEquals("", ImageUtil.savePhotoToDevice(null, "n.jpg"));
    }

    @Test
    public void downLoadPicSavesUnderDownloadImagesOrFails() throws Exception {
        ImageUtil.DownLoadPicCallbackListener listener = new ImageUtil.DownLoadPicCallbackListener() {
            public void onDownLoadSuccess(String savePath, String fileName) {
                results.add(savePath + fileName);
            }

            public void onDownLoadFailure(String errorMessage) {
                results.add(new Exception(errorMessage));
            }
        };
        // A file: URI of a local file takes the place of a web address, so the download runs
        // without a network.
        ImageUtil.downLoadPic(write("remote.png", "image").toURI().toString(), "d.png", listener);
        String saved = (String) results.poll(5, TimeUnit.SECONDS);
        // savePath plus fileName is the full path under Download/Images of the storage root, so
        // the save path passed to the callback ends in a slash.
        assertEquals(ImageUtil.getSdCardPath() + "/Download/Images/d.png", saved);
        assertEquals("image", read(saved));
        // A URI whose file is missing calls onDownLoadFailure, turned here into an Exception on
        // the queue.
        ImageUtil.downLoadPic("file:/no/such.png", "e.png", listener);
        assertTrue(results.poll(5, TimeUnit.SECONDS) instanceof Exception);
        // An empty address calls neither callback within half a second.
        ImageUtil.downLoadPic("", "f.png", listener);
        assertNull(results.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void writeTextMakesTheFolderUnderTheStorageRoot() throws Exception {
        // Until external storage is reported mounted the root falls back to the app's files
        // directory; the state is read on each call, so the next call, after mounting, gives the
        // external storage directory.
        assertEquals(activity.getFilesDir().getPath(), ImageUtil.getSdCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = ImageUtil.getSdCardPath();
        assertEquals(Environment.getExternalStorageDirectory().getPath(), root);
        // writeText creates the missing notes/day folders before writing n.txt.
        ImageUtil.writeText(root + "/notes/day", "n.txt", "hello");
        assertEquals("hello", read(root + "/notes/day/n.txt"));
    }

    @Test
    public void appsFlyerEventsCarryTheirValues() {
        NxAppsFlyer appsFlyer = NxAppsFlyer.getInstance();
        // Clearing the log drops the lines start-up wrote under the same tags, so only these calls
        // are compared.
        ShadowLog.clear();
        appsFlyer.onRegistered(activity, "guest");
        appsFlyer.onCreateRole(activity, "Hero");
        appsFlyer.onFinishTutorial(activity);
        appsFlyer.onPurchase(activity, "4.99", "gem");
        appsFlyer.onRoleLevel(activity, 21);
        appsFlyer.onLogin(activity, "role7");
        // One onPurchase yields two events, revenue with the price and purchase with the content
        // id; level 21 becomes an event named level21 with no values; value maps print sorted by
        // key.
        assertEquals(Arrays.asList("trackEvent registration {af_registration_method=guest}", "trackEvent CreateRole {AF_CreateRole=Hero}",
                "trackEvent tutorialcompletion {}", "trackEvent revenue {af_revenue=4.99}", "trackEvent purchase {af_content_id=gem}",
                "trackEvent level21 {}", "trackEvent login {Login=role7}"), messages("AppsFlyerLib"));
    }

    @Test
    public void facebookEventsCarryTheirParameters() {
        NxFaceBookCollect facebook = NxFaceBookCollect.getInstance();
        ShadowLog.clear();
        // Between them these calls log sdkInitialize under FacebookSdk and every other line under
        // AppEventsLogger.
        facebook.onAppCreate(activity.getApplication());
        facebook.onRegistered(activity, "guest");
        facebook.onFinishTutorial(activity);
        facebook.onPurchase(activity, "4.99", "Gems");
        facebook.onRoleVipLevel(activity, 3);
        facebook.onLogin(activity, "Hero");
        assertEquals(Arrays.asList("sdkInitialize " + activity.getPackageName()), messages("FacebookSdk"));
        // The purchase is logged as an amount in USD, and the content name Gems does not appear in
        // it.
        assertEquals(Arrays.asList("activateApp " + activity.getPackageName(),
                "logEvent fb_mobile_complete_registration fb_registration_method=guest",
                "logEvent fb_mobile_tutorial_completion fb_success=1", "logPurchase 4.99 USD",
                "logEvent fb_mobile_vip_level_achieved fb_vip_level=3", "logEvent login roleName=Hero"), messages("AppEventsLogger"));
    }

    @Test
    public void facebookLogsOnlyMilestoneLevelsAndNeedsANumericCost() {
        ShadowLog.clear();
        // Of levels 16 to 41 only 17, 20, 30 and 40 are logged, so most level changes send
        // nothing.
        for (int level = 16; level <= 41; level++) NxFaceBookCollect.getInstance().onRoleLevel(activity, level);
        assertEquals(Arrays.asList("logEvent fb_mobile_level_achieved fb_level=17", "logEvent fb_mobile_level_achieved fb_level=20",
                "logEvent fb_mobile_level_achieved fb_level=30", "logEvent fb_mobile_level_achieved fb_level=40"), messages("AppEventsLogger"));
        // The cost is parsed as a number, and the NumberFormatException for non-numeric text
        // reaches the caller uncaught.
        assertThrows(NumberFormatException.class, () -> NxFaceBookCollect.getInstance().onPurchase(activity, "free", "Gems"));
    }

    @Test
    public void platFromDefineKnowsTheRunningApp() {
        // getContext gives the very Application object, not the activity, and the package name
        // matches the running app.
        assertSame(activity.getApplication(), PlatFromDefine.getContext());
        assertEquals(activity.getPackageName(), PlatFromDefine.getPackageName());
    }
}
