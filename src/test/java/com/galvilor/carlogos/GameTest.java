/*
 * Robolectric tests that follow the real flow of menu, bonuses screen, game panel and finish
 * screen, plus a few screens opened directly from a built Game or GameStats. One static controller
 * holds the screen most recently built by open, and next uses it to pause and stop the screen
 * being left before opening the intent that screen started. play and powers set the user's score
 * first, answer taps rows by the question's correct index, and playToFinish answers until the
 * panel finishes. stats and saved decode, with Gson, what the panel passed on and what was stored
 * in preferences. The tests cover bonus picking, three list modes played to the end, the
 * extra-life offer, active powers, finish rewards and music.
 */
package com.galvilor.carlogos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.common.App_Parent;
import com.bridatia.common.Preferences;
import com.bridatia.common.R;
import com.bridatia.common.activities.Activity_Finish;
import com.bridatia.common.activities.Activity_Powers;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.GameStats;
import com.bridatia.common.objects.Question;
import com.bridatia.common.objects.Statistics;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MSP;
import com.bridatia.common.utiks.MyBackgroundMusic;
import com.bridatia.common.utiks.MyCriptoString;
import com.bridatia.common.utiks.MySoundPool;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import static com.galvilor.carlogos.GameModesTest.ROWS;
import static com.galvilor.carlogos.GameModesTest.question;
import static com.galvilor.carlogos.GameModesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bonuses, the list modes (menu rows 1, 5, 7), the finish screen and music; the panel and finish rules. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Reassigned on every open; next stops the screen it holds only if that screen is the one
     * being left.
     */
    private static ActivityController<?> controller;

    @Before
    public void setUp() {
        AppStart.setUpHost();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails early if the intent names a different screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(cls, intent).setup();
        T activity = cls.cast(controller.get());
        if (activity instanceof Activity_Panel) {
            // Robolectric keeps the window hidden from its views (getWindowVisibility GONE), which holds Lottie back
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                    "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        }
        idle(100);
        return activity;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // controller is null before the first open in a run.
        if (controller != null && controller.get() == from) {
            controller.pause().stop();
        }
        return open(intent, cls);
    }

    /** The bonuses screen of a menu row, for a player with the given score. */
    private static Activity_Powers powers(int row, long score) {
        App_Parent.getCurrentUser().setTotalScore(score);
        Activity_Menu menu = MenuTest.startMenu();
        // Consumes the first intent the menu queued at start-up, so next reads the one from the
        // row click.
        shadowOf(menu).getNextStartedActivity();
        MenuTest.row(menu, row).findViewById(R.id.menuLevel_LAY_mode).performClick();
        return next(menu, Activity_Powers.class);
    }

    /** The game screen of a menu row, started without bonuses, at its first question. */
    private static Activity_Panel play(int row, long score) {
        Activity_Powers powers = powers(row, score);
        powers.findViewById(R.id.powers_BTN_start).performClick();
        Activity_Panel panel = next(powers, Activity_Panel.class);
        // Four seconds let the panel reach its first question.
        idle(4000);
        return panel;
    }

    private static Activity_Panel panel(Game game) {
        Bundle bundle = new Bundle();
        // The game goes in as JSON under EXTRA_GAME inside a bundle under BUNDLE, the same shape
        // the Start button sends (read back in the bonuses test).
        bundle.putString("EXTRA_GAME", new Gson().toJson(game));
        Activity_Panel panel = open(new Intent(RuntimeEnvironment.getApplication(), Activity_Panel.class).putExtra("BUNDLE", bundle), Activity_Panel.class);
        idle(4000);
        return panel;
    }

    private static void answer(Activity_Panel panel, boolean right) {
        int correct = question(panel).getCorrectButton();
        // A wrong answer taps the next row, (correct + 1) % 4, which is never the correct one.
        panel.findViewById(ROWS[right ? correct : (correct + 1) % 4]).performClick();
        idle(2000);
    }

    /** Answers until the game ends, wrong at the given questions (from 0); the stats sent on. */
    private static GameStats playToFinish(Activity_Panel panel, Integer... wrong) {
        // At most 20 answers are given. Question n is answered wrong when n is listed, so
        // playToFinish(panel, 5) misses only the sixth question.
        for (int n = 0; n < 20 && !panel.isFinishing(); n++) {
            answer(panel, !Arrays.asList(wrong).contains(ReflectionHelpers.<Integer>getField(panel, "current")));
        }
        // The "Game Over" toast shows the loop ended with the game, not on the 20-answer cap.
        assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
        // peek leaves the finish intent queued, so a later next(panel, ...) can still open it.
        return stats(shadowOf(panel).peekNextStartedActivity());
    }

    private static GameStats stats(Intent finish) {
        return new Gson().fromJson(finish.getStringExtra(Activity_Finish.EXTRA_GAME_STATS), GameStats.class);
    }

    private static <T> T saved(String key, Class<T> cls) {
        // The stored string is decoded with MyCriptoString.decLine before Gson reads it.
        return new Gson().fromJson(MyCriptoString.decLine(MSP.getInstance().getString(key, null)), cls);
    }

    /** The first question as the list modes show it: one picture, four answers, 1/N, x3, badge. */
    private static Question firstQuestion(Activity_Panel panel, int size, String diff) {
        Question q = question(panel);
        // Every list mode starts at question 1 of size with three lives and the given difficulty
        // badge.
        assertEquals("1/" + size, text(panel, R.id.panel_LBL_progress));
        assertEquals("x3", text(panel, R.id.panel_LBL_lives));
        assertEquals(diff, text(panel, R.id.panel_LBL_diff_s));
        assertNotNull(((ImageView) panel.findViewById(R.id.panel_IMG_A)).getDrawable());
        assertEquals(View.GONE, panel.findViewById(R.id.panel_IMG_B).getVisibility());
        // The four row labels show getButtons in order, and the four answers are all different.
        assertEquals(q.getButtons(), Arrays.stream(ROWS).mapToObj(id -> text(panel, id)).collect(Collectors.toList()));
        assertEquals(4, new HashSet<>(q.getButtons()).size());
        return q;
    }

    private static void pick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    private static int icon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.power_IMG_video);
        // The resource id the icon's drawable was made from, compared below with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bonusesFirstFreeThenByVideoAndStartPassesThemToTheGame() {
        Activity_Powers powers = powers(0, 0);
        RecyclerView list = powers.findViewById(R.id.powers_LST_powers);
        // Four bonuses are offered, and the first one shows the gift icon.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_gift, icon(list, 0));

        pick(list, 0);
        assertEquals("Do you want extra bonus?", text(powers, R.id.powers_LBL_title));
        // After the free pick, that row is checked and the next row shows the film-strip icon.
        assertEquals(R.drawable.ic_checked, icon(list, 0));
        assertEquals(R.drawable.ic_film_strip, icon(list, 1));
        pick(list, 1);
        assertEquals(R.drawable.ic_checked, icon(list, 1));
        pick(list, 0);
        // Picking a bonus already held shows a toast and adds nothing.
        assertEquals("You already have that bonus", ShadowToast.getTextOfLatestToast());

        powers.findViewById(R.id.powers_BTN_start).performClick();
        Intent intent = shadowOf(powers).peekNextStartedActivity();
        Game game = new Gson().fromJson(intent.getBundleExtra("BUNDLE").getString("EXTRA_GAME"), Game.class);
        // Start passes both picked bonuses to the game with a count of 1 each.
        assertEquals(Map.of("EXTRA_HALFS", 1, "EXTRA_HINTS", 1), game.getActivePowers());
        Activity_Panel panel = next(powers, Activity_Panel.class);
        idle(4000);
        // The two bonuses show as free uses on the panel: 10 hints and 3 halves.
        assertEquals("free (10)", text(panel, R.id.panel_LBL_hint));
        assertEquals("free (3)", text(panel, R.id.panel_LBL_half));
    }

    @Test
    public void whoseLogoIsItPlayedToTheFinishWithAPaidHint() {
        Activity_Panel panel = play(0, 0);
        Question q = firstQuestion(panel, 15, "Easy");
        assertEquals("1 coin", text(panel, R.id.panel_LBL_hint));
        assertEquals(View.GONE, panel.findViewById(R.id.panel_LAY_char).getVisibility());

        panel.findViewById(R.id.panel_IMG_hint).performClick();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hint_LBL_hint);
        assertTrue(q.getHint().startsWith("From "));
        assertEquals(q.getHint(), hint.getText().toString());
        // Opening the hint costs one coin, and the saved user and the label both show 19.
        assertEquals(19, saved("SP_USER", User.class).getCoins());
        assertEquals("x19", text(panel, R.id.panel_LBL_coins_s));
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_BTN_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Question 0 is answered wrong here, and playToFinish misses question 5, so 13 of 15 are
        // right and 2 wrong.
        answer(panel, false);
        assertEquals("x2", text(panel, R.id.panel_LBL_lives));
        GameStats stats = playToFinish(panel, 5);
        assertEquals(13, Arrays.stream(stats.getCorrectAnswers()).sum());
        assertEquals(2, Arrays.stream(stats.getWrongAnswers()).sum());
        assertEquals(1, stats.getHintsUsed());
    }

    @Test
    public void countryModePlayedToTheFinishWithAPaidHalf() {
        // Menu row 4 is the country mode, opened with a score of 5000.
        Activity_Panel panel = play(4, 5000);
        Question q = firstQuestion(panel, 15, "Easy");
        assertEquals("Type Location ", text(panel, R.id.panel_LBL_answerType));
        String brand = q.getHint();
        String country = q.getButtons().get(q.getCorrectButton());
        // The hint holds the brand and the right answer its country; some item in DataManager.LIST
        // must pair the two.
        assertTrue(DataManager.LIST.stream().anyMatch(item -> item.getName().equals(brand) && item.getCountry().equals(country)));

        panel.findViewById(R.id.panel_IMG_half).performClick();
        // The half bonus hides two rows, never the correct one, and costs 3 coins, leaving 17.
        assertEquals(2, Arrays.stream(ROWS).filter(id -> panel.findViewById(id).getVisibility() == View.INVISIBLE).count());
        assertEquals(View.VISIBLE, panel.findViewById(ROWS[q.getCorrectButton()]).getVisibility());
        assertEquals(17, saved("SP_USER", User.class).getCoins());

        // Only question 1 is wrong, so 14 are right.
        GameStats stats = playToFinish(panel, 1);
        assertEquals(14, Arrays.stream(stats.getCorrectAnswers()).sum());
        assertEquals(1, stats.getHalfUsed());
    }

    @Test
    public void yearModePlayedUntilTheLivesRunOutAndTheLifeOfferIsDeclined() {
        // Menu row 6 is the year mode: 10 questions at "Extreme".
        Activity_Panel panel = play(6, 5000);
        Question q = firstQuestion(panel, 10, "Extreme");
        assertEquals("Type Year", text(panel, R.id.panel_LBL_answerType));
        Item item = DataManager.LIST.stream().filter(i -> i.getName().equals(q.getHint())).findFirst().get();
        assertEquals(item.getYear() + "", q.getButtons().get(q.getCorrectButton()));

        // One right answer, then three wrong ones use up all three lives and bring up the
        // extra-life offer.
        answer(panel, true);
        for (int n = 0; n < 3; n++) {
            answer(panel, false);
        }
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
        GameStats stats = stats(shadowOf(panel).getNextStartedActivity());
        // Counts are kept per difficulty, and this mode's answers land at index 3.
        assertEquals(1, stats.getCorrectAnswers()[3]);
        assertEquals(3, stats.getWrongAnswers()[3]);
    }

    @Test
    public void outOfLivesTheVideoGivesOneMoreLifeOnceThenTheGameIsOver() {
        Activity_Panel panel = play(0, 0);
        for (int n = 0; n < 3; n++) {
            answer(panel, false);
        }
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Yes on the offer gives one more life: after three answers the progress reads 4/15 and
        // lives read x1.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertFalse(offer.isShowing());
        assertEquals("4/15", text(panel, R.id.panel_LBL_progress));
        assertEquals("x1", text(panel, R.id.panel_LBL_lives));

        answer(panel, false);
        assertTrue(panel.isFinishing());
        // The latest dialog is still the first offer, so no second offer came when the extra life
        // was lost; total lives were 3 + 1.
        assertEquals(offer, ShadowDialog.getLatestDialog());
        assertEquals(4, stats(shadowOf(panel).getNextStartedActivity()).getTotalLivesInGame());
    }

    @Test
    public void panelBonusesFollowTheActivePowers() {
        // A game built by hand and opened straight on the panel, with no menu or bonuses screen.
        Game game = new Game().setGameMode(Game.GAME_MODE.LIST).setGameDiffs(new int[]{5, 4, 3, 3}).setTotalLives(3)
                .setInternalType(Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME);
        game.getActivePowers().put("EXTRA_LIFE", 1);
        game.getActivePowers().put("UNLIMITED_HINT", 1);
        game.getActivePowers().put("XP_1_5", 1);
        Activity_Panel panel = panel(game);
        // EXTRA_LIFE raises the three lives to x4, UNLIMITED_HINT shows 999 free hints, the half
        // stays at 3 coins and XP_1_5 sets the multiplier to 1.5.
        assertEquals("x4", text(panel, R.id.panel_LBL_lives));
        assertEquals("free (999)", text(panel, R.id.panel_LBL_hint));
        assertEquals("3 coins", text(panel, R.id.panel_LBL_half));
        assertEquals(1.5, ReflectionHelpers.<Game>getField(panel, "game").getScoreMultiplier(), 0);
    }

    @Test
    public void perfectGameFinishAddsScoreAndCoinsSavesStatisticsAsksRatingAndPlaysAgain() {
        // A score of 95 is used; after the perfect game the user has 95 + 15 = 110 points and 35
        // coins.
        Activity_Panel panel = play(0, 95);
        playToFinish(panel);
        Activity_Finish finish = next(panel, Activity_Finish.class);
        assertEquals("15", text(finish, R.id.finish_LBL_correctAnswers));
        assertEquals("0", text(finish, R.id.finish_LBL_wrongAnswers));
        assertEquals("15", text(finish, R.id.finish_LBL_totalQuestions));
        assertEquals("15", text(finish, R.id.finish_LBL_coins));
        User user = saved("SP_USER", User.class);
        assertEquals(110, user.getTotalScore());
        assertEquals(35, user.getCoins());
        Statistics statistics = saved("SP_STATISTICS", Statistics.class);
        assertEquals(1, statistics.getTotalGames());
        assertEquals(15, statistics.getTotalAnsweredQuestions());

        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView stars = rate.getListView();
        // Tapping the first item of the rating list marks the user as having rated.
        stars.performItemClick(stars.getAdapter().getView(0, null, stars), 0, 0);
        assertTrue(Preferences.getInstance().isUserRate());

        // After five seconds the level label and the score progress show their final values.
        idle(5000);
        assertEquals("Level 2\nMini", text(finish, R.id.finish_LBL_level_s));
        assertEquals("10 / 120", text(finish, R.id.finish_LBL_score));

        // Play again goes back to the bonuses screen with a fresh game: no correct answers, three
        // lives and the same internal type.
        finish.findViewById(R.id.finish_BTN_playAgain).performClick();
        Intent again = shadowOf(finish).getNextStartedActivity();
        assertEquals(Activity_Powers.class.getName(), again.getComponent().getClassName());
        Game game = new Gson().fromJson(again.getBundleExtra("BUNDLE").getString("EXTRA_GAME"), Game.class);
        assertEquals(0, game.getCorrectCount());
        assertEquals(3, game.getTotalLives());
        assertEquals(Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME, game.getInternalType());
    }

    @Test
    public void finishCoinsForAFullOrLostGameScoreTimesMultiplierNoPromptOnceRatedAndBack() {
        // The user already rated, so no rating prompt may appear; the assertNull at the end checks
        // this.
        Preferences.getInstance().setUserRate(true);
        // correct, wrong, lives, multiplier -> coins, score
        int[][] cases = {{13, 2, 3, 10, 5, 13}, {12, 3, 3, 10, 0, 12}, {10, 1, 4, 15, 5, 15}};
        for (int[] c : cases) {
            // The multiplier is stored in tenths, so 15 becomes 1.5.
            Game game = new Game().setGameMode(Game.GAME_MODE.LIST).setGameDiffs(new int[]{5, 4, 3, 3}).setScoreMultiplier(c[3] / 10.0);
            GameStats stats = new GameStats(game).setCorrectAnswers(new int[]{c[0], 0, 0, 0})
                    .setWrongAnswers(new int[]{0, c[1], 0, 0}).setTotalLivesInGame(c[2]);
            // The user carries over between cases, so coins and score are read first and compared
            // as gains.
            long coins = App_Parent.getCurrentUser().getCoins();
            long score = App_Parent.getCurrentUser().getTotalScore();
            Activity_Finish finish = open(new Intent(RuntimeEnvironment.getApplication(), Activity_Finish.class)
                    .putExtra(Activity_Finish.EXTRA_GAME_STATS, new Gson().toJson(stats)), Activity_Finish.class);
            assertEquals(c[4] + "", text(finish, R.id.finish_LBL_coins));
            assertEquals(coins + c[4], App_Parent.getCurrentUser().getCoins());
            assertEquals(score + c[5], App_Parent.getCurrentUser().getTotalScore());
            // Back finishes the finish screen.
            finish.findViewById(R.id.finish_BTN_back).performClick();
            assertTrue(finish.isFinishing());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void musicPlaysOnTheBonusAndGameScreensEffectsByNameAndStopsOnLeaving() {
        Activity_Powers powers = powers(0, 0);
        // Music is already playing on the bonuses screen.
        assertTrue(MyBackgroundMusic.getInstance().isPlaying(0));
        powers.findViewById(R.id.powers_BTN_start).performClick();
        Activity_Panel panel = next(powers, Activity_Panel.class);
        idle(4000);
        assertTrue(MyBackgroundMusic.getInstance().isPlaying(0));

        answer(panel, true);
        // The private soundPool field is read so the shadow can tell which sound played for the
        // right answer.
        SoundPool sounds = ReflectionHelpers.getField(MySoundPool.getInstance(), "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.snd_win_0));

        // Two back presses are needed before the panel finishes.
        panel.onBackPressed();
        panel.onBackPressed();
        assertTrue(panel.isFinishing());
        // The music stops only once the panel is paused, stopped and destroyed.
        controller.pause().stop().destroy();
        assertFalse(MyBackgroundMusic.getInstance().isPlaying(0));
    }
}
