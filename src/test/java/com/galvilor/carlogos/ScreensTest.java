/*
 * Robolectric tests open the tutorial, profile and theme screens from the menu and check their
 * pages, rank and statistics labels, level and theme lists, and theme background. open() taps a
 * menu view, checks that the started intent targets the expected screen, and builds that screen
 * from it. idle() then moves the main looper's clock on three seconds so delayed work has run. The
 * theme test also keeps the menu's controller, stops it while the theme screen is up and restarts
 * it afterwards, so the menu's return path has to show the picked background. AppStart.setUpHost()
 * runs before each test.
 */
package com.galvilor.carlogos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bridatia.common.App_Parent;
import com.bridatia.common.activities.Activity_Options;
import com.bridatia.common.activities.Activity_Tutorial;
import com.bridatia.common.activities.Activity_User;
import com.bridatia.common.objects.Statistics;
import com.bridatia.common.objects.User;
import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static com.bridatia.common.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial, profile and themes screens, each opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        AppStart.setUpHost();
    }

    private static void idle() {
        // Moving the clock on three seconds also runs delayed posts, not only work that is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static <T extends Activity> T open(Activity menu, int viewId, Class<T> screen) {
        menu.findViewById(viewId).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras, as a real launch would.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Glide decodes on its own threads: waits until the view shows the theme's background. */
    private static void assertShowsBackground(int theme, ImageView view) throws Exception {
        // The expected colour is the centre pixel of the theme's background asset, whose file name
        // is held in User.THEMES at THEME_BACK.
        Bitmap asset = BitmapFactory.decodeStream(view.getContext().getAssets().open("backgrounds/" + User.THEMES[theme][User.THEME_BACK]));
        int expected = asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
        // The new bitmap starts fully transparent, so the first check fails and the view is drawn
        // at least once, unless the expected colour is itself fully transparent.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Tries up to 50 times, 100 ms apart, which is about five seconds. Each pass sleeps while
        // the decoding threads work, idles the looper to deliver their result, then redraws the
        // view.
        for (int i = 0; i < 50 && shown.getPixel(view.getWidth() / 2, view.getHeight() / 2) != expected; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            view.draw(new Canvas(shown));
        }
        // Compares once more after the loop, so the test fails if no redraw showed the colour in
        // time.
        assertEquals(expected, shown.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    @Test
    public void tutorialPagesWithTheArrowAndItsStartButtonClosesItForGood() {
        Activity_Menu menu = MenuTest.startMenu();
        // The intent the menu started at launch is the tutorial's.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Activity_Tutorial tutorial = Robolectric.buildActivity(Activity_Tutorial.class, intent).setup().get();
        idle();
        ViewPager2 pager = tutorial.findViewById(tutorial_SPC_viewPager);
        MaterialButton done = tutorial.findViewById(tutorial_BTN_done);
        assertEquals(7, pager.getAdapter().getItemCount());
        assertEquals("Welcome", text(tutorial.getWindow().getDecorView(), tutorial_item_LBL_title));

        // Pages 1 to 6: before each click the done button carries an arrow icon, and each click
        // moves the pager on one page.
        for (int page = 1; page < 7; page++) {
            assertNotNull(done.getIcon());
            done.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals("Enjoy!", text(tutorial.getWindow().getDecorView(), tutorial_item_LBL_title));
        // On the seventh and last page the button shows the start text and no icon.
        assertEquals(tutorial.getString(com.bridatia.common.R.string.tutorial_start), done.getText().toString());
        assertNull(done.getIcon());

        done.performClick();
        assertTrue(tutorial.isFinishing());
        // A second menu start launches no tutorial, so finishing the tutorial is remembered.
        assertNull(shadowOf(MenuTest.startMenu()).getNextStartedActivity());
    }

    @Test
    public void profileShowsLevelPointsLevelListAndTotals() {
        // 1000 points should put the user 100 points into Level 7, whose range is 220. The bar
        // shows 100 / 220 = 45.45 percent, kept as 45.
        App_Parent.getCurrentUser().setTotalScore(1000);
        Statistics statistics = App_Parent.getStatistics();
        statistics.addTotalGames();
        statistics.addTotalAnsweredQuestions(9);
        // Correct answers are recorded twice, 5 and 2, and the totals expect 7. The two star calls
        // together are expected to give 10.
        statistics.addCorrectAnswers(1, 5);
        statistics.addCorrectAnswers(3, 2);
        statistics.addWrongAnswers(2, 2);
        statistics.addHintsUsed(3);
        statistics.addHalfUsed(1);
        statistics.addStarsCollected(1, 3, 2);
        statistics.addStarsCollected(2, 1, 4);

        Activity_User user = open(MenuTest.startMenu(), menu_LAY_level, Activity_User.class);

        View screen = user.getWindow().getDecorView();
        assertEquals("Level 7\nMicro Bus", text(screen, user_LBL_level));
        assertEquals("100 / 220", text(screen, user_LBL_score));
        assertEquals(45, ((ProgressBar) user.findViewById(user_PRG_level)).getProgress());
        // All 18 levels are listed. Rows 0 to 5 hide their stroke, and row 6, the user's Level 7,
        // shows it. Row 7's label is expected to be cut short with dots.
        assertEquals(18, ((RecyclerView) user.findViewById(user_LST_levels)).getAdapter().getItemCount());
        assertEquals("Level 6\nMini Van", text(row(user, user_LST_levels, 5), level_LBL_level));
        assertEquals(View.INVISIBLE, row(user, user_LST_levels, 5).findViewById(level_LAY_stroke).getVisibility());
        assertEquals(View.VISIBLE, row(user, user_LST_levels, 6).findViewById(level_LAY_stroke).getVisibility());
        assertEquals("Level 8\nP...", text(row(user, user_LST_levels, 7), level_LBL_level));
        String[] totals = {text(screen, user_LBL_gamesPlayed), text(screen, user_LBL_totalQuestions),
                text(screen, user_LBL_correctAnswers), text(screen, user_LBL_wrongAnswers),
                text(screen, user_LBL_hints), text(screen, user_LBL_halfs), text(screen, user_LBL_totalStars)};
        assertEquals("1 9 7 2 3 1 10", String.join(" ", totals));
    }

    @Test
    public void profilePastTheLastRankShowsOpenRangeAndHidesZeroStars() {
        // 5000 points go past the last rank. The label shows Level 18 and the score shows 580 /
        // +++ for the open upper end. With no stars collected, the stars total is hidden.
        App_Parent.getCurrentUser().setTotalScore(5000);

        Activity_User user = open(MenuTest.startMenu(), menu_LAY_level, Activity_User.class);

        assertEquals("Level 18\nFormula", text(user.getWindow().getDecorView(), user_LBL_level));
        assertEquals("580 / +++", text(user.getWindow().getDecorView(), user_LBL_score));
        assertEquals(View.VISIBLE, row(user, user_LST_levels, 17).findViewById(level_LAY_stroke).getVisibility());
        assertEquals(View.GONE, user.findViewById(user_LAY_totalStars).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedThemeIsMarkedShownSavedAndShownByTheMenuOnReturn() throws Exception {
        // 220 points is enough for theme 1 but not for theme 2, which needs Level 3.
        App_Parent.getCurrentUser().setTotalScore(220);
        ActivityController<Activity_Menu> menu = Robolectric.buildActivity(Activity_Menu.class).setup();
        Activity_Options options = open(menu.get(), R.id.menu_LAY_design, Activity_Options.class);
        // Pausing and stopping the menu here lets restart().resume() below run its return path,
        // where the menu is expected to reload the background.
        menu.pause().stop();
        assertEquals(18, ((RecyclerView) options.findViewById(options_LST_themes)).getAdapter().getItemCount());

        // Tapping an unlocked theme selects it: the images index becomes 1, row 1 takes the marked
        // colour and row 0 goes back to white.
        row(options, options_LST_themes, 1).performClick();
        idle();

        assertEquals(1, App_Parent.getCurrentUser().getImagesIndex());
        assertEquals(0xFFFFFF00, ((ColorDrawable) row(options, options_LST_themes, 1).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) row(options, options_LST_themes, 0).getBackground()).getColor());
        assertShowsBackground(1, options.findViewById(options_IMG_background));

        options.finish();
        menu.restart().resume();
        assertShowsBackground(1, menu.get().findViewById(menu_IMG_background));

        // A new process reads the saved user again, so the pick must have been saved.
        AppStart.newProcess();
        assertEquals(1, App_Parent.getCurrentUser().getImagesIndex());
    }

    @Test
    public void themesAboveThePlayersLevelAreLockedAndIgnoreTaps() {
        App_Parent.getCurrentUser().setTotalScore(220);

        Activity_Options options = open(MenuTest.startMenu(), R.id.menu_LAY_design, Activity_Options.class);

        // Row 1 has no dark cover, while row 2 is covered and labelled with the level that unlocks
        // it.
        assertEquals(View.GONE, row(options, options_LST_themes, 1).findViewById(option_LAY_dark).getVisibility());
        View locked = row(options, options_LST_themes, 2);
        assertEquals(View.VISIBLE, locked.findViewById(option_LAY_dark).getVisibility());
        assertEquals("Level 3", text(locked, option_LBL_level));
        // A tap on the locked row changes neither the images index nor the row's white background.
        locked.performClick();
        assertEquals(0, App_Parent.getCurrentUser().getImagesIndex());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) locked.getBackground()).getColor());
    }
}
