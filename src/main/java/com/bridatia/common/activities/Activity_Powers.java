/*
 * Lets the player pick bonus powers before a game and then launches the game screen with them.
 * onCreate reads the game as JSON from the launching intent, loads the power list from the shared
 * data manager, themes the screen from the current user and shows the powers in a grid. The first
 * pick is granted directly. Later picks go through a reward video, whose earned callback applies
 * the power that was remembered at click time. startGame writes each chosen power's count into the
 * game, serializes it back into the same bundle and hands it to the panel activity.
 */
package com.bridatia.common.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.R;
import com.bridatia.common.activities.ads.VideoAd;
import com.bridatia.common.adapters.Adapter_Power;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Power;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MyBackgroundMusic;
import com.bridatia.common.utiks.MySignalV2;

import java.util.ArrayList;

public class Activity_Powers extends Activity_Base {
    /**
     * Number of powers granted without an ad; once numOfActivePowers reaches it, further picks
     * open the reward video instead.
     */
    private final int FREE_BONUS_SIZE = 1;

    private FrameLayout powers_LAY_cutout;
    private ArrayList<Power> powers = new ArrayList<>();
    private MaterialButton powers_BTN_start;
    private RecyclerView powers_LST_powers;
    private ImageView powers_IMG_background;

    private Game game;

    private MaterialButton powers_BTN_back;

    /**
     * Set by startGame so that the onPause following its finish leaves the music playing into the
     * game screen.
     */
    private boolean skipStoppingBackgroundMusic = false;
    private MaterialTextView powers_LBL_title;

    /**
     * Counts every activation on this screen, free or ad-earned; it is compared with
     * FREE_BONUS_SIZE both on click and after each activation.
     */
    private int numOfActivePowers = 0;
    private Adapter_Power adapterPower;
    /**
     * Remembers the power and list position from the click that opened the video, because the
     * earned callback receives no arguments.
     */
    private Power powerAdSelected;
    private int positionAdSelected;
    private VideoAd powerVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powers);
        findViews();

        setCutoutView(powers_LAY_cutout);
        setTWICE_BACK_TO_EXIT(false);

        powers_BTN_back.setOnClickListener(v -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });

        // Only earned acts. A canceled or failed video activates nothing and leaves the remembered
        // selection as it was.
        powerVideo = new VideoAd(this, CommonConstants.ADMOB_POWER_VIDEO_AD_ID, new VideoAd.CallBack() {
            @Override
            public void earned() {
                addPowerActive(powerAdSelected, positionAdSelected);
            }

            @Override
            public void canceled() {

            }

            @Override
            public void failed() {

            }

            @Override
            public void unitLoaded() {

            }
        });

        // The launching intent must carry a bundle under BUNDLE holding the game as JSON under
        // EXTRA_GAME; startGame reuses that same bundle.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        String jsonGame = bundle.getString("EXTRA_GAME");
        game = new Gson().fromJson(jsonGame, Game.class);

        powers = App_Parent.dataManagerParent.buildPowers();

        //Special for slider
        if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            for (int i = powers.size() - 1; i >= 0; i--) {
                if (powers.get(i).getId() == "EXTRA_LIFE") {
                    powers.remove(i);
                }
            }
        }

        //Special for slider
        if (game.getGameMode() == Game.GAME_MODE.SLIDER || game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            for (int i = powers.size() - 1; i >= 0; i--) {
                if (powers.get(i).getId() == "EXTRA_HALFS") {
                    powers.remove(i);
                }
            }
        }

        //Special for not Chars
        if (game.getGameMode() != Game.GAME_MODE.CHARS) {
            for (int i = powers.size() - 1; i >= 0; i--) {
                if (powers.get(i).getId() == "EXTRA_CHARS") {
                    powers.remove(i);
                }
            }
        }

        //Special for Chars
        if (game.getGameMode() == Game.GAME_MODE.CHARS) {
            for (int i = powers.size() - 1; i >= 0; i--) {
                if (powers.get(i).getId() == "EXTRA_HALFS") {
                    powers.remove(i);
                }
            }
        }

        //Background
        Glide.with(this).load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK])).centerCrop().into(powers_IMG_background);

        // The current user's image index selects one row of User.THEMES. That row supplies both
        // the background file name loaded above and this text color, which changeTextsColor
        // applies starting from the window's root view.
        int colorPrimary = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
        changeTextsColor(getWindow().getDecorView().getRootView(), colorPrimary);

        //Powers
        adapterPower = new Adapter_Power(this, powers);
        // Two powers per row.
        powers_LST_powers.setLayoutManager(new GridLayoutManager(this, 2));
        powers_LST_powers.setHasFixedSize(true);
        powers_LST_powers.setItemAnimator(new DefaultItemAnimator());
        powers_LST_powers.setAdapter(adapterPower);

        adapterPower.SetOnItemClickListener(new Adapter_Power.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Power power, int position) {
                // Example with FREE_BONUS_SIZE 1: the first tap on an unowned power finds
                // numOfActivePowers at 0 and activates it directly. A tap on a second power finds
                // 1 and opens the video. A tap on an owned power only shows a toast.
                if(power.getActives() > 0){
                    MySignalV2.getInstance().showToast("You already have that bonus");
                }else if(numOfActivePowers < FREE_BONUS_SIZE){
                    addPowerActive(power, position);
                }else{
                    // Extra bonuses beyond the free one require watching a reward video
                    powerAdSelected = power;
                    positionAdSelected = position;
                    powerVideo.show();
                }
            }
        });

        powers_BTN_start.setOnClickListener(v -> {
            startGame();
        });
    }

    /**
     * Raises both the power's own count and the screen total. Example: the first activation takes
     * the total from 0 to 1, which reaches FREE_BONUS_SIZE, so the adapter leaves free-bonus mode
     * and the title asks about extra bonuses. The single row is refreshed only while the total
     * stays below the limit.
     */
    private void addPowerActive(Power power, int position){
        numOfActivePowers++;
        power.addActive();
        if(numOfActivePowers >= FREE_BONUS_SIZE){
            adapterPower.setFreeBonusMode(false);
            powers_LBL_title.setText("Do you want extra bonus?");
        }else{
            adapterPower.notifyItemChanged(position);
        }
    }

    private void startGame() {

        MySignalV2.getInstance().touched();
        Intent activityIntent = new Intent(this, App_Parent.ActivityPanel);

        Bundle bundle = getIntent().getBundleExtra("BUNDLE");


        // Only powers with a positive count are written into the game's active-power map, keyed by
        // power id.
        for (Power power : powers) {
            if (power.getActives() > 0) {
                game.getActivePowers().put(power.getId(), power.getActives());
            }
        }

        // Replaces EXTRA_GAME in the incoming bundle so the panel activity receives the game
        // together with its chosen powers.
        bundle.putString("EXTRA_GAME", new Gson().toJson(game));
        activityIntent.putExtra("BUNDLE", bundle);
        startActivity(activityIntent);

        // Set before finish so that the onPause which follows sees it and skips stopping the
        // music.
        skipStoppingBackgroundMusic = true;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music restarts every time the screen returns to the foreground; onPause stops it unless
        // the game is being launched.
        MyBackgroundMusic.getInstance().playSound(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!skipStoppingBackgroundMusic) {
            MyBackgroundMusic.getInstance().stopAllSounds();
        }
    }

    private void findViews() {
        powers_LAY_cutout = findViewById(R.id.powers_LAY_cutout);
        powers_IMG_background = findViewById(R.id.powers_IMG_background);

        powers_BTN_back = findViewById(R.id.powers_BTN_back);
        powers_LBL_title = findViewById(R.id.powers_LBL_title);
        powers_BTN_start = findViewById(R.id.powers_BTN_start);
        powers_LST_powers = findViewById(R.id.powers_LST_powers);
    }
}
