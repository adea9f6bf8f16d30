/*
 * Robolectric tests drive the menu's options popup, the more-apps list screen and the coins video,
 * and check the dialogs, intents, snackbar, toasts and saved coins each one produces. Each test
 * first runs AppStart.setUpHost() and opens the menu with MenuTest.startMenu(). options() and
 * pick() open the popup list, tap an entry by its title and idle the main looper, so the result is
 * in place before the asserts. openApps() serves a given answer from a local HTTP server through
 * CommonConstants.QUIZ_APPS_URL and makes AsyncTask work run at once, so the list screen already
 * has its data when it is returned.
 */
package com.galvilor.carlogos;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.common.CommonConstants;
import com.bridatia.common.Preferences;
import com.bridatia.common.activities.Activity_Apps;
import com.bridatia.common.activities.Activity_Tutorial;
import com.bridatia.common.objects.MyApp;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MSP;
import com.bridatia.common.utiks.MyCriptoString;
import com.bridatia.stubs.QuizAppsServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.galvilor.carlogos.MenuTest.startMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The options menu, more quiz apps (from the stand-in list server) and the coins video. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionsTest {

    @Before
    public void setUp() {
        AppStart.setUpHost();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as the popup or dialog a click
        // posts, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the options popup and returns its list. */
    private static ListView options(Activity_Menu menu) {
        menu.findViewById(R.id.menu_LAY_options).performClick();
        idle();
        // Robolectric records the last popup window shown in the application, and its content view
        // is taken as the options list.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the options and taps the item; false when it is not listed. */
    private static boolean pick(Activity_Menu menu, String item) {
        ListView list = options(menu);
        // Each entry is compared with equals, so only an entry equal to the given title string
        // matches; the first match is clicked and the looper idled.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                idle();
                return true;
            }
        }
        // No entry matched, but the popup has still been opened.
        return false;
    }

    @Test
    public void optionsShowTextsShareMailTutorialRateOnceAndVersion() {
        Activity_Menu menu = startMenu();
        // Takes the tutorial intent that the menu starts at launch, so later calls see only the
        // intents the options start.
        shadowOf(menu).getNextStartedActivity();

        assertTrue(pick(menu, "About"));
        String about = text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
        assertTrue(about.contains("Car Logos Quiz is a trivia game about car makers."));
        // pick returns false here because no entry titled Credits is in the list.
        assertFalse(pick(menu, "Credits"));

        pick(menu, "Share App");
        // Share goes through a chooser, and the store link travels in the wrapped intent's
        // EXTRA_TEXT.
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galvilor.carlogos",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        pick(menu, "Send Feedback");
        assertEquals("mailto:", shadowOf(menu).getNextStartedActivity().getDataString());
        pick(menu, "Tutorial");
        assertEquals(Activity_Tutorial.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Rate Us opens a list dialog. Tapping its fifth entry (position 4) marks the user as
        // having rated, after which the entry is no longer offered.
        pick(menu, "Rate Us");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        assertTrue(Preferences.getInstance().isUserRate());
        assertFalse(pick(menu, "Rate Us"));

        // Version shows a snackbar on the menu, with a Close action, rather than a dialog.
        pick(menu, "Version");
        assertEquals("Version 1.00.11", text(menu.findViewById(com.google.android.material.R.id.snackbar_text)));
        assertEquals("Close", text(menu.findViewById(com.google.android.material.R.id.snackbar_action)));
    }

    /** Starts the list screen from the menu, with the stand-in server giving the answer. */
    private static Activity_Apps openApps(String answer) throws Exception {
        QuizAppsServer server = new QuizAppsServer(answer);
        // Points the list download at the local server, which listens on a port the system picks.
        CommonConstants.QUIZ_APPS_URL = server.url();
        // The download then runs inside execute(), so the answer is in once the screen is set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_Menu menu = startMenu();
        shadowOf(menu).getNextStartedActivity();
        menu.findViewById(R.id.menu_LAY_quizApps).performClick();
        // Builds the list screen from the intent the quiz-apps button started, so it gets that
        // intent's extras as a real launch would.
        Activity_Apps apps = Robolectric.buildActivity(Activity_Apps.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        // The server is stopped only after idle(), once the download has been read.
        server.stop();
        return apps;
    }

    @Test
    public void quizAppsListTheServersAppsButThisOneAndOpenTheStore() throws Exception {
        ArrayList<MyApp> served = MyApp.buildAppsArray();
        // Gives entry 1 this app's own package id; the screen must leave that entry out, so only
        // one row remains.
        served.get(1).setPackageId(RuntimeEnvironment.getApplication().getPackageName());
        Activity_Apps apps = openApps(new Gson().toJson(served));

        RecyclerView list = apps.findViewById(com.bridatia.common.R.id.apps_LST_levels);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Geography Quiz - Flags & Maps", text(row.findViewById(com.bridatia.common.R.id.app_LBL_name)));

        row.findViewById(com.bridatia.common.R.id.app_BTN_open).performClick();
        assertEquals("market://details?id=com.example.geographyquiz", shadowOf(apps).getNextStartedActivity().getDataString());
        // With checkActivities(true), starting an intent that no installed activity can handle
        // throws. The second tap therefore takes the path where the store cannot be opened, and a
        // toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(com.bridatia.common.R.id.app_BTN_open).performClick();
        assertEquals(" unable to find google play app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizAppsCloseOnABadAnswerOrWithoutNetwork() throws Exception {
        // An answer that is not a JSON list gives no data, so the screen shows a toast and
        // finishes itself.
        Activity_Apps apps = openApps("not a list");
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());
        assertTrue(apps.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network. The no-connection toast is expected instead, so the empty
        // answer given here plays no part.
        shadowOf(cm).setActiveNetworkInfo(null);
        apps = openApps("");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(apps.isFinishing());
    }

    @Test
    public void coinsVideoShownOnceLoadedAddsTenCoinsSaved() {
        Activity_Menu menu = startMenu();
        View button = menu.findViewById(com.bridatia.common.R.id.menu_LAY_coinsVideo);
        assertEquals(View.VISIBLE, button.getVisibility());

        // Tapping the coins button opens a confirmation dialog. Its positive button plays the
        // video, and idle() lets the reward run.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The user starts with 20 coins, as MenuTest checks, so one reward of 10 gives 30.
        assertEquals("30\nCoins", text(menu.findViewById(com.bridatia.common.R.id.menu_LBL_coins_s)));
        // Reads the saved copy straight from storage under SP_USER and passes it through
        // MyCriptoString.decLine before Gson parses it. This shows the new total was written, not
        // only displayed.
        String saved = MyCriptoString.decLine(MSP.getInstance().getString("SP_USER", null));
        assertEquals(30, new Gson().fromJson(saved, User.class).getCoins());
    }
}
