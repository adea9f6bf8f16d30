/*
 * Runs a countdown round of COUNTER_TIME seconds alongside a Google Mobile Ads rewarded ad.
 * onCreate themes the screen like the other activities. initAds then starts the SDK, requests an
 * ad, wires the retry and show-video buttons and starts the first round. When the timer finishes
 * the player loses and gets GAME_OVER_REWARD coins, then may retry or watch the loaded ad for the
 * reward amount in extra coins. Pause and resume cancel the timer and rebuild it from the seconds
 * last shown. rewardedAd and isLoading track whether an ad is ready or in flight, and a dismissed
 * ad triggers a new load.
 */
package com.bridatia.common.activities.ads;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.bridatia.common.App_Parent;
import com.bridatia.common.R;
import com.bridatia.common.activities.Activity_Base;
import com.bridatia.common.utiks.MySignalV2;

public class Activity_Video
        extends Activity_Base
{
    public static final String MCT_TAG = "MCT_TAG_Activity_Video";

    // === VIEWS
    // //////////////////////////////////////////////////////////////////////
    private MaterialButton video_BTN_back;
    private MaterialButton video_BTN_start;
    private ImageView video_IMG_background;
    private FrameLayout video_LAY_cutout;
    // === VARIABLES
    // ////////////////////////////////////////////////////////////////////////
    private RewardedAd rewardedAd;
    /**
     * Ad unit passed to RewardedAd.load for every request.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private CountDownTimer countDownTimer;
    /**
     * Coins shown in coinCountText; set to 0 in initAds and changed only by addCoins after that.
     */
    private int coinCount;
    private TextView coinCountText;
    private static final int GAME_OVER_REWARD = 1;
    /**
     * gamePaused and gameOver decide in onResume whether the timer must be rebuilt.
     */
    private boolean gamePaused;
    private boolean gameOver;
    private Button retryButton;
    private Button showVideoButton;
    /**
     * Whole seconds left as last shown by onTick, rounded up; resumeGame restarts the timer from
     * this value.
     */
    private long timeRemaining;
    private static final long COUNTER_TIME = 10L;
    /**
     * True from a load request until either load callback runs, so startGame does not send a
     * second request meanwhile.
     */
    boolean isLoading;

    // === OVERRIDES
    // ////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        findViews();

        // Must follow findViews, which assigns video_LAY_cutout.
        setCutoutView(video_LAY_cutout);

        video_BTN_back.setOnClickListener(v -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });

        video_BTN_start.setOnClickListener(v -> start());
        int color =
                Color.parseColor(com.bridatia.common.objects.User.THEMES[App_Parent.getCurrentUser().getImagesIndex()]
                                         [com.bridatia.common.objects.User.THEME_TEXT_COLOR]);
        changeTextsColor(getWindow().getDecorView().getRootView(), color);

        // load back image
        String asset = "file:///android_asset/backgrounds/" +
                com.bridatia.common.objects.User.THEMES[App_Parent.getCurrentUser().getImagesIndex()]
                        [com.bridatia.common.objects.User.THEME_BACK];
        com.bumptech.glide.Glide.with(this)
                .load(android.net.Uri.parse(asset))
                .centerCrop()
                .into(video_IMG_background);

        // initAds also binds the retry, show-video and coin views, which findViews does not cover.
        initAds();
    }

    private void initAds(){

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

        // The ad request goes out right after initialize is called, without waiting for the
        // completion listener.
        loadRewardedAd();



        // These buttons must be bound before startGame below, which sets their visibility.
        retryButton = findViewById(R.id.retry_button);
        retryButton.setVisibility(View.INVISIBLE);
        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startGame();
                    }
                });

        showVideoButton = findViewById(R.id.show_video_button);
        showVideoButton.setVisibility(View.INVISIBLE);
        showVideoButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRewardedVideo();
                    }
                });

        coinCountText = findViewById(R.id.coin_count_text);
        coinCount = 0;
        coinCountText.setText("Coins: " + coinCount);

        // Start the first game..
        startGame();
    }

    private void findViews()
    {
        video_LAY_cutout = findViewById(R.id.video_LAY_cutout);
        video_IMG_background = findViewById(R.id.video_IMG_background);
        video_BTN_back = findViewById(R.id.video_BTN_back);
        video_BTN_start = findViewById(R.id.video_BTN_start);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the running timer while timeRemaining keeps the seconds to resume from;
        // countDownTimer is non-null here because onCreate already started a round.
        pauseGame();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when gamePaused is false, so no second timer
        // starts; after a finished round gameOver stays true and the timer stays stopped until
        // retry.
        if (!gameOver && gamePaused) {
            resumeGame();
        }
    }

    private void pauseGame() {
        countDownTimer.cancel();
        gamePaused = true;
    }

    private void resumeGame() {
        // A cancelled CountDownTimer cannot be continued, so a new one is built; 5 seconds left
        // gives a new 5,000 ms timer.
        createTimer(timeRemaining);
        gamePaused = false;
    }

    private void loadRewardedAd() {
        // Does nothing while an ad is already held; the callbacks arrive later, and isLoading
        // marks the request as pending until then.
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    this,
                    AD_UNIT_ID,
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(MCT_TAG, loadAdError.getMessage());
                            // After a failure no ad is held, so the next startGame may request
                            // again.
                            rewardedAd = null;
                            isLoading = false;

                            Toast.makeText(Activity_Video.this, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd adObject) {
                            rewardedAd = adObject;
                            Log.d(MCT_TAG, "onAdLoaded");
                            isLoading = false;
                            Toast.makeText(Activity_Video.this, "onAdLoaded", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void addCoins(int coins)
    {
        coinCount += coins;
        coinCountText.setText("Coins: " + coinCount);
    }

    private void startGame() {

        retryButton.setVisibility(View.INVISIBLE);
        showVideoButton.setVisibility(View.INVISIBLE);

        // Requests again at each new round if the last load failed or the ad was used, without
        // overlapping a pending request.
        if (rewardedAd == null && !isLoading)
        {
            loadRewardedAd();
        }

        createTimer(COUNTER_TIME);
        gamePaused = false;
        gameOver = false;
    }

    private void createTimer(long time)
    {

        final TextView textView = findViewById(R.id.timer);
        // Cancelling the old timer keeps two timers from both writing the text and both running
        // onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer =
                new CountDownTimer(time*1000, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds: 9,950 ms shows 10 and 40 ms shows 1, so 0
                        // never appears before onFinish.
                        timeRemaining = ((millisUntilFinished / 1000) + 1);
                        textView.setText("seconds remaining: " + timeRemaining);
                    }

                    @Override
                    public void onFinish() {
                        // Watching a video is offered only if an ad had loaded by the time the
                        // round ended.
                        if (rewardedAd != null) {
                            showVideoButton.setVisibility(View.VISIBLE);
                        }

                        textView.setText("You Lose!");
                        addCoins(GAME_OVER_REWARD);
                        retryButton.setVisibility(View.VISIBLE);
                        gameOver = true;
                    }
                };
        countDownTimer.start();
    }

    private void showRewardedVideo() {
        // Returns early when no load has completed yet or the ad was already used.
        if (rewardedAd == null) {
            Log.d("MCT_TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        // Hidden at once so the same ad cannot be started twice from the button.
        showVideoButton.setVisibility(View.INVISIBLE);
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(MCT_TAG, "onAdShowedFullScreenContent");
                        Toast.makeText(Activity_Video.this, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d(MCT_TAG, "onAdFailedToShowFullScreenContent");
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null;
                        Toast.makeText(Activity_Video.this, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The shown ad is dropped, so the null check in loadRewardedAd lets it
                        // fetch a new one for the next loss.
                        rewardedAd = null;
                        Log.d(MCT_TAG, "onAdDismissedFullScreenContent");
                        Toast.makeText(Activity_Video.this, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();

                        loadRewardedAd();
                    }
                });


        rewardedAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        Log.d(MCT_TAG, "The user earned the reward.");
                        // The coin amount comes from the ad's RewardItem, separate from
                        // GAME_OVER_REWARD.
                        addCoins(reward.getAmount());
                    }
                });
    }

    private void start()
    {

    }

}
