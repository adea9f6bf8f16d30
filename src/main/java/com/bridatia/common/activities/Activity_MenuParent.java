/*
 * Hosts the main menu that a subclass extends by setting contentRes to its own layout, which
 * onCreate inflates inside the shared menu frame before it binds views. onCreate wires the coin
 * video, the developer-only buttons and the first-run tutorial and version dialogs. onStart
 * reloads the theme images and refreshes the level, coin and progress display on every return to
 * the screen. The startGame overloads serialize a Game to JSON and open the next screen. A
 * progress callback is registered under MCT_TAG, and onStop removes it.
 */
package com.bridatia.common.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.Preferences;
import com.bridatia.common.R;
import com.bridatia.common.activities.ads.VideoAd;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.GameStats;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MCT5;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MyUtils;

import guy.updatechecker.UpdateChecker;

import guy4444.smartrate.SmartRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_MenuParent extends Activity_Base {
    /**
     * Tag under which updateUserStats registers its MCT5 callback, so onStop can remove exactly
     * those callbacks.
     */
    public static final String MCT_TAG = "MCT_TAG_Activity_MenuParent";

    /**
     * Layout id that onCreate inflates into menu_LAY_content; a subclass must set it to a real
     * layout before calling super.onCreate, because 0 is not a layout.
     */
    protected int contentRes = 0;

    //parent's
    protected ShapeableImageView menu_IMG_footer;
    /**
     * These three are read by initViews but never assigned in this class, so a subclass must
     * assign them before it calls initViews.
     */
    protected View menu_LAY_design, menu_LAY_options, menu_LAY_quizApps;

    protected RecyclerView menu_LST_levels;
    private MaterialTextView menu_LBL_info;
    private MaterialButton menu_BTN_seek, menu_BTN_slider, menu_BTN_buttons, menu_BTN_manager, menu_BTN_finishGame;
    private View menu_LAY_level;
    private ShapeableImageView menu_IMG_background, menu_IMG_level_s;
    private MaterialTextView menu_LBL_level_s, menu_LBL_coins_s;
    private FrameLayout menu_LAY_cutout;
    private RelativeLayout menu_LAY_content;
    private LinearProgressIndicator menu_PRG_level_s;
    private View menu_LAY_coinsVideo;
    /**
     * Created in onCreate; openGetCoinsDialog shows it, and its earned callback pays the coin
     * reward.
     */
    private VideoAd coinVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_levels);
        menu_LAY_content = findViewById(R.id.menu_LAY_content);
        // The subclass content is inflated and added before findViews runs, so findViewById can
        // also resolve views that live inside contentRes, such as menu_LST_levels.
        View v = LayoutInflater.from(Activity_MenuParent.this).inflate(contentRes, null);

        menu_LAY_content.addView(v);
        findViews();

        setCutoutView(menu_LAY_cutout);
        setTWICE_BACK_TO_EXIT(true);

        // The coin button stays hidden and inert until the ad reports unitLoaded, so the dialog
        // cannot offer a video that is not ready.
        menu_LAY_coinsVideo.setVisibility(View.INVISIBLE);
        menu_LAY_coinsVideo.setClickable(false);

        coinVideo = new VideoAd(Activity_MenuParent.this, CommonConstants.ADMOB_COIN_VIDEO_AD_ID, new VideoAd.CallBack() {
            @Override
            public void unitLoaded() {
                menu_LAY_coinsVideo.setVisibility(View.VISIBLE);
                menu_LAY_coinsVideo.setClickable(true);

            }

            @Override
            public void failed() {
            }

            @Override
            public void canceled() {
            }

            @Override
            public void earned() {
                // Each completed video grants 10 coins; the user is saved and the labels are
                // refreshed right away instead of waiting for the next onStart.
                App_Parent.getCurrentUser().addCoins(10L);
                App_Parent.saveUser();
                updateUserStats();
            }
        });

        menu_BTN_finishGame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press sets the current user's total score to 220 without saving and
                // without refreshing the display.
                App_Parent.getCurrentUser().setTotalScore(220L);
                return true;
            }
        });

        // With DEV on, the manager button shows only in a debug build; with DEV off, the block
        // below hides it along with every other developer control.
        if (CommonConstants.DEV) {
            if (MyUtils.isDebugMode()) {
                menu_BTN_manager.setVisibility(View.VISIBLE);
                menu_BTN_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Activity_MenuParent.this, Activity_Manager.class);
                        startActivity(i);
                    }
                });
            } else
                menu_BTN_manager.setVisibility(View.GONE);
        }

        menu_BTN_finishGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySignalV2.getInstance().touched();
                finishGame();
            }
        });
        // These developer shortcuts all start with difficulties {9, 4, 2} and score multiplier 1
        // and differ only in game mode; they go through the 3-argument startGame, so no internal
        // type is set.
        menu_BTN_buttons.setOnClickListener(view -> startGame(Game.GAME_MODE.BUTTONS, new int[]{9, 4, 2}, 1));
        menu_BTN_slider.setOnClickListener(view -> startGame(Game.GAME_MODE.SLIDER, new int[]{9, 4, 2}, 1));
        menu_BTN_seek.setOnClickListener(view -> startGame(Game.GAME_MODE.NUMBER_SLIDER, new int[]{9, 4, 2}, 1));

        if (!CommonConstants.DEV) {
            menu_LBL_info.setVisibility(View.GONE);
            menu_BTN_manager.setVisibility(View.GONE);
            menu_BTN_seek.setVisibility(View.GONE);
            menu_BTN_slider.setVisibility(View.GONE);
            menu_BTN_buttons.setVisibility(View.GONE);
            menu_BTN_finishGame.setVisibility(View.GONE);
        }

        // Opens the tutorial on top of the menu until preferences record that it has been viewed;
        // this method does not set that flag.
        if (!Preferences.getInstance().isTutorialViewed()) {
            Intent intentAct = new Intent(Activity_MenuParent.this, Activity_Tutorial.class);
            startActivity(intentAct);
        }


        UpdateChecker.checkForUpdate(this);

        // The flag is written before the dialog is built, so the what's-new dialog appears at most
        // once per stored version flag, even if the user leaves without pressing Got It.
        if (!Preferences.getInstance().isUserSeenNewVersionMessage(this)) {
            Preferences.getInstance().setUserSeenNewVersionMessage(this, true);
            new MaterialAlertDialogBuilder(this)
                    .setTitle("What's new in version " + MyUtils.getCurrentApplicationReleaseVersion(this))
                    .setMessage(CommonConstants.NEW_VERSION_INFO)
                    .setPositiveButton("Got It", null)
                    .show();
        }

    }


    protected void showMessageDialog(String title, String msg) {
        new MaterialAlertDialogBuilder(this)
                .setIcon(R.drawable.ic_lightbulb)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButtonIcon(getDrawable(R.drawable.ic_heart))
                .setPositiveButton("Got It", null)
                .show();
    }

    protected void shareClicked() {
        MyUtils.shareApp(this);
    }

    protected void rateClicked() {
        SmartRate.Rate(this, Color.parseColor("#007BBD"), 4, new SmartRate.CallBack_UserRating() {
            @Override
            public void userRating(int rating) {
                Preferences.getInstance().setUserRate(true);
            }
        });
    }


    protected void openQuizAppsPage() {
        startActivity(new Intent(this, Activity_Apps.class));
    }


    /**
     * Builds the options list from a fixed set of labels, drops the ones that do not apply, and
     * dispatches a tap by comparing the label text. A label must therefore be spelled the same in
     * the list and in the matching equals branch.
     */
    protected void showMenu(final Context context, View v) {
        ListPopupWindow popup = new ListPopupWindow(context, null, com.google.android.material.R.attr.listPopupWindowStyle);
        popup.setAnchorView(v);
        popup.setContentWidth(ListPopupWindow.MATCH_PARENT);
        List<String> itemsList = new ArrayList<String>(Arrays.asList(
                "Tutorial",
                "About",
                "Privacy Policy",
                "Terms and Conditions",
                "Credits",
                "Rate Us",
                "Share App",
                "More Quiz Apps",
                "Send Feedback",
                "Version"));

        // Removing entries before the adapter is built keeps adapter positions equal to itemsList
        // indexes, which the click handler relies on in itemsList.get(i).
        if (!CommonConstants.SHOW_IMAGE_CREDITS)
            itemsList.remove("Credits");

        // Once a rating has been recorded through rateClicked, Rate Us no longer appears.
        if (Preferences.getInstance().isUserRate())
            itemsList.remove("Rate Us");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, itemsList.toArray(new String[itemsList.size()]));
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MySignalV2.getInstance().touched();
                String selection = itemsList.get(i);
                if (selection.equals("Tutorial")) {
                    Intent intent = new Intent(Activity_MenuParent.this, Activity_Tutorial.class);
                    startActivity(intent);
                } else if (selection.equals("About")) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "about_trivia_app.html");
                } else if (selection.equals("Privacy Policy")) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "privacy_policy_trivia_app.html");
                } else if (selection.equals("Terms and Conditions")) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "terms_and_conditions_trivia_app.html");
                } else if (selection.equals("Credits")) {
                    Intent intent = new Intent(Activity_MenuParent.this, Activity_ImageCredits.class);
                    startActivity(intent);
                } else if (selection.equals("Rate Us")) {
                    rateClicked();
                } else if (selection.equals("Share App")) {

                    shareClicked();
                } else if (selection.equals("More Quiz Apps")) {
                    openQuizAppsPage();
                } else if (selection.equals("Send Feedback")) {
                    MyUtils.sendMail(Activity_MenuParent.this);
                } else if (selection.equals("Version")) {
                    String v = "Version " + MyUtils.getCurrentApplicationReleaseVersion(Activity_MenuParent.this);
                    // LENGTH_INDEFINITE keeps the version snackbar up until Close is tapped; the
                    // empty action is enough, because tapping any action dismisses the snackbar.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), v, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Close", view1 -> {
                    });
                    snackbar.show();
                }
                // The popup is dismissed after every selection, including Version, so only the
                // snackbar stays on screen.
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * Inflates the caller's menu resource and handles five item ids; any other id does nothing but
     * is still reported as handled by returning true.
     */
    protected void showPopupMenu(final Context context, View v, int menuId) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.inflate(menuId);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                MySignalV2.getInstance().touched();
                int itemId = menuItem.getItemId();
                if (itemId == R.id.menu_tutorial) {
                    Intent intent = new Intent(Activity_MenuParent.this, Activity_Tutorial.class);
                    startActivity(intent);
                } else if (itemId == R.id.menu_about) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "about_trivia_app.html");
                } else if (itemId == R.id.menu_privacyPolicy) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "privacy_policy_trivia_app.html");
                } else if (itemId == R.id.menu_TermsAndConditions) {
                    MyUtils.openHtmlTextDialog(Activity_MenuParent.this, "terms_and_conditions_trivia_app.html");
                } else if (itemId == R.id.menu_credits) {
                    Intent credit = new Intent(Activity_MenuParent.this, Activity_ImageCredits.class);
                    startActivity(credit);
                }
                return true;
            }
        });

        popup.show();
    }


    /**
     * Logs user.checkRank for score values on both sides of 100, 200, 500, 1100 and 1200, under
     * the ptttSC tag.
     */
    private void logRankChecks() {
        User user = App_Parent.getCurrentUser();

        Log.d("ptttSC", "0: " + user.checkRank(0));

        Log.d("ptttSC", "50: " + user.checkRank(50));
        Log.d("ptttSC", "99: " + user.checkRank(99));
        Log.d("ptttSC", "100: " + user.checkRank(100));
        Log.d("ptttSC", "101: " + user.checkRank(101));

        Log.d("ptttSC", "200: " + user.checkRank(200));
        Log.d("ptttSC", "201: " + user.checkRank(201));

        Log.d("ptttSC", "301: " + user.checkRank(301));
        Log.d("ptttSC", "401: " + user.checkRank(401));


        Log.d("ptttSC", "500: " + user.checkRank(500));
        Log.d("ptttSC", "501: " + user.checkRank(501));

        Log.d("ptttSC", "1099: " + user.checkRank(1099));
        Log.d("ptttSC", "1100: " + user.checkRank(1100));
        Log.d("ptttSC", "1101: " + user.checkRank(1101));

        Log.d("ptttSC", "1199: " + user.checkRank(1199));
        Log.d("ptttSC", "1200: " + user.checkRank(1200));
        Log.d("ptttSC", "1201: " + user.checkRank(1201));

        Log.d("ptttSC", " - - - - - - - - - - - - - - - - - - - - - - - -");

    }


    @Override
    protected void onStart() {
        super.onStart();

        // The theme images load in onStart, not onCreate, so a theme picked in Activity_Options
        // shows as soon as the user comes back; the row THEMES[getImagesIndex()] supplies the
        // asset file names.
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK]))
                .centerCrop()
                .into(menu_IMG_background);

        Glide.with(this)
                .load(Uri.parse("file:///android_asset/footers/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_FOOTER]))
                .into(menu_IMG_footer);
        menu_IMG_footer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        menu_IMG_footer.setScaleType(ImageView.ScaleType.FIT_END);
        menu_IMG_footer.invalidate();

        // Refreshing here also picks up coins and rank earned on the game screens opened from this
        // menu.
        updateUserStats();
    }

    /**
     * Opens the finish screen with fixed sample stats for a LIST game: 1 half used, 2 hints, 12
     * correct answers (two of weight 3, four of 2, six of 1) and 3 wrong (2, 2, 3). Unlike
     * startGame, the JSON goes straight into the EXTRA_GAME_STATS extra, with no Bundle around it.
     */
    private void finishGame() {
        Game game = new Game()
                .setGameMode(Game.GAME_MODE.LIST)
                .setGameDiffs(new int[]{9, 4, 2})
                .setTotalLives(CommonConstants.BASE_LIVES_PER_GAME);

        GameStats stats = new GameStats(game);

        Intent intent = new Intent(this, Activity_Finish.class);

        stats.addHalfUsed();
        stats.addHintsUsed();
        stats.addHintsUsed();

        stats.addCorrectAnswers(3);
        stats.addCorrectAnswers(3);

        stats.addCorrectAnswers(2);
        stats.addCorrectAnswers(2);
        stats.addCorrectAnswers(2);
        stats.addCorrectAnswers(2);

        stats.addCorrectAnswers(1);
        stats.addCorrectAnswers(1);
        stats.addCorrectAnswers(1);
        stats.addCorrectAnswers(1);
        stats.addCorrectAnswers(1);
        stats.addCorrectAnswers(1);

        stats.addWrongAnswers(2);
        stats.addWrongAnswers(2);
        stats.addWrongAnswers(3);

        stats.setTotalLivesInGame(game.getTotalLives());

        intent.putExtra("EXTRA_GAME_STATS", new Gson().toJson(stats));
        startActivity(intent);
    }

    /**
     * Shows coins and level from the current user; the level is rank plus one. For example, rank 2
     * gives level 3, drawable img_level_3 and title LEVEL_TITLES[2]. The drawable is looked up by
     * name, so every reachable level needs both a drawable and a title entry.
     */
    private void updateUserStats() {
        User user = App_Parent.getCurrentUser();
        menu_LBL_coins_s.setText((App_Parent.getCurrentUser().getCoins() + "\nCoins"));

        //set level name
        int level = user.getRank() + 1;
        //set level image
        String pathName = "img_level_" + level;
        int id = getResources().getIdentifier(pathName, "drawable", getPackageName());
        Glide.with(this).load(id).into(menu_IMG_level_s);
        menu_LBL_level_s.setText("Level " + level + "\n" + CommonConstants.LEVEL_TITLES[level - 1]);

        menu_PRG_level_s.setMax(100);

        // The bar only animates forward, so when the new progress is lower (after a rank-up, 90
        // falling to 10) it first drops to 0 and then animates up to 10.
        if (menu_PRG_level_s.getProgress() > user.getRankProgress())
            menu_PRG_level_s.setProgress(0);

        // setProgress with animation exists only from API 24 (N); older devices jump straight to
        // the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            menu_PRG_level_s.setProgress(user.getRankProgress(), true);
        else
            menu_PRG_level_s.setProgress(user.getRankProgress());

        // Sets the progress once more from a callback passed to MCT5 with 1000 and MCT_TAG; the
        // write is posted through runOnUiThread because the view must be changed on the UI thread.
        MCT5.get().single(() -> runOnUiThread(() -> menu_PRG_level_s.setProgress(user.getRankProgress())), 1000, MCT_TAG);
    }


    /**
     * Attaches the click handlers for the menu tiles; it must be called after findViews and after
     * the subclass has assigned the three protected layout views.
     */
    protected void initViews() {
        menu_LAY_coinsVideo.setOnClickListener(view -> openGetCoinsDialog());
        menu_LAY_level.setOnClickListener(view -> {
            openUserPage();
        });
        menu_LAY_design.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
             startActivity(new Intent(this, Activity_Options.class));
        });
        menu_LAY_options.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
            showMenu(this, menu_LAY_options);
        });
        menu_LAY_quizApps.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
            openQuizAppsPage();
        });
    }

    private void openUserPage() {
        Intent intent = new Intent(this, Activity_User.class);
        startActivity(intent);
    }

    private void openGetCoinsDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle("Gimme Gimme Coins")
                .setMessage("Would you be willing to watch the video and get 10 coins?")
                .setPositiveButtonIcon(getDrawable(R.drawable.ic_video_button))
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    coinVideo.show();
                })
                .setNeutralButton("No, Thanks", null)
                .show();
    }


    /**
     * An empty internalType leaves the game's internal type unset.
     */
    protected void startGame(Game.GAME_MODE gameMode, int[] gameDifficulties, double scoreMultiplier) {
        startGame(gameMode, gameDifficulties, scoreMultiplier, "");
    }

    protected void startGame(Game.GAME_MODE gameMode, int[] gameDifficulties, double scoreMultiplier, String internalType) {
        MySignalV2.getInstance().touched();
        Game game = new Game()
                .setGameMode(gameMode)
                .setGameDiffs(gameDifficulties)
                .setScoreMultiplier(scoreMultiplier)
                .setTotalLives(CommonConstants.BASE_LIVES_PER_GAME);

        // Both null and "" skip setInternalType, so the game keeps whatever default Game has.
        if (internalType != null && !internalType.equals(""))
            game.setInternalType(internalType);

        // NUMBER_SLIDER games start with 0 lives and override the base value set above.
        if (gameMode == Game.GAME_MODE.NUMBER_SLIDER)
            game.setTotalLives(0);

        // The game normally goes through Activity_Powers first; when POWERS_ACTIVE is false it
        // opens the panel activity from App_Parent directly.
        Intent intent = new Intent(this, Activity_Powers.class);

        if (!CommonConstants.POWERS_ACTIVE)
            intent = new Intent(this, App_Parent.ActivityPanel);

        String gameStr = new Gson().toJson(game);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_GAME", gameStr);
        // The JSON sits in a Bundle under the EXTRA_GAME key, and that Bundle sits under the
        // BUNDLE extra, so the receiver must unwrap both keys.
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removing the tagged callbacks stops the delayed progress update from touching views
        // after the activity stops.
        MCT5.get().removeAllByTag(MCT_TAG);
    }


    /**
     * Runs after the contentRes layout is attached, so ids from both the menu frame and the
     * subclass content resolve.
     */
    private void findViews() {
        menu_IMG_background = findViewById(R.id.menu_IMG_background);
        menu_IMG_footer = findViewById(R.id.menu_IMG_footer);
        menu_LST_levels = findViewById(R.id.menu_LST_levels);
        menu_LBL_info = findViewById(R.id.menu_LBL_info);
        menu_BTN_buttons = findViewById(R.id.menu_BTN_buttons);
        menu_BTN_slider = findViewById(R.id.menu_BTN_slider);
        menu_BTN_seek = findViewById(R.id.menu_BTN_seek);
        menu_BTN_manager = findViewById(R.id.menu_BTN_manager);
        menu_BTN_finishGame = findViewById(R.id.menu_BTN_finishGame);

        menu_LAY_level = findViewById(R.id.menu_LAY_level);
        menu_IMG_level_s = findViewById(R.id.menu_IMG_level_s);
        menu_LBL_level_s = findViewById(R.id.menu_LBL_level_s);
        menu_PRG_level_s = findViewById(R.id.menu_PRG_level_s);
        menu_LAY_coinsVideo = findViewById(R.id.menu_LAY_coinsVideo);
        menu_LBL_coins_s = findViewById(R.id.menu_LBL_coins_s);
        menu_LAY_cutout = findViewById(R.id.menu_LAY_cutout);

    }
}
