/*
 * Builds the level-selection menu on top of the shared menu screen: onCreate sets the layout id,
 * lets the parent run, then looks up and fills the three decorative images. Each onStart rebuilds
 * the seven-stage list, so locks match the user's current rank after returning from a game.
 * Tapping an open stage picks a game mode, an int array, a count and a question type by list
 * position and hands them to startGame; tapping a locked stage only shows a toast.
 */
package com.galvilor.carlogos;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.MenuLevel;
import com.bridatia.common.activities.Activity_MenuParent;
import com.bridatia.common.adapters.Adapter_MenuLevel;
import com.bridatia.common.objects.Game;
import com.bridatia.common.utiks.MySignalV2;

import java.util.ArrayList;

public class Activity_Menu extends Activity_MenuParent {


    /**
     * Decorative menu images, assigned in findInternalViews and filled in initInternalViews, so
     * they stay null until onCreate has run both.
     */
    private AppCompatImageView
            menu_IMG_design,
            menu_IMG_options,
            menu_IMG_quizApps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout id is already in place when the parent's
        // creation logic runs.
        contentRes = R.layout.fragment_levels;

        super.onCreate(savedInstanceState);

        // Order matters: the views are looked up first, because initInternalViews loads images
        // into these fields and would otherwise get null targets.
        findInternalViews();
        initInternalViews();
        initViews();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the screen, not only once, so a rank gained in a game unlocks
        // stages without recreating the activity.
        updateLevelList();
    }

    /**
     * Creates a new adapter and layout manager on each call. List order sets the positions used by
     * the click switches below, so adding or reordering a stage means changing both switch blocks
     * too.
     */
    private void updateLevelList() {
        ArrayList<MenuLevel> levels = new ArrayList<>();
        levels.add(
                new MenuLevel()
                .setTitle("Whose logo is it?")
                .setDrawableMain("img_level_car_1")
                .setDrawableInfo("img_level_info_1")
                .setFromLevel(1));
        levels.add(
                new MenuLevel()
                .setTitle("Whose logo is it?")
                .setDrawableMain("img_level_car_2")
                .setDrawableInfo("img_level_info_2")
                .setFromLevel(2));
        levels.add(
                new MenuLevel()
                .setTitle("Discover the logo little by little")
                .setDrawableMain("img_level_car_3")
                .setDrawableInfo("img_level_info_3")
                .setFromLevel(3));
        levels.add(
                new MenuLevel()
                .setTitle("Fill the company name")
                .setDrawableMain("img_level_car_4")
                .setDrawableInfo("img_level_info_4")
                .setFromLevel(5));
        levels.add(
                new MenuLevel()
                .setTitle("Select the logo of the displayed company name")
                .setDrawableMain("img_level_car_5")
                .setDrawableInfo("img_level_info_5")
                .setFromLevel(7));
        levels.add(
                new MenuLevel()
                .setTitle("What country is the company from?")
                .setDrawableMain("img_level_car_6")
                .setDrawableInfo("img_level_info_6")
                .setFromLevel(9));
        levels.add(
                new MenuLevel()
                .setTitle("In what year was it established?")
                .setDrawableMain("img_level_car_9")
                .setDrawableInfo("img_level_info_7")
                .setFromLevel(12));

        // The level is rank plus one. For example, rank 4 gives level 5, so the first four stages
        // (from 1, 2, 3 and 5) are open and the fifth (from 7) is locked.
        int userLevel = App_Parent.getCurrentUser().getRank() + 1;
        Adapter_MenuLevel adapter = new Adapter_MenuLevel(
                this,
                R.layout.list_menu_level,
                userLevel,
                levels
        );

        // Turning off vertical scrolling in the layout manager keeps the RecyclerView from
        // scrolling vertically on its own.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        menu_LST_levels.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        menu_LST_levels.setHasFixedSize(true);
        menu_LST_levels.setItemAnimator(new DefaultItemAnimator());
        menu_LST_levels.setAdapter(adapter);

        adapter.SetOnItemClickListener(new Adapter_MenuLevel.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MenuLevel level) {
                // The rank is read again when the item is clicked instead of reusing the value
                // above, so a rank change made after the list was built is still respected.
                int userLevel = App_Parent.getCurrentUser().getRank() + 1;
                if (level.getFromLevel() > userLevel) {
                    MySignalV2.getInstance().showToast("The stage will open when you rise in rank");
                } else {
                    // The DEV flag swaps in smaller int arrays for every stage while mode, count
                    // and question type stay the same, so the two blocks must be kept in step.
                    if (CommonConstants.DEV) {
                        switch (position) {
                            case 0:
                                startGame(Game.GAME_MODE.LIST, new int[]{1, 1, 1, 1}, 1, Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME);
                                break;
                            case 1:
                                startGame(Game.GAME_MODE.LIST_BLOCKS, new int[]{1, 1, 1, 1}, 1, Constants.INTERNAL_TYPE.REGULAR_PIC_TO_NAME);
                                break;
                            case 2:
                                startGame(Game.GAME_MODE.LABEL_N_PICS, new int[]{1, 1, 1, 1}, 1, Constants.INTERNAL_TYPE.LABEL_TO_LOGO);
                                break;
                            case 3:
                                startGame(Game.GAME_MODE.CHARS, new int[]{1, 1, 1, 1}, 5, Constants.INTERNAL_TYPE.WORDS_AND_CHARS);
                                break;
                            case 4:
                                startGame(Game.GAME_MODE.LIST, new int[]{1, 1, 1, 1}, 1, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY);
                                break;
                            case 5:
                                startGame(Game.GAME_MODE.PICS, new int[]{1, 1, 1, 1}, 1, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY_PIC);
                                break;
                            case 6:
                                startGame(Game.GAME_MODE.LIST, new int[]{0, 0, 0, 4}, 1, Constants.INTERNAL_TYPE.PIC_TO_YEAR);
                                break;
                        }
                    } else {
                        // A position past 6 matches no case, and with no default branch nothing
                        // starts.
                        switch (position) {
                            case 0:
                                startGame(Game.GAME_MODE.LIST, new int[]{5, 4, 3, 3}, 1, Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME);
                                break;
                            case 1:
                                startGame(Game.GAME_MODE.LIST_BLOCKS, new int[]{5, 4, 3, 3}, 1, Constants.INTERNAL_TYPE.REGULAR_PIC_TO_NAME);
                                break;
                            case 2:
                                startGame(Game.GAME_MODE.LABEL_N_PICS, new int[]{5, 4, 3, 3}, 1, Constants.INTERNAL_TYPE.LABEL_TO_LOGO);
                                break;
                            case 3:
                                startGame(Game.GAME_MODE.CHARS, new int[]{5, 4, 3, 3}, 5, Constants.INTERNAL_TYPE.WORDS_AND_CHARS);
                                break;
                            case 4:
                                startGame(Game.GAME_MODE.LIST, new int[]{5, 4, 3, 3}, 1, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY);
                                break;
                            case 5:
                                startGame(Game.GAME_MODE.PICS, new int[]{5, 4, 3, 3}, 1, Constants.INTERNAL_TYPE.PIC_TO_COUNTRY_PIC);
                                break;
                            case 6:
                                startGame(Game.GAME_MODE.LIST, new int[]{0, 0, 0, 10}, 1, Constants.INTERNAL_TYPE.PIC_TO_YEAR);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Drawables are looked up by resource name at runtime through getIdentifier, so each string
     * must match a drawable in this package. A renamed resource is not caught at compile time.
     */
    private void initInternalViews() {
        Glide
                .with(this)
                .load(getResources().getIdentifier("img_car_ramp_1", "drawable", getPackageName()))
                .into(menu_IMG_options);
        Glide
                .with(this)
                .load(getResources().getIdentifier("img_car_painting", "drawable", getPackageName()))
                .into(menu_IMG_design);
        Glide
                .with(this)
                .load(getResources().getIdentifier("img_car_window_replace", "drawable", getPackageName()))
                .into(menu_IMG_quizApps);
    }

    /**
     * The menu_LAY_ fields are inherited from the parent, not declared here. This must run after
     * super.onCreate, as it does in onCreate, since findViewById only finds views once a layout
     * has been set.
     */
    private void findInternalViews() {
        menu_LAY_design = findViewById(R.id.menu_LAY_design);
        menu_LAY_options = findViewById(R.id.menu_LAY_options);
        menu_LAY_quizApps = findViewById(R.id.menu_LAY_quizApps);

        menu_IMG_design = findViewById(R.id.menu_IMG_design);
        menu_IMG_options = findViewById(R.id.menu_IMG_options);
        menu_IMG_quizApps = findViewById(R.id.menu_IMG_quizApps);
    }


}
