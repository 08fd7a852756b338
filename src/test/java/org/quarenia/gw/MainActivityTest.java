/*
 * Robolectric tests of MainActivity as seen from outside: each test drives a freshly set up
 * activity through lifecycle calls, shadow services or delivered results, then checks views,
 * shared preferences and log output. Calls into the native core are checked through quarenia_tree
 * log messages, which coreHeard matches and NativeAppTest reuses. Work posted to the main looper
 * runs only when a test idles it.
 */
package org.quarenia.gw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.Session;
import com.google.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import net.ldmobile.adit.AditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quarenia.nativeapp.NativeListener;
import org.quarenia.nativeapp.app.PictureActivity;
import org.quarenia.nativeapp.os.Bundle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so every test starts from its own created, started and
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * True only for an exact match of a whole message; partial messages need their own stream over
     * the log.
     */
    public static boolean coreHeard(String call) {
        return ShadowLog.getLogsForTag("quarenia_tree").stream().anyMatch(log -> log.msg.equals(call));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences preferences() {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    @Test
    public void secondStartFinishesTheFirst() {
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(second.isFinishing());
        assertEquals("Update", shadowOf(second.pdialog).getTitle().toString());
        // Read by reflection, as ProgressDialog has no getter for its message.
        assertEquals("Loading the tree…", ReflectionHelpers.getField(second.pdialog, "mMessage").toString());
        assertEquals(2, ShadowLog.getLogsForTag("quarenia_tree").stream().filter(log -> log.msg.equals("callFn(false)")).count());
    }

    @Test
    public void progressDialogShowsAndResets() {
        activity.showProgressBarView();
        idle();
        assertTrue(activity.pdialog.isShowing());
        activity.pdialog.setProgress(40);
        // Message 1 on the activity's handler resets progress to 0 and dismisses the dialog;
        // setting progress to 40 first proves the reset.
        activity.handler.sendEmptyMessage(1);
        idle();
        assertEquals(0, activity.pdialog.getProgress());
        assertFalse(activity.pdialog.isShowing());
    }

    @Test
    public void getMsgFallsBackToTheName() {
        assertEquals("Yes", activity.getMsg("gw_notif_yes"));
        // A name with no matching string resource comes back unchanged.
        assertEquals("gw_no_such_message", activity.getMsg("gw_no_such_message"));
    }

    @Test
    public void showAdPicksTheNetworkByLocale() {
        RelativeLayout slot = new RelativeLayout(activity);
        activity.showAd(slot, 3);
        assertTrue(slot.getChildAt(0) instanceof AdView);
        assertTrue(slot.getLayoutParams() instanceof LinearLayout.LayoutParams);

        // Qualifiers apply to activities built from here on, so a new French activity is needed.
        RuntimeEnvironment.setQualifiers("fr");
        MainActivity french = Robolectric.buildActivity(MainActivity.class).setup().get();
        RelativeLayout second = new RelativeLayout(french);
        french.showAd(second, 2);
        assertTrue(second.getChildAt(0) instanceof AditView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) second.getLayoutParams();
        int width = french.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width, params.width);
        // Position 2 fills the screen width and keeps a 1536 by 256 ratio with integer division,
        // so a 320 pixel width gives 81920 / 1536 = 53.
        assertEquals(width * 256 / 1536, params.height);
        RelativeLayout first = new RelativeLayout(french);
        french.showAd(first, 0);
        assertTrue(first.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    @Test
    public void aditCallbacksStoreAvailabilityAndHideTheBanner() {
        activity.didReceiveAd(null);
        // The default -1 shows the key was actually written: 1 after an ad, 0 after a failure.
        assertEquals(1, preferences().getInt("ads_available", -1));
        activity.didFailToReceiveAd(null);
        assertEquals(0, preferences().getInt("ads_available", -1));
        activity.fullBannerReadyToBeHidden();
        assertEquals(View.GONE, activity.interstitielDA.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        activity.onBackPressed();
        assertTrue(coreHeard("onNativeBackPressed(1)"));
        // Waiting two seconds lets the first press expire, so the next press counts as a first
        // press again and only the one right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void facebookLoginStoresTheToken() {
        ShadowActivity shadow = shadowOf(activity);
        activity.loginToFacebook();
        // A cancelled login leaves no token in the preferences.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(preferences().contains("access_token"));

        activity.loginToFacebook();
        // The login result goes back with the request code of the started intent; a RESULT_OK
        // carrying access_token is stored and reported to the core.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "token"));
        assertEquals("token", preferences().getString("access_token", null));
        assertTrue(coreHeard("nativeCompleteFacebook(1)"));
        // No session stays active after the login completes.
        assertNull(Session.getActiveSession());
        // A stray result with code 1 and no data must pass without throwing.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
    }

    @Test
    public void pickedPictureIsSavedForTheCore() {
        PictureActivity picture = new PictureActivity();
        picture.setNativeListener(new NativeListener(7, "picture"));
        activity.setPictureActivity(picture);
        String file = new File(activity.getCacheDir(), "pictures/picked.jpg").getPath();
        picture.pickPicture(file);
        assertTrue(picture.isInUse());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 30 by 20 PNG served at a content URI is what the chooser returns; the saved JPEG must
        // keep that size.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity shadow = shadowOf(activity);
        // The result reaches PictureActivity through MainActivity, since setPictureActivity
        // registered it and pickPicture put it in use.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertFalse(picture.isInUse());
        assertTrue(coreHeard("nativeListener(7)"));
        Bitmap saved = MainActivity.getBitmap(file);
        assertEquals(30, saved.getWidth());
        assertEquals(20, saved.getHeight());
    }

    @Test
    public void launchExtrasReachTheBundle() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("person", "Ada").putExtra("generation", "3");
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Extras reach the static Bundle: getInt parses the string 3, and a missing key gives an
        // empty string or -1.
        assertEquals("Ada", Bundle.getString("person"));
        assertEquals(3, Bundle.getInt("generation"));
        assertEquals("", Bundle.getString("missing"));
        assertEquals(-1, Bundle.getInt("missing"));
    }

    @Test
    public void screenViewCarriesCustomDimensionsAndStopDispatches() {
        // Dimension 1 is set twice, so the hit carries only the later value v.
        MainActivity.trackCustomDimension(1, "w");
        MainActivity.trackCustomDimension(1, "v");
        MainActivity.trackCustomDimension(2, "v");
        MainActivity.trackScreenView("s");
        // The screen view hit shows up in the GAV3 log once the activity stops, which dispatches
        // it.
        controller.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("GAV3").stream().anyMatch(log -> log.msg.equals("hit {&cd=s, &cd1=v, &cd2=v, &t=appview}")));
    }

    @Test
    public void connectivityFollowsNetworkAndWifi() {
        // isOnline follows the active network info, and clearing it makes the activity offline.
        assertTrue(activity.isOnline());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.isOnline());

        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setConnectionInfo(info);
        // Connection info without a BSSID does not count as wifi; setting one does.
        assertFalse(activity.hasWifi());
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        assertTrue(activity.hasWifi());
    }

    @Test
    public void keyboardGoesThroughTheInputMethodManager() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText edit = new EditText(activity);
        shadowOf(activity).setCurrentFocus(edit);
        activity.showKeyboard(edit);
        assertTrue(shadowOf(manager).isSoftInputVisible());
        assertEquals(manager.isActive(), activity.hasKeyboard());
        activity.hideKeyboard();
        assertFalse(shadowOf(manager).isSoftInputVisible());

        // A plain nativeapp Activity hides the keyboard too, even one shown from another activity.
        org.quarenia.nativeapp.app.Activity plain = Robolectric.buildActivity(org.quarenia.nativeapp.app.Activity.class).setup().get();
        shadowOf(plain).setCurrentFocus(new EditText(plain));
        activity.showKeyboard(edit);
        plain.hideKeyboard();
        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void bytesToHexGivesTwoDigitsPerByte() {
        // Each byte gives two lower-case digits, with no sign extension for 0xff; an empty array
        // gives an empty string.
        assertEquals("007fff", MainActivity.bytesToHex(new byte[] {0x00, 0x7f, (byte) 0xff}));
        assertEquals("", MainActivity.bytesToHex(new byte[0]));
    }

    @Test
    public void destroyDestroysTheAdView() {
        // Destroying the activity must destroy its ad view, seen as an Ads log entry.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("AdView destroyed")));
    }
}
