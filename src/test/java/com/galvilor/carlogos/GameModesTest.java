/*
 * Robolectric tests that drive the game screen in several modes, from the menu row through the
 * bonuses screen into the panel, then tap answers, bonuses and letter buttons and read back
 * labels, lives, coins and the finish screen's counts. The static helpers are shared, and GameTest
 * imports ROWS, question and text from here. play starts the flow and pauses the choreographer, so
 * animations advance only when wait moves the main looper clock. question reads the panel's
 * private qs and current fields to learn the right answer, and answer and spell tap and then wait.
 * The last two tests check Chars.buildWordArray and question generation directly, with no screen.
 */
package com.galvilor.carlogos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridatia.common.App_Parent;
import com.bridatia.common.Chars;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.activities.Activity_Finish;
import com.bridatia.common.activities.Activity_Powers;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Question;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.bridatia.common.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game screen in the revealed-logo, name-to-logo, fill-the-name and logo-to-flag modes. */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

    /**
     * Robolectric reads this system property to mark windows visible; play sets it and tearDown
     * clears it.
     */
    private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";
    /**
     * Ids of the four answer cards in the picture modes, indexed like Question.getCorrectButton (0
     * to 3).
     */
    private static final int[] CARDS = {panel_CRD_answer1, panel_CRD_answer2, panel_CRD_answer3, panel_CRD_answer4};
    /**
     * Image views inside the four cards; assertPicturesShown checks that each has a drawable.
     */
    private static final int[] PICTURES = {panel_IMG_answer1, panel_IMG_answer2, panel_IMG_answer3, panel_IMG_answer4};
    /**
     * Answer row buttons of the list modes, in the same 0 to 3 order; answer falls back to these
     * when a mode has no cards.
     */
    static final int[] ROWS = {panel_BTN_answer0, panel_BTN_answer1, panel_BTN_answer2, panel_BTN_answer3};

    @Before
    public void setUp() {
        AppStart.setUpHost();
        // Every test here starts from a total score of 5000, set before play opens any menu row.
        App_Parent.getCurrentUser().setTotalScore(5000);
    }

    @After
    public void tearDown() {
        // Without this, the visible-windows setting from play would carry into later tests run in
        // the same JVM.
        System.clearProperty(VISIBLE_WINDOWS);
    }

    /** Runs the clock in half-second steps: an animation started in one step plays in the next. */
    static void wait(int ms) {
        // The clock moves in steps of at most 500 ms, so wait(1200) idles 500, 500 and then 200;
        // zero or a negative value idles nothing.
        for (; ms > 0; ms -= 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 500)));
        }
    }

    /**
     * Pops started intents until one names the given screen; the skipped ones are discarded. If
     * none matches, getNextStartedActivity returns null and the getComponent call throws.
     */
    static Intent started(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Opens the menu row's mode through the bonuses screen's Start button, up to the first question. */
    static Activity_Panel play(int row) {
        Activity_Menu menu = MenuTest.startMenu();
        // Clicking the row's mode layout queues the bonuses screen's intent, which started picks
        // up on the next line.
        MenuTest.row(menu, row).findViewById(R.id.menuLevel_LAY_mode).performClick();
        Activity powers = Robolectric.buildActivity(Activity_Powers.class, started(Activity_Powers.class)).setup().get();
        // Start queues the panel's intent; the panel is built further down, once the clock
        // settings are in place.
        powers.findViewById(powers_BTN_start).performClick();
        // The game's Lottie animations play in a visible window and step with the clock.
        System.setProperty(VISIBLE_WINDOWS, "true");
        // With the choreographer paused, frame callbacks run only as the looper clock is idled,
        // here one frame for every 100 ms of idled time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // The property is set before this setup so the panel's window is created as visible.
        Activity_Panel panel = Robolectric.buildActivity(Activity_Panel.class, started(Activity_Panel.class)).setup().get();
        // Four seconds of clock let the opening animations play through up to the first question.
        wait(4000);
        return panel;
    }

    static Question question(Activity_Panel panel) {
        // Reflection on the private fields qs and current: renaming either field in the panel
        // breaks every helper built on question.
        List<Question> qs = ReflectionHelpers.getField(panel, "qs");
        return qs.get(ReflectionHelpers.<Integer>getField(panel, "current"));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the answer picture, or list row, at index and lets its animation end. */
    static void answer(Activity_Panel panel, int index) {
        // findViewById returns null for a card id in a mode without cards, so the row button at
        // the same index is tapped instead.
        View card = panel.findViewById(CARDS[index]);
        (card != null ? card : panel.findViewById(ROWS[index])).performClick();
        // 4500 ms is nine 500 ms steps, enough for the answer animation to end and the next
        // question to show.
        wait(4500);
    }

    static void wrongAnswers(Activity_Panel panel, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // (correct + 1) % 4 is never the correct index; for example, correct 3 taps index 0.
            answer(panel, (question(panel).getCorrectButton() + 1) % 4);
        }
    }

    /** Out of lives: "No, Thanks" to the extra-life offer opens the finish screen. */
    static Activity_Finish finish() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        wait(500);
        Activity_Finish finish = Robolectric.buildActivity(Activity_Finish.class, started(Activity_Finish.class)).setup().get();
        wait(500);
        return finish;
    }

    /** One right answer, then wrong ones until the lives run out: the finish screen counts 1 and 3. */
    static void oneRightThenOutOfLives(Activity_Panel panel) throws Exception {
        // Lives start at three, so one right answer and three wrong ones end the game and bring up
        // the extra-life offer that finish declines.
        answer(panel, question(panel).getCorrectButton());
        assertEquals("2/15", text(panel, panel_LBL_progress));
        wrongAnswers(panel, 3);
        Activity_Finish finish = finish();
        assertEquals("1", text(finish, finish_LBL_correctAnswers));
        assertEquals("3", text(finish, finish_LBL_wrongAnswers));
    }

    static void assertPicturesShown(Activity_Panel panel, int... ids) {
        for (int id : ids) {
            assertNotNull(((ImageView) panel.findViewById(id)).getDrawable());
        }
    }

    /** The shown buttons of the letter slots ('+' gaps left out) or of the letter buttons. */
    static List<MaterialButton> shown(Activity_Panel panel, int rowsId) {
        // Walks every row of the layout left to right and keeps only visible buttons. Slot i
        // therefore lines up with letter i of word, and each child of a row is cast to
        // MaterialButton.
        List<MaterialButton> buttons = new ArrayList<>();
        ViewGroup rows = panel.findViewById(rowsId);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                    buttons.add((MaterialButton) row.getChildAt(i));
                }
            }
        }
        return buttons;
    }

    static String word(Activity_Panel panel) throws Exception {
        // Removes the '+' padding and any spaces from the word array, so "Aston Martin" becomes
        // "ASTON+++MARTIN++" and then "ASTONMARTIN".
        return new String(Chars.buildWordArray(question(panel).getQuestion())).replaceAll("[+ ]", "");
    }

    /** Gives back the letters placed, places the word's letters and lets the next word come. */
    static void spell(Activity_Panel panel) throws Exception {
        String word = word(panel);
        List<MaterialButton> slots = shown(panel, panel_LAY_charsWords);
        for (int i = 0; i < slots.size(); i++) {
            // Tapping a slot first gives back any letter already placed in it; a slot that then
            // shows '_' is empty and gets the word's letter at the same index.
            slots.get(i).performClick();
            if (slots.get(i).getText().charAt(0) == '_') {
                tapLetter(panel, word.substring(i, i + 1), false);
            }
        }
        // One second lets the next word come after a complete right word.
        wait(1000);
    }

    /** Taps the first letter button whose letter is, or with other is not, one of letters. */
    static void tapLetter(Activity_Panel panel, String letters, boolean other) {
        for (MaterialButton letter : shown(panel, panel_LAY_charsButtons)) {
            // With other false, this taps the first button whose letter is in letters; with other
            // true, the first whose letter is not. For letters "AS" and buttons "A", "X", other
            // true taps "X". If no button fits, nothing is tapped.
            if (letters.indexOf(letter.getText().charAt(0)) < 0 == other) {
                letter.performClick();
                return;
            }
        }
    }

    static List<Question> questions(Game.GAME_MODE mode, String type) {
        // An empty difficulty array is passed, and null as the third argument of
        // generateQuestions.
        Game game = new Game().setGameMode(mode).setGameDiffs(new int[0]).setInternalType(type);
        return App_Parent.dataManagerParent.generateQuestions(RuntimeEnvironment.getApplication(), game, null);
    }

    @Test
    public void revealedLogoScoresStarsAndTheFinishCountsThem() throws Exception {
        // Menu row 1 is the revealed-logo mode.
        Activity_Panel panel = play(1);
        assertPicturesShown(panel, panel_IMG_D);
        // The block layout holds 8 child views when the first question shows.
        assertEquals(8, ((ViewGroup) panel.findViewById(panel_LAY_blocks)).getChildCount());

        answer(panel, question(panel).getCorrectButton());
        // An answer given right after the question shows is worth 5 stars.
        assertEquals("5 Stars", text(panel, panel_LBL_successText));
        assertEquals("2/15", text(panel, panel_LBL_progress));
        wrongAnswers(panel, 1);
        // A wrong answer earns " No Stars", with the leading space, and takes one of the three
        // lives.
        assertEquals(" No Stars", text(panel, panel_LBL_successText));
        assertEquals("x2", text(panel, panel_LBL_lives));
        wrongAnswers(panel, 2);

        Activity_Finish finish = finish();
        // The only right answer gave 5 stars, so the finish total is 5.
        assertEquals("5", text(finish, finish_LBL_totalStars));
        assertEquals("1", text(finish, finish_LBL_correctAnswers));
        assertEquals("3", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void revealedLogoStarsFallWithTheCoversTaken() throws Exception {
        Activity_Panel panel = play(1);
        // Border covers go from 3.6 s to 5 s, inner ones from 7.5 s each 0.5 s: 18 of the 36 are gone.
        wait(12250);
        answer(panel, question(panel).getCorrectButton());
        // With half of the covers gone, a right answer earns 3 stars instead of 5.
        assertEquals("3 Stars", text(panel, panel_LBL_successText));
    }

    @Test
    public void nameToLogoShowsTheNameAndFourSquareLogosAndTheHalfBonusHidesTwoWrongOnes() throws Exception {
        // Menu row 2 is the name-to-logo mode: the brand name is the question and the four cards
        // show logos.
        Activity_Panel panel = play(2);
        Question question = question(panel);
        assertEquals(question.getQuestion(), text(panel, panel_LBL_question));
        assertPicturesShown(panel, PICTURES);
        View card = panel.findViewById(panel_CRD_answer1);
        // The card is laid out square: its width equals its height.
        assertEquals(card.getWidth(), card.getHeight());

        // The half bonus hides two cards, never the one at getCorrectButton.
        panel.findViewById(panel_IMG_half).performClick();
        int hidden = 0;
        for (int id : CARDS) {
            hidden += panel.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, panel.findViewById(CARDS[question.getCorrectButton()]).getVisibility());
        // The half bonus takes 3 coins here, so the label drops to x17.
        assertEquals("x17", text(panel, panel_LBL_coins_s));

        oneRightThenOutOfLives(panel);
    }

    @Test
    public void nameToLogoAlsoStartsWhenImagesAreFetched() {
        // The name is the question: it has no pictures of its own to fetch.
        CommonConstants.LOCAL_IMAGES = false;
        Activity_Panel panel = play(2);
        // The game layout is visible, so the panel reached its first question without fetching any
        // pictures.
        assertEquals(View.VISIBLE, panel.findViewById(panel_LAY_game).getVisibility());
        assertEquals(question(panel).getQuestion(), text(panel, panel_LBL_question));
    }

    @Test
    public void logoToFlagShowsTheLogoAndFourFlags() throws Exception {
        // Menu row 5 is the logo-to-flag mode: one logo and four flag pictures.
        Activity_Panel panel = play(5);
        assertPicturesShown(panel, panel_IMG_A);
        assertPicturesShown(panel, PICTURES);
        // The expected label keeps its trailing space.
        assertEquals("Type Location ", text(panel, panel_LBL_answerType));

        oneRightThenOutOfLives(panel);
    }

    @Test
    public void fillTheNameMovesOnWithTheRightWordAndEachFullWrongWordCostsALife() throws Exception {
        // Menu row 3 is the fill-the-name mode.
        Activity_Panel panel = play(3);
        assertPicturesShown(panel, panel_IMG_A);
        String word = word(panel);
        // There is one visible slot for each letter of the word.
        assertEquals(word.length(), shown(panel, panel_LAY_charsWords).size());
        // Sixteen letter buttons are shown for the word.
        assertEquals(16, shown(panel, panel_LAY_charsButtons).size());
        spell(panel);
        assertEquals("2/15", text(panel, panel_LBL_progress));

        word = word(panel);
        List<MaterialButton> slots = shown(panel, panel_LAY_charsWords);
        // Puts a letter other than the word's first letter into the first slot, so the word is
        // sure to be wrong once full.
        tapLetter(panel, word.substring(0, 1), true);
        for (int i = 1; i < slots.size(); i++) {
            // Each tap fills the next empty slot with the first shown button; the last tap
            // completes a wrong word and costs a life.
            shown(panel, panel_LAY_charsButtons).get(0).performClick();
        }
        assertEquals("x2", text(panel, panel_LBL_lives));
        MaterialButton last = slots.get(slots.size() - 1);
        for (String lives : new String[]{"x1", "x0"}) {
            // Giving back the last letter empties its slot; refilling it makes the word full and
            // wrong again, so each round costs one more life, from x2 to x1 and then x0.
            last.performClick();
            assertEquals("_", last.getText().toString());
            shown(panel, panel_LAY_charsButtons).get(0).performClick();
            assertEquals(lives, text(panel, panel_LBL_lives));
        }
        Activity_Finish finish = finish();
        assertEquals("1", text(finish, finish_LBL_correctAnswers));
        // In this mode the finish screen titles the wrong count "Wrong characters".
        assertEquals("Wrong characters", text(finish, finish_LBL_wrongAnswersTitle));
        assertEquals("3", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void letterBonusFixesTheNextRightLetterAndChargesOnlyWhenItPlacesOne() throws Exception {
        Activity_Panel panel = play(3);
        String word = word(panel);
        List<MaterialButton> slots = shown(panel, panel_LAY_charsWords);
        // Slot 0 gets a letter that is neither the first nor the second letter of the word, so it
        // is wrong and differs from the letter the bonus will place.
        tapLetter(panel, word.substring(0, 2), true);

        panel.findViewById(panel_IMG_char).performClick();
        // The bonus fills the next empty slot, slot 1, with the word's second letter.
        MaterialButton fixed = slots.get(1);
        // Tapping a fixed slot does not give its letter back, as the text check below shows.
        fixed.performClick();
        assertEquals(word.substring(1, 2), fixed.getText().toString());
        assertEquals(panel.getColor(com.bridatia.common.R.color.fixed_top_chars_color), fixed.getBackgroundTintList().getDefaultColor());
        // The letter bonus takes 2 coins here, leaving x18.
        assertEquals("x18", text(panel, panel_LBL_coins_s));

        spell(panel);
        // Words shorter than four letters are spelled and skipped until a longer one comes.
        while (word(panel).length() < 4) {
            spell(panel);
        }

        // All buttons of the letter fewest show go to other slots, its own slot k is left empty:
        // the bonus finds no button for it, places nothing and charges nothing.
        word = word(panel);
        slots = shown(panel, panel_LAY_charsWords);
        List<MaterialButton> letters = shown(panel, panel_LAY_charsButtons);
        int k = 0;
        // fewest starts at 99, above any button count, and ties keep the earliest index. For
        // "AUDI" with counts A 2, U 1, D 1, I 1, k becomes 1.
        for (int i = 0, fewest = 99; i < word.length(); i++) {
            int count = 0;
            for (MaterialButton letter : letters) {
                count += letter.getText().charAt(0) == word.charAt(i) ? 1 : 0;
            }
            if (count < fewest) {
                fewest = count;
                k = i;
            }
        }
        String needed = word.substring(k, k + 1);
        // Each slot but k gets a needed letter while one is left; slot k, and any slot after the
        // needed letters run out, gets another letter.
        for (int i = 0; i < slots.size(); i++) {
            boolean left = false;
            for (MaterialButton letter : shown(panel, panel_LAY_charsButtons)) {
                left |= needed.equals(letter.getText().toString());
            }
            tapLetter(panel, needed, i == k || !left);
        }
        // Gives back the letter in slot k, so it is the empty slot the bonus will try to fill.
        slots.get(k).performClick();
        panel.findViewById(panel_IMG_char).performClick();
        // Lets the toast show before it is read.
        wait(100);
        assertEquals("_", slots.get(k).getText().toString());
        assertEquals("The next letter has already been accidentally pressed", ShadowToast.getTextOfLatestToast());
        // The coins are still the 18 left after the first bonus, so the failed bonus charged
        // nothing.
        assertEquals(18, App_Parent.getCurrentUser().getCoins());
    }

    @Test
    public void wordArrayBreaksRowsBetweenWordsPadsWithPlusAndRejectsWhatDoesNotFit() {
        // The expected strings show two rows of 8 with a '+' between words on a row. A word that
        // does not fit its row starts the next one, and input that still does not fit gives null.
        assertEquals("ASTON+++MARTIN++", new String(Chars.buildWordArray("Aston Martin")));
        assertEquals("LYNK+&++CO++++++", new String(Chars.buildWordArray("Lynk & Co")));
        assertNull(Chars.buildWordArray("Mercedes-Benz"));
        assertNull(Chars.buildWordArray("London EV Company"));
    }

    @Test
    public void theRightPictureStaysAtCorrectButtonAfterTheShuffleAndEveryPictureIsThere() throws Exception {
        // Maps each item by name; a duplicate name would keep only the last item.
        Map<String, Item> items = new HashMap<>();
        for (Item item : DataManager.LIST) {
            items.put(item.getName(), item);
        }
        List<Question> logos = questions(Game.GAME_MODE.LABEL_N_PICS, Constants.INTERNAL_TYPE.LABEL_TO_LOGO);
        for (Question q : logos) {
            // The right logo stays at getCorrectButton after the shuffle, while the name of the
            // right answer stays first in getButtons.
            assertTrue(q.getAnswerImages().get(q.getCorrectButton()).endsWith("/" + items.get(q.getQuestion()).getImage()));
            assertEquals(q.getQuestion(), q.getButtons().get(0));
            for (String name : q.getButtons()) {
                assertTrue(q.getAnswerImages().toString().contains("/" + items.get(name).getImage()));
            }
        }
        List<Question> flags = questions(Game.GAME_MODE.PICS, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY_PIC);
        for (Question q : flags) {
            // The flag path is the country lower-cased with spaces as underscores, so "South
            // Korea" would give "flags/south_korea.png".
            String flag = items.get(q.getQuestion()).getCountry().toLowerCase(Locale.US).replace(' ', '_');
            assertEquals("flags/" + flag + ".png", q.getAnswerImages().get(q.getCorrectButton()));
        }
        logos.addAll(flags);
        for (Question q : logos) {
            for (String picture : q.getAnswerImages()) {
                // open throws IOException for a missing asset, which fails the test; the stream is
                // closed straight away.
                RuntimeEnvironment.getApplication().getAssets().open(picture).close();
            }
        }
    }
}
