package com.galvilor.carlogos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.bridatia.common.App_Parent;
import com.bridatia.common.Chars;
import com.bridatia.common.activities.Activity_Finish;
import com.bridatia.common.activities.Activity_PanelParent;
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

import java.lang.reflect.Field;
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

/** J5 the game screen in the revealed-logo, name-to-logo, fill-the-name and logo-to-flag modes. */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

    private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";
    private static final int[] CARDS = {panel_CRD_answer1, panel_CRD_answer2, panel_CRD_answer3, panel_CRD_answer4};
    private static final int[] PICTURES = {panel_IMG_answer1, panel_IMG_answer2, panel_IMG_answer3, panel_IMG_answer4};
    private static final int[] ROWS = {panel_BTN_answer0, panel_BTN_answer1, panel_BTN_answer2, panel_BTN_answer3};

    @Before
    public void setUp() {
        AppStart.setUpHost();
        App_Parent.getUser_2().setTotalScore(5000);
    }

    @After
    public void tearDown() {
        System.clearProperty(VISIBLE_WINDOWS);
    }

    /** Runs the clock in half-second steps: an animation started in one step plays in the next. */
    static volatile long stepStart = 0;
    static Thread main;
    static {
        Thread w = new Thread(() -> {
            while (true) {
                try { Thread.sleep(2000); } catch (InterruptedException e) { return; }
                if (stepStart > 0 && System.currentTimeMillis() - stepStart > 15000 && main != null) {
                    for (int k = 0; k < 3; k++) {
                        System.out.println("=== STACK " + k);
                        for (StackTraceElement e : main.getStackTrace()) if (!e.toString().contains("LambdaForm") && !e.toString().contains("java.lang.invoke")) System.out.println("  " + e);
                        try { Thread.sleep(300); } catch (InterruptedException e) { return; }
                    }
                    System.out.flush();
                    Runtime.getRuntime().halt(3);
                }
            }
        });
        w.setDaemon(true);
        w.start();
    }
    static void wait(int ms) {
        main = Thread.currentThread();
        for (; ms > 0; ms -= 500) {
            stepStart = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            try {
                Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                Field rf = g.getClass().getDeclaredField("mRoots"); rf.setAccessible(true);
                for (Object r : (List<?>) rf.get(g)) {
                    Field av = r.getClass().getDeclaredField("mAppVisible"); av.setAccessible(true);
                    Field vf = r.getClass().getDeclaredField("mView"); vf.setAccessible(true);
                    Object v = vf.get(r);
                    sb.append(" [" + (v == null ? null : ((View) v).getContext().getClass().getSimpleName()) + " vis=" + av.get(r) + "]");
                }
            } catch (Exception e) { sb.append(e); }
            System.out.println("step clock=" + android.os.SystemClock.uptimeMillis() + sb);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 500)));
            stepStart = 0;
        }
    }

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
        MenuTest.row(menu, row).findViewById(R.id.menuLevel_LAY_mode).performClick();
        Activity powers = Robolectric.buildActivity(Activity_Powers.class, started(Activity_Powers.class)).setup().get();
        powers.findViewById(powers_BTN_start).performClick();
        // The game's Lottie animations play only in a visible window; they load at once and step
        // with the clock. (A dialog over such a window makes the host loop, so only this one is.)
        System.setProperty(VISIBLE_WINDOWS, "true");
        LottieTask.EXECUTOR = Runnable::run;
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Activity_Panel panel = Robolectric.buildActivity(Activity_Panel.class, started(Activity_Panel.class)).setup().get();
        System.clearProperty(VISIBLE_WINDOWS);
        wait(4000);
        return panel;
    }

    static Question question(Activity_Panel panel) throws Exception {
        Field questions = Activity_PanelParent.class.getDeclaredField("qs");
        Field current = Activity_PanelParent.class.getDeclaredField("current");
        questions.setAccessible(true);
        current.setAccessible(true);
        return ((List<Question>) questions.get(panel)).get(current.getInt(panel));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the answer picture, or list row, at index and lets its animation end. */
    static void answer(Activity_Panel panel, int index) {
        View card = panel.findViewById(CARDS[index]);
        (card != null ? card : panel.findViewById(ROWS[index])).performClick();
        wait(4500);
    }

    static void wrongAnswer(Activity_Panel panel) throws Exception {
        answer(panel, (question(panel).getCorrectButton() + 1) % 4);
    }

    /** Right answers up to the last question, which opens the finish screen. */
    static Activity_Finish finish(Activity_Panel panel) throws Exception {
        while (!panel.isFinishing()) {
            System.out.println("Q " + text(panel, panel_LBL_progress) + " lives " + text(panel, panel_LBL_lives));
            if (panel.findViewById(panel_LAY_charsWords).isShown()) {
                spell(panel);
                wait(1000);
            } else {
                answer(panel, question(panel).getCorrectButton());
            }
        }
        return Robolectric.buildActivity(Activity_Finish.class, started(Activity_Finish.class)).setup().get();
    }

    static void assertPicturesShown(Activity_Panel panel, int... ids) {
        for (int id : ids) {
            assertNotNull(((ImageView) panel.findViewById(id)).getDrawable());
        }
    }

    /** The shown buttons of the letter slots ('+' gaps left out) or of the letter buttons. */
    static List<MaterialButton> shown(Activity_Panel panel, int rowsId) {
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
        return new String(Chars.buildWordArray(question(panel).getQuestion())).replaceAll("[+ ]", "");
    }

    /** Gives back the letters placed and taps the word's letters. */
    static void spell(Activity_Panel panel) throws Exception {
        for (MaterialButton slot : shown(panel, panel_LAY_charsWords)) {
            slot.performClick();
        }
        for (char letter : word(panel).toCharArray()) {
            tapLetter(panel, "" + letter, false);
        }
    }

    /** Taps the first letter button whose letter is, or with other is not, one of letters. */
    static void tapLetter(Activity_Panel panel, String letters, boolean other) {
        for (MaterialButton letter : shown(panel, panel_LAY_charsButtons)) {
            if (letters.indexOf(letter.getText().charAt(0)) < 0 == other) {
                letter.performClick();
                return;
            }
        }
    }

    @Test
    public void revealedLogoScoresStarsAndTheFinishCountsThem() throws Exception {
        Activity_Panel panel = play(1);
        assertPicturesShown(panel, panel_IMG_D);
        assertEquals(8, ((ViewGroup) panel.findViewById(panel_LAY_blocks)).getChildCount());

        answer(panel, question(panel).getCorrectButton());
        assertEquals("5 Stars", text(panel, panel_LBL_successText));
        assertEquals("2/15", text(panel, panel_LBL_progress));
        wrongAnswer(panel);
        assertEquals(" No Stars", text(panel, panel_LBL_successText));
        assertEquals("x2", text(panel, panel_LBL_lives));

        Activity_Finish finish = finish(panel);
        assertEquals("70", text(finish, finish_LBL_totalStars));
        assertEquals("14", text(finish, finish_LBL_correctAnswers));
        assertEquals("1", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void revealedLogoStarsFallWithTheCoversTaken() throws Exception {
        Activity_Panel panel = play(1);
        // Border covers go from 3.6 s to 5 s, inner ones from 7.5 s each 0.5 s: 18 of the 36 are gone.
        wait(12250);
        answer(panel, question(panel).getCorrectButton());
        assertEquals("3 Stars", text(panel, panel_LBL_successText));
    }

    @Test
    public void nameToLogoShowsTheNameAndFourSquareLogosAndTheHalfBonusHidesTwoWrongOnes() throws Exception {
        Activity_Panel panel = play(2);
        Question question = question(panel);
        assertEquals(question.getQuestion(), text(panel, panel_LBL_question));
        assertPicturesShown(panel, PICTURES);
        View card = panel.findViewById(panel_CRD_answer1);
        assertEquals(card.getWidth(), card.getHeight());

        panel.findViewById(panel_IMG_half).performClick();
        int hidden = 0;
        for (int id : CARDS) {
            hidden += panel.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, panel.findViewById(CARDS[question.getCorrectButton()]).getVisibility());
        assertEquals("x17", text(panel, panel_LBL_coins_s));

        answer(panel, question.getCorrectButton());
        assertEquals("2/15", text(panel, panel_LBL_progress));
        wrongAnswer(panel);
        assertEquals("x2", text(panel, panel_LBL_lives));
        Activity_Finish finish = finish(panel);
        assertEquals("14", text(finish, finish_LBL_correctAnswers));
        assertEquals("1", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void logoToFlagShowsTheLogoAndFourFlags() throws Exception {
        Activity_Panel panel = play(5);
        assertPicturesShown(panel, panel_IMG_A);
        assertPicturesShown(panel, PICTURES);
        assertEquals("Type Location ", text(panel, panel_LBL_answerType));

        answer(panel, question(panel).getCorrectButton());
        assertEquals("2/15", text(panel, panel_LBL_progress));
        wrongAnswer(panel);
        assertEquals("x2", text(panel, panel_LBL_lives));
        Activity_Finish finish = finish(panel);
        assertEquals("14", text(finish, finish_LBL_correctAnswers));
        assertEquals("1", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void fillTheNameMovesOnWithTheRightWordAndEachFullWrongWordCostsALife() throws Exception {
        Activity_Panel panel = play(3);
        assertPicturesShown(panel, panel_IMG_A);
        String word = word(panel);
        assertEquals(word.length(), shown(panel, panel_LAY_charsWords).size());
        assertEquals(16, shown(panel, panel_LAY_charsButtons).size());
        spell(panel);
        wait(1000);
        assertEquals("2/15", text(panel, panel_LBL_progress));

        List<MaterialButton> slots = shown(panel, panel_LAY_charsWords);
        tapLetter(panel, word(panel).substring(0, 1), true);
        for (int i = 1; i < slots.size(); i++) {
            shown(panel, panel_LAY_charsButtons).get(0).performClick();
        }
        assertEquals("x2", text(panel, panel_LBL_lives));
        MaterialButton last = slots.get(slots.size() - 1);
        last.performClick();
        assertEquals("_", last.getText().toString());
        shown(panel, panel_LAY_charsButtons).get(0).performClick();
        assertEquals("x1", text(panel, panel_LBL_lives));

        Activity_Finish finish = finish(panel);
        assertEquals("15", text(finish, finish_LBL_correctAnswers));
        assertEquals("Wrong characters", text(finish, finish_LBL_wrongAnswersTitle));
        assertEquals("2", text(finish, finish_LBL_wrongAnswers));
    }

    @Test
    public void letterBonusFixesTheNextRightLetterAndChargesOnlyWhenItPlacesOne() throws Exception {
        Activity_Panel panel = play(3);
        String word = word(panel);
        List<MaterialButton> slots = shown(panel, panel_LAY_charsWords);
        tapLetter(panel, word.substring(0, 2), true);

        panel.findViewById(panel_IMG_char).performClick();
        MaterialButton fixed = slots.get(1);
        fixed.performClick();
        assertEquals(word.substring(1, 2), fixed.getText().toString());
        assertEquals(panel.getColor(com.bridatia.common.R.color.fixed_top_chars_color), fixed.getBackgroundTintList().getDefaultColor());
        assertEquals("x18", text(panel, panel_LBL_coins_s));

        for (int i = 2; i < slots.size(); i++) {
            shown(panel, panel_LAY_charsButtons).get(0).performClick();
        }
        panel.findViewById(panel_IMG_char).performClick();
        assertEquals(18, App_Parent.getUser_2().getCoins());
    }

    @Test
    public void wordArrayBreaksRowsBetweenWordsPadsWithPlusAndRejectsWhatDoesNotFit() {
        assertEquals("ASTON+++MARTIN++", new String(Chars.buildWordArray("Aston Martin")));
        assertEquals("LYNK+&++CO++++++", new String(Chars.buildWordArray("Lynk & Co")));
        assertNull(Chars.buildWordArray("Mercedes-Benz"));
        assertNull(Chars.buildWordArray("London EV Company"));
    }

    static List<Question> questions(Game.GAME_MODE mode, String type) {
        Game game = new Game().setGameMode(mode).setGameDiffs(new int[0]).setInternalType(type);
        return App_Parent.dataManagerParent.generateQuestions(RuntimeEnvironment.getApplication(), game, null);
    }

    @Test
    public void theRightPictureStaysAtCorrectButtonAfterTheShuffle() {
        Map<String, Item> items = new HashMap<>();
        for (Item item : DataManager.LIST) {
            items.put(item.getName(), item);
        }
        for (Question q : questions(Game.GAME_MODE.LABEL_N_PICS, Constants.INTERNAL_TYPE.LABEL_TO_LOGO)) {
            assertTrue(q.getAnswerImages().get(q.getCorrectButton()).endsWith("/" + items.get(q.getQuestion()).getImage()));
        }
        for (Question q : questions(Game.GAME_MODE.PICS, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY_PIC)) {
            String flag = items.get(q.getQuestion()).getCountry().toLowerCase(Locale.US).replace(' ', '_');
            assertEquals("flags/" + flag + ".png", q.getAnswerImages().get(q.getCorrectButton()));
        }
    }
}
