/*
 * Shows the end-of-game summary: it parses the GameStats JSON passed in the launching intent,
 * computes this game's score from stars or difficulty-weighted correct answers, adds the counts to
 * the shared statistics store, awards bonus coins and adds the score to the current user before
 * saving. The level widget is first drawn from the user's rank before the score is added. After a
 * 500 ms one-shot delay, animateLevel steps the progress bar one percent per tick until the
 * displayed level and progress match the user's new rank, passing through each rank-up on the way.
 * Every ticker is registered under MCT_TAG so that onDestroy can cancel them. Play again rebuilds
 * the same game with reset counters and opens the next screen.
 */
package com.bridatia.common.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.Preferences;
import com.bridatia.common.R;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.GameStats;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MCT5;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MySoundPool;
import com.bridatia.common.utiks.MySpanText;

import guy4444.smartrate.SmartRate;

public class Activity_Finish extends Activity_Base
{
    /**
     * Used as the interval for each MCT5 cycle tick, so a full 0 to 100 sweep takes 100 ticks:
     * about 4 s normally, or 1 s when FASTER is set.
     */
    private static final int PROGRESS_STEP_DELAY = (CommonConstants.FASTER) ? 10 : 40; // ms between every step when animating the progressing

    private FrameLayout finish_LAY_cutout;
    private ImageView finish_IMG_background;
    private MaterialButton finish_BTN_back, finish_BTN_playAgain;
    private MaterialTextView finish_LBL_score;
    private LinearProgressIndicator finish_PRG_level_s;
    private MaterialTextView finish_LBL_level_s;
    private MaterialTextView finish_LBL_wrongAnswers, finish_LBL_hints;
    private MaterialTextView finish_LBL_correctAnswers, finish_LBL_coins, finish_LBL_totalQuestions;
    private MaterialTextView finish_LBL_info, finish_LBL_halfs, finish_LBL_totalStars;
    private ShapeableImageView finish_IMG_level_s;
    private MaterialTextView finish_LBL_charBonusUsed, finish_LBL_wrongAnswersTitle;

    private View finish_LAY_totalStars, finish_LAY_correctAnswers;
    private View finish_LAY_wrongAnswers, finish_LAY_charBonusUsed;

    /**
     * scoresToAdd is this game's score. currentLevel and currentProgress are the 1-based level and
     * the percent currently shown, and they advance as the animation runs. toLevel and toProgress
     * are the user's level and percent after the score was added.
     */
    int scoresToAdd = 0, currentProgress = 0, currentLevel = 0, toProgress = 0, toLevel = 0;

    public static final String MCT_TAG = "MCT_TAG_Activity_Finish";
    public static final String EXTRA_GAME_STATS = "EXTRA_GAME_STATS";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        findViews();

        setCutoutView(finish_LAY_cutout);

        finish_BTN_back.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });

        finish_BTN_playAgain.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
            playAgain();
        });

        // The theme's text colour is looked up by the user's image index and applied to every text
        // under the root view.
        int color = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
        changeTextsColor(this.getWindow().getDecorView().getRootView(), color);

        // load background
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK]))
                .centerCrop()
                .into(finish_IMG_background);

        // get the game stats from the intent
        String gameStatsJson = getIntent().getStringExtra(EXTRA_GAME_STATS);
        Gson gson = new Gson();
        // The code below dereferences gameStats without checks, so the EXTRA_GAME_STATS extra must
        // be present and valid.
        GameStats gameStats = gson.fromJson(gameStatsJson, GameStats.class);

        // show the info only in DEV
        if (!CommonConstants.DEV)
        {
            finish_LBL_info.setVisibility(View.GONE);
        }

        // Star-based modes score each difficulty i and star count j as count × j × DIFF_SCORES[i];
        // for example, 3 results of 2 stars at a difficulty worth 20 add 120. The j = 0 column
        // never adds score or stars, and statistics receive the difficulty as i + 1.
        scoresToAdd = 0;
        if(gameStats.getGame().getGameMode() == Game.GAME_MODE.NUMBER_SLIDER ||
                gameStats.getGame().getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS ||
                gameStats.getGame().getGameMode() == Game.GAME_MODE.LIST_BLOCKS)
        {
            int totalStars = 0;
            for (int i = 0; i < gameStats.getStarsCollected().length; i++)
            {
                for (int j = 0; j < gameStats.getStarsCollected()[i].length; j++)
                {
                    scoresToAdd += gameStats.getStarsCollected()[i][j] * j * CommonConstants.DIFF_SCORES[i];
                    Log.d("pttt","(" +(i+1)+","+j+") - " +gameStats.getStarsCollected()[i][j] * j * CommonConstants.DIFF_SCORES[i]);
                    App_Parent.getStatistics().addStarsCollected((i + 1),j,gameStats.getStarsCollected()[i][j]);
                    totalStars += gameStats.getStarsCollected()[i][j] * j;
                }
            }
            finish_LBL_totalStars.setText(totalStars + "");
        }
        else
        {
            // Other modes weight correct answers by difficulty and then apply the game's score
            // multiplier, which star-based modes do not get.
            finish_LAY_totalStars.setVisibility(View.GONE);
            for (int i = 0; i < gameStats.getCorrectAnswers().length; i++)
            {
                scoresToAdd += gameStats.getCorrectAnswers()[i] * CommonConstants.DIFF_SCORES[i];
            }
            scoresToAdd *= gameStats.getGame().getScoreMultiplier();
        }

        // The character-bonus row is shown only for CHARS games.
        if(gameStats.getGame().getGameMode() != Game.GAME_MODE.CHARS)
        {
            finish_LAY_charBonusUsed.setVisibility(View.GONE);
        }
        else
        {
            finish_LBL_charBonusUsed.setText(gameStats.getCharUsed() + "");
        }

        // NUMBER_SLIDER games hide the correct and wrong rows and do not add answer counts to
        // statistics. In other modes the correctSum variable is reset and reused to sum wrong
        // answers.
        if(gameStats.getGame().getGameMode() != Game.GAME_MODE.NUMBER_SLIDER)
        {
            //collect correct answers
            int correctSum = 0;
            for (int i = 0; i < gameStats.getCorrectAnswers().length; i++)
            {
                App_Parent.getStatistics().addCorrectAnswers(i+1,gameStats.getCorrectAnswers()[i]);
                correctSum += gameStats.getCorrectAnswers()[i];
            }

            finish_LBL_correctAnswers.setText(correctSum + "");
            correctSum = 0;
            //collect wrong answers
            for (int i = 0; i < gameStats.getWrongAnswers().length; i++)
            {
                App_Parent.getStatistics().addWrongAnswers(i+1,gameStats.getWrongAnswers()[i]);
                correctSum += gameStats.getWrongAnswers()[i];
            }
            finish_LBL_wrongAnswers.setText(correctSum + "");

            if(gameStats.getGame().getGameMode() == Game.GAME_MODE.CHARS)
            {
                finish_LBL_wrongAnswersTitle.setText("Wrong characters");
            }
        }
        else
        {
            finish_LAY_correctAnswers.setVisibility(View.GONE);
            finish_LAY_wrongAnswers.setVisibility(View.GONE);
        }

        // game statistics
        App_Parent.getStatistics().addHintsUsed(gameStats.getHintsUsed());
        App_Parent.getStatistics().addHalfUsed(gameStats.getHalfUsed());
        App_Parent.getStatistics().addTotalAnsweredQuestions(gameStats.getTotalAnsweredQuestions());
        App_Parent.getStatistics().addTotalGames();
        App_Parent.saveStatistics();

        finish_LBL_hints.setText(gameStats.getHintsUsed() + "");
        finish_LBL_halfs.setText(gameStats.getHalfUsed() + "");
        finish_LBL_totalQuestions.setText(gameStats.getTotalAnsweredQuestions() + "");

        // set the extra text
        MySpanText textHolder = new MySpanText();
        textHolder.add("\nGame Stars", MySpanText.BOLD);
        for (int i = 0; i < gameStats.getStarsCollected().length; i++)
        {
            textHolder.add("\n", MySpanText.BIG);
            // The inner bound uses row 0's length, so every row of starsCollected is expected to
            // be as long as row 0.
            for (int j = 0; j < gameStats.getStarsCollected()[0].length; j++)
            {
                textHolder.add(gameStats.getStarsCollected()[i][j] + "", MySpanText.BIG);
                textHolder.add(" ("+ j + "\u2605)   ", MySpanText.SMALL);
            }
        }
        textHolder.add("\nGame Score", MySpanText.BOLD);
        textHolder.add("\n" + scoresToAdd, MySpanText.BIG);

        textHolder.add("\nCorrect Answers", MySpanText.BOLD);
        String extra = "";
        for (int i = 0; i < gameStats.getCorrectAnswers().length; i++)
        {
            extra += "\n" + gameStats.getCorrectAnswers()[i]+ " " + CommonConstants.DIFF_NAMES[i];
        }
        textHolder.add(extra, MySpanText.BIG);
        extra = "";
        for (int i = 0; i < gameStats.getWrongAnswers().length; i++)
        {
            extra += "\n" + gameStats.getWrongAnswers()[i]+ " " + CommonConstants.DIFF_NAMES[i];
        }
        textHolder.add("\nWrong Answers", MySpanText.BOLD);
        textHolder.add(extra, MySpanText.BIG);

        textHolder.add("\nHints Used", MySpanText.BOLD);
        textHolder.add("\n" + gameStats.getHintsUsed(), MySpanText.BIG);

        finish_LBL_info.setText(textHolder.getSpannableText());

        // Totals are summed again here regardless of mode, because the coin rules below need them
        // even when the rows above were hidden.
        int correctAnswerAmount = 0;
        for(int correctAmount : gameStats.getCorrectAnswers())
        {
            correctAnswerAmount += correctAmount;
        }
        int wrongAnswerAmount = 0;

        for(int wrongAmount : gameStats.getWrongAnswers())
        {
            wrongAnswerAmount += wrongAmount;
        }

        // find the total coins collected in this game, there is a diffrenet calc on how many coins is collected.
        int totalCoinsCollected = 0;
        if(gameStats.getGame().getGameMode() != Game.GAME_MODE.NUMBER_SLIDER)
        {
            if (correctAnswerAmount == gameStats.getTotalQuestionsInGame()) // if perfect game
            {
                totalCoinsCollected = CommonConstants.COINS_FOR_PERFECT_GAME;
            }
            else if (wrongAnswerAmount < gameStats.getTotalLivesInGame()) // if full game (not WIN)
            {
                totalCoinsCollected = CommonConstants.COINS_FOR_FULL_GAME;
            }
        }
        // The coins go to the user here and are persisted by saveUser below; the debug text is set
        // again so that it includes the bonus.
        if (totalCoinsCollected > 0) // if coins should be added
        {
            App_Parent.getCurrentUser().addCoins(totalCoinsCollected);// add the bonus coins
            textHolder.add(("\nBonus Coins"), MySpanText.BOLD);
            textHolder.add(("\n" + totalCoinsCollected), MySpanText.BIG);
            finish_LBL_info.setText(textHolder.getSpannableText());
        }

        finish_LBL_coins.setText(totalCoinsCollected + "");

        // init old level details and update player
        initOldLevel();

        User user = App_Parent.getCurrentUser();
        // Snapshot of the pre-game level (rank + 1) and percent; these are the animation's
        // starting point.
        currentLevel = user.getRank() + 1;
        currentProgress = user.getRankProgress();

        // add the game's scores to the total game score
        App_Parent.getCurrentUser().addTotalScore(scoresToAdd);
        App_Parent.saveUser();

        // the level and progress to animate to
        toLevel = user.getRank() + 1;
        toProgress = user.getRankProgress();

        Log.d("ptttSteps","onCreate");

        // The level animation starts half a second after creation, and done() is moved onto the UI
        // thread with runOnUiThread before it touches views.
        MCT5.get().single(new MCT5.OneTimeTicker()
        {
            @Override
            public void done()
            {
                Log.d("ptttSteps","MyClockTickerV4 done");
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.d("ptttSteps","MyClockTickerV4 runOnUiThread animateLevel");
                        animateLevel();
                    }
                });
            }
        }, 500, MCT_TAG);

        // The rating prompt is offered until the callback records a rating in Preferences; after
        // that it is skipped.
        if(!Preferences.getInstance().isUserRate())
        {
            SmartRate.Rate(this, "Please Rate Us", "", "", "", "", "", "", "", "", Color.parseColor("#007BBD"), 4, 24, 1, new SmartRate.CallBack_UserRating()
            {
                @Override
                public void userRating(int i)
                {
                    Preferences.getInstance().setUserRate(true);
                }
            });
        }
    }

    /**
     * Re-reads the game from the intent extra and resets its lives and correct/incorrect counters.
     * NUMBER_SLIDER gets 0 lives. The game is sent as JSON under "EXTRA_GAME" inside a "BUNDLE"
     * extra, to Activity_Powers, or to App_Parent.ActivityPanel when powers are off. finish()
     * removes this screen from the back stack.
     */
    private void playAgain()
    {
        String gameStatsJson = getIntent().getStringExtra(EXTRA_GAME_STATS);
        Gson gson = new Gson();
        GameStats gameStats = gson.fromJson(gameStatsJson, GameStats.class);

        Intent gameScreenIntent = new Intent(this, Activity_Powers.class);
        if (!CommonConstants.POWERS_ACTIVE)
        {
            gameScreenIntent = new Intent(this, App_Parent.ActivityPanel);
        }

        Game game = gameStats.getGame();
        game.setTotalLives(CommonConstants.BASE_LIVES_PER_GAME);
        if(game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER)
        {
            game.setTotalLives(0);
        }
        game.setCorrectCount(0);
        game.setIncorrectCount(0);

        String gameJson = gson.toJson(game);
        Bundle extra = new Bundle();
        extra.putString("EXTRA_GAME", gameJson);
        gameScreenIntent.putExtra("BUNDLE", extra);
        startActivity(gameScreenIntent);
        finish();
    }

    /** init the old level at the start */
    private void initOldLevel()
    {
        User user = App_Parent.getCurrentUser();
        // The badge drawable is resolved by the name img_level_N with N = rank + 1, while
        // LEVEL_TITLES is indexed by the 0-based rank.
        int lvlCurrentImageId = this.getResources().getIdentifier("img_level_" + (user.getRank() + 1), "drawable", getPackageName());
        Glide.with(this).load(lvlCurrentImageId).into(finish_IMG_level_s);
        finish_LBL_level_s.setText("Level " + (user.getRank()+1) + "\n" + CommonConstants.LEVEL_TITLES[user.getRank()]);

        // A max of 100 makes every progress value a percent within the current rank.
        finish_PRG_level_s.setMax(100);

        // A user past the last rank has no upper bound, so "+++" replaces the range.
        if(!user.isOverFlow())
        {
            int rankRange = user.getRange();
            finish_LBL_score.setText(user.getInRankPoints() + " / " + rankRange);
        }
        else
        {
            finish_LBL_score.setText(user.getInRankPoints() + " / +++");
        }

        // The two-argument setProgress exists from API 24; passing false sets the starting value
        // without animating.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            finish_PRG_level_s.setProgress(user.getRankProgress(), false);
        }
        else
        {
            finish_PRG_level_s.setProgress(user.getRankProgress());
        }
    }

    /**
     * Works as a step machine that calls itself from each completion callback. Example: at level 3
     * with 70% and a target of level 4 with 25%, the first pass runs 30 steps to 100, shows level
     * 4 at 0%, and recurses. The second pass runs 25 steps. The third pass finds the values equal
     * and calls progressingDone. A jump of several levels takes one pass per level.
     */
    private void animateLevel()
    {
        Log.d("ptttSteps","animateLevel");
        User user = App_Parent.getCurrentUser();

        // Already full at the last rank: steps are the score divided by one percent of the range.
        // For example, a range of 5000 gives 50 points per step, so 420 points give 8 steps.
        if(user.isOverFlow() && currentProgress == 100 && currentLevel == CommonConstants.SCORE_RANKS.length)
        {
            int oneStep = user.getRange()/100;
            int amountOfSteps = (int) ((1.0 * scoresToAdd) / (1.0 * oneStep));
            progressNumOfSteps(amountOfSteps, true, new CallBack_ProgressDone()
            {
                @Override
                public void done()
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            progressingDone();
                        }
                    });
                }
            });
        }
        else
        {
            // should we animate a progress?
            if (currentProgress != toProgress || currentLevel != toLevel)
            {
                // how many more steps should be done?
                int targetProgress = 0;
                boolean goneBeNewLevel = false;

                if (toLevel > currentLevel) // if a rank up!
                {
                    targetProgress = 100;
                    goneBeNewLevel = true;
                }
                else if (toLevel == currentLevel)
                {
                    targetProgress = user.getRankProgress(); // the rank progress is after we added the exp points, so just take it normally.
                }
                // select the right  (level, progress) to display after the progressing is done, otherwise (0, 0)
                int level = 0;
                int progress = 0;
                if (goneBeNewLevel) // show the next rank and 0% progress
                {
                    level = currentLevel + 1;
                    progress = 0;
                }
                else if (toLevel == currentLevel) // simple progress within the same rank
                {
                    level = currentLevel;
                    progress = targetProgress;
                }

                final int finalLevelAfterProgressTo = level;
                final int finalProgressAfterProgressTo = progress;
                final boolean finalGoneBeNewLevel = goneBeNewLevel;
                progressTo(targetProgress, false, new CallBack_ProgressDone()
                {
                    @Override
                    public void done()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // preset the current level and progress after what we did now
                                currentLevel = finalLevelAfterProgressTo;
                                currentProgress = finalProgressAfterProgressTo;

                                // if we thing we progressed to a new level - display the new level!
                                if (finalGoneBeNewLevel)
                                {
                                    displayNewLevel();
                                }
                                // hit recursive call to check what to animate next (or just finish)
                                animateLevel();
                            }
                        });
                    }
                });
            }
            // done progressing
            else
            {
                progressingDone();
            }
        }
    }
    /**
     * Final snap of the label and bar to the user's stored rank values. The overflow text replaces
     * the range label when the user is past the last rank.
     */
    private void progressingDone()
    {
        User user = App_Parent.getCurrentUser();

        // show the total score in the level
        int rankRange = user.getRange();
        int rankPoints = user.getInRankPoints();
        finish_LBL_score.setText(rankPoints + " / " + rankRange);

        // show the total score in the overflow level (just show +++)
        if (user.isOverFlow())
        {
            finish_LBL_score.setText(rankPoints + " / +++");
        }
        // update progress bar
        int rankProgress = user.getRankProgress();
        finish_PRG_level_s.setProgress(rankProgress);
    }
    /**
     * The step count is the gap from the displayed percent. A zero or negative gap makes
     * progressNumOfSteps call back at once without animating.
     */
    private void progressTo(int toProgress, boolean isOverflow, CallBack_ProgressDone callBack_progressDone)
    {
        int amountOfSteps = toProgress - currentProgress;
        progressNumOfSteps(amountOfSteps, isOverflow, callBack_progressDone);
    }
    /**
     * Runs amountOfSteps ticks, PROGRESS_STEP_DELAY apart, under MCT_TAG; each tick's view work
     * and the final callback are posted to the UI thread. currentProgress is not changed here;
     * animateLevel updates it only after done().
     */
    private void progressNumOfSteps(int amountOfSteps, boolean isOverflow, CallBack_ProgressDone callBack_progressDone)
    {
        Log.d("ptttSteps","progressNumOfSteps " + amountOfSteps);

        if (amountOfSteps > 0)
        {
            MCT5.get().cycle(new MCT5.CycleTicker()
            {
                @Override
                public void secondly(final int repeatsRemain)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            User user = App_Parent.getCurrentUser();
                            // increase progress by one step
                            if(!isOverflow)
                            {
                                // Level is 1-based and rank is 0-based, hence the minus one. With
                                // a range of 2000 and a bar at 75, the label reads 1500 / 2000.
                                int rankRange = user.getRangeByRank(currentLevel - 1);
                                double curProgress = currentProgress + (amountOfSteps - repeatsRemain);
                                finish_LBL_score.setText((int) ((rankRange / 100d) * curProgress) + " / " + rankRange);
                                finish_PRG_level_s.setProgress((int) curProgress);
                            }
                            else
                            {
                                // user.getRange() / 100 is integer division before widening, so
                                // 5050 gives 50.0. The label starts from the pre-game points in
                                // the rank (total minus this rank's threshold minus this game's
                                // score) and adds one percent of the range per step, while the bar
                                // stays at 100.
                                double range = user.getRange() / 100;
                                int scoreInRank = (int) ((user.getTotalScore() - CommonConstants.SCORE_RANKS[user.getRank() - 1]) - scoresToAdd + ((amountOfSteps - repeatsRemain) * range));
                                finish_LBL_score.setText(scoreInRank + " / +++");
                                finish_PRG_level_s.setProgress(100);
                            }

                            // play the press sound
                            MySoundPool.getInstance().playSound("snd_8_bit_click_1");
                        }
                    });
                }

                @Override
                public void done()
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callBack_progressDone.done();
                        }
                    });
                }
            }, amountOfSteps, PROGRESS_STEP_DELAY, MCT_TAG);
        }
        else
        {
            // Called directly on the caller's thread; in the code shown, callers reach this from
            // the UI thread.
            callBack_progressDone.done();
        }
    }

    /**
     * Expects currentLevel to be already advanced. Levels at or past the last rank show "0 / ..."
     * because they have no range.
     */
    private void displayNewLevel()
    {
        MySoundPool.getInstance().playSound("snd_power_up");
        int lvlCurrentImageId = this.getResources().getIdentifier("img_level_" + currentLevel, "drawable", getPackageName());
        Glide.with(this).load(lvlCurrentImageId).into(finish_IMG_level_s);
        finish_LBL_level_s.setText("Level " + (currentLevel) + "\n" + CommonConstants.LEVEL_TITLES[currentLevel - 1]);

        if (currentLevel < CommonConstants.SCORE_RANKS.length)
        {
            int rankRange = App_Parent.getCurrentUser().getRangeByRank(currentLevel - 1);
            finish_LBL_score.setText("0 / " + rankRange);
        }
        else
        {
            finish_LBL_score.setText("0 / ...");
        }
        finish_PRG_level_s.setProgress(0);
    }

    /**
     * Completion hook chained through progressTo, progressNumOfSteps and animateLevel.
     */
    private interface CallBack_ProgressDone
    {
        void done();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the pending delay and any running progress cycle, so that no tick updates views
        // after the activity is destroyed.
        MCT5.get().removeAllByTag(MCT_TAG);
    }

    /**
     * Must run after setContentView, because it looks up the views in activity_finish.
     */
    private void findViews()
    {
        finish_LAY_cutout = findViewById(R.id.finish_LAY_cutout);
        finish_IMG_background = findViewById(R.id.finish_IMG_background);
        finish_BTN_back = findViewById(R.id.finish_BTN_back);
        finish_BTN_playAgain = findViewById(R.id.finish_BTN_playAgain);
        finish_LBL_info = findViewById(R.id.finish_LBL_info);
        finish_IMG_level_s = findViewById(R.id.finish_IMG_level_s);
        finish_LBL_score = findViewById(R.id.finish_LBL_score);
        finish_LBL_level_s = findViewById(R.id.finish_LBL_level_s);
        finish_PRG_level_s = findViewById(R.id.finish_PRG_level_s);
        finish_LBL_totalStars = findViewById(R.id.finish_LBL_totalStars);
        finish_LBL_wrongAnswers = findViewById(R.id.finish_LBL_wrongAnswers);
        finish_LBL_correctAnswers = findViewById(R.id.finish_LBL_correctAnswers);
        finish_LBL_totalQuestions = findViewById(R.id.finish_LBL_totalQuestions);
        finish_LBL_coins = findViewById(R.id.finish_LBL_coins);
        finish_LBL_halfs = findViewById(R.id.finish_LBL_halfs);
        finish_LBL_hints = findViewById(R.id.finish_LBL_hints);
        finish_LBL_charBonusUsed = findViewById(R.id.finish_LBL_charBonusUsed);
        finish_LBL_wrongAnswersTitle = findViewById(R.id.finish_LBL_wrongAnswersTitle);
        finish_LAY_totalStars = findViewById(R.id.finish_LAY_totalStars);
        finish_LAY_correctAnswers = findViewById(R.id.finish_LAY_correctAnswers);
        finish_LAY_wrongAnswers = findViewById(R.id.finish_LAY_wrongAnswers);
        finish_LAY_charBonusUsed = findViewById(R.id.finish_LAY_charBonusUsed);
    }
}
