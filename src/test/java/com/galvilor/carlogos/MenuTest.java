/*
 * Robolectric tests open the main menu and check its seven mode rows, their lock state and layout,
 * the coin and level labels, and what tapping a row starts. startMenu() and row() are shared with
 * the other test classes. startMenu() builds the activity through its full start-up and idles the
 * main looper, so posted work such as the tutorial launch and the dialog is done before the
 * asserts. Each test begins with AppStart.setUpHost().
 */
package com.galvilor.carlogos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.common.MenuLevel;
import com.bridatia.common.activities.Activity_Powers;
import com.bridatia.common.activities.Activity_Tutorial;
import com.bridatia.common.adapters.Adapter_MenuLevel;
import com.bridatia.common.objects.Game;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting the app shows the menu, and a menu row starts its mode. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        AppStart.setUpHost();
    }

    static Activity_Menu startMenu() {
        Activity_Menu menu = Robolectric.buildActivity(Activity_Menu.class).setup().get();
        // Idling runs the tasks the menu posts during start-up, so the rows are bound and any
        // dialog is shown before callers look.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    static View row(Activity_Menu menu, int position) {
        RecyclerView list = menu.findViewById(com.bridatia.common.R.id.menu_LST_levels);
        // Reads the row's view from the holder laid out at that adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list never scrolls, so each row shows whole in the list's area, its title clear of the lock label. */
    static void assertRowsWholeWithClearTitles(Activity_Menu menu) {
        View area = (View) menu.findViewById(com.bridatia.common.R.id.menu_LST_levels).getParent();
        // Checks all seven rows. Each row's bottom on screen must not pass the bottom of the
        // list's parent. A shown lock label must start no further left than the title's right
        // edge, so the two never overlap.
        for (int position = 0; position < 7; position++) {
            View row = row(menu, position);
            assertTrue("row " + position, bottom(row) <= bottom(area));
            View title = row.findViewById(R.id.menuLevel_LBL_title);
            View lock = row.findViewById(R.id.menuLevel_LBL_lockedLevel);
            assertTrue("row " + position, !lock.isShown() || left(lock) >= left(title) + title.getWidth());
        }
    }

    private static int left(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    private static int bottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The screen y of the top plus the height gives the bottom edge; left() uses the x
        // coordinate the same way.
        return location[1] + view.getHeight();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fixes a 360 by 640 dp screen at xhdpi and uses native graphics, so the layout checks measure
     * real view sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsModesLockedByRankWithCoinsLevelTutorialAndNews() {
        Activity_Menu menu = startMenu();

        RecyclerView list = menu.findViewById(com.bridatia.common.R.id.menu_LST_levels);
        // A new user sees row 0 open and row 6 locked with the level it needs. The user also
        // starts with 20 coins at Level 1.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Whose logo is it?", text(row(menu, 0), R.id.menuLevel_LBL_title));
        assertEquals(View.GONE, row(menu, 0).findViewById(R.id.menuLevel_LAY_locked).getVisibility());
        assertEquals(View.VISIBLE, row(menu, 6).findViewById(R.id.menuLevel_LAY_locked).getVisibility());
        assertEquals("Level 12", text(row(menu, 6), R.id.menuLevel_LBL_lockedLevel));
        assertEquals("20\nCoins", text(menu.getWindow().getDecorView(), com.bridatia.common.R.id.menu_LBL_coins_s));
        assertEquals("Level 1\nMicro", text(menu.getWindow().getDecorView(), com.bridatia.common.R.id.menu_LBL_level_s));
        assertRowsWholeWithClearTitles(menu);

        // Start-up also launches the tutorial and shows a dialog.
        assertEquals(Activity_Tutorial.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowBoundAfterABareRowShowsEachOfItsParts() {
        Activity_Menu menu = startMenu();
        // The first level is bare, with defaults, and the second sets every part.
        ArrayList<MenuLevel> levels = new ArrayList<>(Arrays.asList(new MenuLevel(), new MenuLevel().setTitle("T")
                .setSubTitle("S").setDesc("D").setDrawableMain("img_level_car_1").setDrawableInfo("img_level_info_1").setExtraXpPercent(10)));
        Adapter_MenuLevel adapter = new Adapter_MenuLevel(menu, R.layout.list_menu_level, 1, levels);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(menu.findViewById(com.bridatia.common.R.id.menu_LST_levels), 0);
        // Both positions are bound into the same holder in turn, so any part hidden for the bare
        // row must be shown again when the full row is bound.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        for (int id : new int[]{R.id.menuLevel_IMG_mode, R.id.menuLevel_IMG_modeInfo, R.id.menuLevel_LBL_title,
                R.id.menuLevel_LBL_subTitle, R.id.menuLevel_LBL_desc, R.id.menuLevel_LAY_xp}) {
            assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
        }
    }

    @Test
    public void lockedModeToastsAndOpenModeOpensBonusesWithTheGame() {
        Activity_Menu menu = startMenu();
        shadowOf(menu).getNextStartedActivity();

        // Row 1 is locked for a new user, so tapping it gives a toast and starts nothing.
        row(menu, 1).findViewById(R.id.menuLevel_LAY_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The stage will open when you rise in rank", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        row(menu, 0).findViewById(R.id.menuLevel_LAY_mode).performClick();
        // An open row starts Activity_Powers. The game travels as Gson JSON under EXTRA_GAME
        // inside the BUNDLE extra.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Activity_Powers.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        Game game = new Gson().fromJson(bundle.getString("EXTRA_GAME"), Game.class);
        assertEquals(Game.GAME_MODE.LIST, game.getGameMode());
        assertArrayEquals(new int[]{5, 4, 3, 3}, game.getGameDiffs());
        assertEquals(Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME, game.getInternalType());
    }
}
