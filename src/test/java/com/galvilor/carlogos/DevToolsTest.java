/*
 * Runs the developer screens on the full app in Robolectric. Each test starts from
 * AppStart.setUpHost, turns DEV on and marks the application debuggable so the developer controls
 * appear; tearDown turns DEV off again. The open helper clicks a view, checks which activity the
 * click started and builds that activity, which is how the tests walk from the menu to the manager
 * and on to the question list. The last test drives the video screen's ten-second countdown
 * through the looper clock, then the coin from the held video, then the retry.
 */
package com.galvilor.carlogos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.common.CommonConstants;
import com.bridatia.common.activities.Activity_Manager;
import com.bridatia.common.activities.Activity_QuestionsList;
import com.bridatia.common.activities.ads.Activity_Video;
import com.bridatia.common.adapters.Adapter_Question;
import com.bridatia.common.objects.Question;
import com.bridatia.common.utiks.MSP;
import com.bridatia.common.utiks.MyCriptoString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.bridatia.common.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Developer tools (DEV on, debuggable app) and the video countdown. */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {

    @Before
    public void setUp() {
        // Sets up the host and a fresh Application first; DEV and the flag below are then set on
        // the Application just created.
        AppStart.setUpHost();
        CommonConstants.DEV = true;
        // Sets the debuggable bit in the application's flags, so a check such as
        // MyUtils.isDebugMode can read true.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void tearDown() {
        // DEV is a static that outlives the test, so it is reset here for the tests that follow.
        CommonConstants.DEV = false;
    }

    /** Clicks the view and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // The click must start an activity; otherwise getNextStartedActivity returns null and the
        // next line throws.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the new screen receives whatever extras the click put
        // on it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity_Manager openManager() {
        Activity_Menu menu = MenuTest.startMenu();
        // Drops an activity the menu has already started, so open reads the one started by its own
        // click.
        shadowOf(menu).getNextStartedActivity();
        return open(menu, menu_BTN_manager, Activity_Manager.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void devRowKeepsEveryModeRowWholeAndEachButtonOnOneLine() {
        Activity_Menu menu = MenuTest.startMenu();
        // Each of the five developer buttons must be visible and fit its label on one line at
        // 360dp width.
        for (int id : new int[]{menu_BTN_buttons, menu_BTN_slider, menu_BTN_seek, menu_BTN_manager, menu_BTN_finishGame}) {
            TextView button = menu.findViewById(id);
            assertTrue(button.isShown());
            assertEquals(button.getText().toString(), 1, button.getLayout().getLineCount());
        }
        MenuTest.assertRowsWholeWithClearTitles(menu);
    }

    @Test
    public void managerAddsSavedCoinsValidatesAndCountsEveryDifficulty() {
        Activity_Manager manager = openManager();

        manager.findViewById(manager_BTN_addCoins).performClick();
        // After one click, both the screen and the saved user show 30 coins; the stored SP_USER
        // value is decoded from its Base64 form before the coins field is checked.
        assertTrue(text(manager, manager_LBL_userData).contains("Coins: 30"));
        assertTrue(MyCriptoString.decLine(MSP.getInstance().getString("SP_USER", "")).contains("\"coins\":30"));

        manager.findViewById(manager_BTN_validateQuestions).performClick();
        // All 281 questions pass validation.
        assertEquals("0 fails from 281 questions.", text(manager, manager_LBL_validateQuestions));

        manager.findViewById(manager_BTN_questionsData).performClick();
        assertTrue(text(manager, manager_LBL_displayQuestions).contains("Total Size: 281\n"));
        // The per-difficulty counts add up to the total: 92 + 27 + 124 + 38 = 281.
        assertTrue(text(manager, manager_LBL_displayQuestions).contains("Diff 1: 92\nDiff 2: 27\nDiff 3: 124\nDiff 4: 38\n"));
    }

    @Test
    public void questionsListShowsEachAskableBrandWithItsAnswers() {
        Activity_QuestionsList list = open(openManager(), manager_BTN_questionsList, Activity_QuestionsList.class);

        RecyclerView rows = list.findViewById(manager_LST_questions);
        // Position 0 has already been laid out by setup, so its view holder exists.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // One row per brand that can be asked: 255 rows.
        assertEquals(255, rows.getAdapter().getItemCount());
        assertEquals("From Germany", ((TextView) row.findViewById(question_LBL_hint)).getText().toString());
        String answers = ((TextView) row.findViewById(question_LBL_answer)).getText().toString();
        // The first row's answers start with "9ff" and take four lines, one per answer.
        assertTrue(answers.startsWith("9ff\n"));
        assertEquals(4, answers.split("\n").length);

        // A row bound after a question with three logos keeps none in the slots the next one lacks.
        String logo = "logos/regular/" + DataManager.LIST.get(0).getImage();
        // A question with three logos and one with a single logo are bound in turn to the same
        // holder, as RecyclerView does when it recycles rows.
        Adapter_Question adapter = new Adapter_Question(list, new ArrayList<>(Arrays.asList(
                new Question().setImages(Arrays.asList(logo, logo, logo)), new Question().setImages(Arrays.asList(logo)))));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(holder, 0);
        // The three-logo question fills question_IMG_2.
        assertNotNull(((ImageView) holder.itemView.findViewById(question_IMG_2)).getDrawable());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding with one logo must clear question_IMG_2 rather than keep the previous
        // drawable.
        assertNull(((ImageView) holder.itemView.findViewById(question_IMG_2)).getDrawable());
    }

    @Test
    public void videoCountsDownThenLosesWithACoinRetryAndTheHeldVideo() {
        Activity_Video video = Robolectric.buildActivity(Activity_Video.class).setup().get();
        // The countdown starts at ten seconds.
        assertEquals("seconds remaining: 10", text(video, timer));

        // Ten seconds of looper time run the countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("You Lose!", text(video, timer));
        // After the loss, the screen shows one coin.
        assertEquals("Coins: 1", text(video, coin_count_text));
        assertEquals(View.VISIBLE, video.findViewById(retry_button).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(show_video_button).getVisibility());

        video.findViewById(show_video_button).performClick();
        // The button hides as soon as it is clicked; the reward arrives on a later looper pass.
        assertEquals(View.INVISIBLE, video.findViewById(show_video_button).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the held video's reward, which adds one coin.
        assertEquals("Coins: 2", text(video, coin_count_text));

        video.findViewById(retry_button).performClick();
        // After 1.5 s the restarted countdown has ticked once, and the retry button is hidden
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("seconds remaining: 9", text(video, timer));
        assertEquals(View.INVISIBLE, video.findViewById(retry_button).getVisibility());
    }
}
