/*
 * Runs one quiz session: it rebuilds the Game from the launching intent, picks question and answer
 * views by game mode, and gets its questions from the subclass. Play is a state machine: next()
 * advances current and prefetches images, the last finished download calls next() again to fill
 * the views and enter PLAYING, and answered() scores the input and plays a result animation whose
 * end listener calls next() for the following question. Once incorrect answers reach total lives,
 * a rewarded video may grant one more life; otherwise finishGame() sends GameStats to
 * Activity_Finish. Timers run through MCT5 under MCT_TAG and onStop cancels them.
 */
package com.bridatia.common.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.bridatia.common.App_Parent;
import com.bridatia.common.BonusManager;
import com.bridatia.common.BotButton;
import com.bridatia.common.Chars;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.Dialog_Hint;
import com.bridatia.common.R;
import com.bridatia.common.TopButton;
import com.bridatia.common.activities.ads.VideoAd;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.GameStats;
import com.bridatia.common.objects.Question;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MCT5;
import com.bridatia.common.utiks.MyBackgroundMusic;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MySoundPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Subclasses supply the question list and the setup hooks. initRatios runs before setImagesRatio
 * reads the ratio strings, and the init power hooks run before updatePowersPricesAndCoin first
 * reads bonusManager.
 */
public abstract class Activity_PanelParent extends Activity_Base {
    /**
     * Flow: LOADING to NEW in tryToStart, NEW to DOWNLOADING in downloadImages, then
     * DOWNLOAD_FAILED (a retry goes back to DOWNLOADING) or DOWNLOADING_DONE, then PLAYING at the
     * end of next(), ANSWERED in answered(), and NEW again when the result animation ends.
     * NO_LIVES is entered when incorrect answers equal total lives.
     */
    private enum STATE {LOADING, NEW, DOWNLOADING, DOWNLOAD_FAILED, DOWNLOADING_DONE, PLAYING, ANSWERED, NO_LIVES}

    public static final String MCT_TAG = "MCT_TAG_Activity_PanelParent";

    /**
     * Delay handed to MCT5 with startTicker in onStart; release builds use 3000, dev builds 500
     * when FASTER and 0 otherwise.
     */
    public static final int LOADING_MINIMUM_TIME = CommonConstants.DEV ? (CommonConstants.FASTER ? 500 : 0) : 3000;

    /**
     * Side length of the covering grid: 8 x 8 = 64 cells, of which the border ring holds 8 + 6 + 8
     * + 6 = 28 and the inside 36.
     */
    public static final int BLOCKS_SIZE = 8;
    public static final int BLOCK_ANIM_DURATION = 1000;
    /**
     * Periods handed to MCT5 cycle for the two removal phases: the 28 border cells use the short
     * one, the inner cells the long one.
     */
    public static final int SIDE_BLOCK_DISAPPEAR_SPEED = 50;
    public static final int CENTER_BLOCK_DISAPPEAR_SPEED = 500;

    /**
     * Key of the Bundle extra that onCreate reads; inside that bundle, EXTRA_GAME holds the Game
     * serialized by Gson.
     */
    public static final String BUNDLE = "BUNDLE";
    public static final String EXTRA_GAME = "EXTRA_GAME";
    public static final String EXTRA_BONUS_MANAGER = "EXTRA_BONUS_MANAGER";

    /**
     * ConstraintLayout dimension ratios as width:height strings. They are protected static so
     * initRatios can change them before setImagesRatio applies them; only a main ratio of "16:9"
     * or "4:3" also adds padding.
     */
    protected static String MAIN_IMAGES_RATIO = "1:1";
    protected static String ANSWER_IMAGES_RATIO = "16:9";

    /**
     * Chosen from the game mode in onCreate: blocks modes get one picture under a grid, label
     * modes get question text, all other modes get up to three linked images.
     */
    private enum QUESTION_VIEW {MULTI_IMAGES_VIEW, BLOCKS_IMAGE_VIEW, LABEL_VIEW}

    /**
     * Guards input and callbacks: answered() acts only in PLAYING, downloadImages() only in NEW or
     * DOWNLOAD_FAILED, and tryToStart() only in LOADING or ANSWERED.
     */
    private STATE state = STATE.LOADING;
    private QUESTION_VIEW questionView = QUESTION_VIEW.MULTI_IMAGES_VIEW;

    private MaterialCardView panel_CRD_D;
    private ShapeableImageView panel_IMG_D;
    private MaterialTextView panel_LBL_question;
    protected Game game;
    private GameStats gameStats;
    /**
     * Holds per-power availability flags, free uses and coin prices; onCreate sets HalfAvailable
     * and CharAvailable from the game mode, and the click handlers spend free uses before coins.
     */
    protected BonusManager bonusManager = new BonusManager();

    private AppCompatImageView panel_IMG_half;
    private AppCompatImageView panel_IMG_hint;
    private AppCompatImageView panel_IMG_char;

    private ImageView panel_IMG_background;
    private MaterialTextView panel_LBL_half;
    private MaterialTextView panel_LBL_hint;
    private MaterialTextView panel_LBL_char;
    private MaterialTextView panel_LBL_coins_s;

    private ShapeableImageView panel_IMG_information;
    private MaterialTextView panel_LBL_information;

    private ShapeableImageView panel_IMG_answerType;
    private MaterialTextView panel_LBL_answerType;
    private MaterialTextView panel_LBL_progress;
    private MaterialTextView panel_LBL_lives;
    private AppCompatImageView panel_IMG_life;

    /**
     * Fixed-size arrays filled by findViews: three question images and the two connector icons
     * that sit between them.
     */
    private ShapeableImageView[] panel_IMG_images;
    private ShapeableImageView[] panel_IMG_connections;

    /**
     * Four answer buttons. Each has a ghost twin carrying the same text, whose auto-sized text
     * size is read to give all real buttons one common size, and a divider shown for two-line
     * answers.
     */
    private MaterialButton[] panel_BTN_answers;
    private MaterialButton[] panel_BTN_answerGhosts;
    private MaterialTextView[] panel_BTN_answerDividers;

    /**
     * Four picture answers for the PICS modes: the clickable card, the image inside it, and the
     * ConstraintLayout that holds the card's ratio.
     */
    private MaterialCardView[] panel_CRD_answers;
    private ShapeableImageView[] panel_IMG_answers;
    private ConstraintLayout[] panel_LAY_answerImages;

    private MaterialButton panel_BTN_sliderNext;
    private MaterialButton panel_BTN_seekNext;
    private MaterialButton panel_BTN_seekPlus;
    private MaterialButton panel_BTN_seekMinus;

    private AppCompatSeekBar panel_SKB_sliderTime;
    private AppCompatSeekBar panel_SKB_seekTime;

    private MaterialTextView panel_LBL_sliderAnswer;
    private MaterialTextView panel_LBL_seekAnswer;

    private FrameLayout panel_LAY_cutout;
    private View panel_LAY_download;
    private MaterialTextView panel_LBL_download;
    private MaterialButton panel_BTN_downloadAgain;

    private View panel_LAY_game;
    private View panel_LAY_images;
    private View panel_LAY_image;
    private View panel_LAY_label;

    private View panel_LAY_hint;
    private View panel_LAY_half;
    private View panel_LAY_char;
    private View panel_LAY_chars;

    private View panel_LAY_slider;
    private View panel_LAY_seek;

    private RelativeLayout panel_LAY_buttons;

    private LinearLayoutCompat panel_LAY_charsWords;
    private LinearLayoutCompat panel_LAY_charsButtons;
    private LinearLayoutCompat panel_LAY_blocks;
    private LottieAnimationView panel_SPC_loadingAnimation;
    private LottieAnimationView panel_SPC_imagesLoadingAnimation;
    private LottieAnimationView panel_SPC_successAnimation;

    private MaterialTextView panel_LBL_successText;
    private MaterialTextView panel_LBL_diff_s;
    private ShapeableImageView panel_IMG_diff_s;

    /**
     * Questions in play order, the reverse of what buildQuestions returns; current indexes it and
     * starts at -1 so the first next() moves to 0.
     */
    private ArrayList<Question> qs;

    private int current = -1;
    /**
     * Cleared for NUMBER_SLIDER, which turns off the out-of-lives checks in next() and answered().
     */
    private boolean reduceLifeGameMode = true;
    private boolean reduceLife = false;
    /**
     * True until the result animation first ends or successAnimation first runs; successAnimation
     * plays the animation an extra time in that case.
     */
    private boolean firstSession = true;
    /**
     * Allows one rewarded extra life per session; the video's earned callback clears it.
     */
    private boolean enableLiveBonus = true;
    /**
     * Set by halfClicked so the half power tile stays INVISIBLE, holding its space, until next()
     * resets it for a new question.
     */
    private boolean isHalfClickedThisQuestion = false;
    /**
     * Difficulty last shown, -1 before any question, so the difficulty badge animates only when
     * the value changes.
     */
    private int currentDiff = -1;

    /**
     * locker guards downloadedImagesReverseCounter, which counts the distinct image links of the
     * current question still pending; the callback that brings it to zero or below starts the
     * question.
     */
    private Object locker = new Object();
    private int downloadedImagesReverseCounter = 0;

    /**
     * Rewarded video, created only while enableLiveBonus is true; its callbacks resume or end the
     * game after lives run out.
     */
    private VideoAd lifeVideo;

    /**
     * Number of inner blocks right after buildBlocks (36 for an 8 x 8 grid); it is the denominator
     * of the blocks-mode score while blocks shrinks.
     */
    public int innerBlocksSize = BLOCKS_SIZE;
    /**
     * blocks holds inner covering cells not yet faded; sides holds border cells in build order and
     * is consumed from its end.
     */
    private ArrayList<View> blocks = new ArrayList<>();
    private ArrayList<View> sides = new ArrayList<>();

    /**
     * topChars are the answer slots and botChars the letter keys, rebuilt by buildCharsView;
     * importChars removes '+' slots from topChars.
     */
    private ArrayList<MaterialButton> topChars;
    private ArrayList<MaterialButton> botChars;
    final int CHARS_SZ = Chars.CHARS_SZ;
    final int CHARS_ROWS = Chars.CHARS_ROWS;
    /**
     * Maps a filled slot to the key that filled it, so clearing the slot can show that key again.
     * fixedTops are slots filled by the letter power, which topClicked refuses to clear.
     */
    private HashMap<MaterialButton, MaterialButton> topBottomCharsMap = new HashMap<>();
    private HashSet<MaterialButton> fixedTops = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, or the lookups find nothing.
        setContentView(R.layout.activity_panel);
        findViews();

        {
            // Deserializes the Game passed by the launching screen; GameStats is built from it,
            // and initRatios runs here so subclass ratios are in place before setImagesRatio
            // below.
            Bundle bundle = getIntent().getBundleExtra(BUNDLE);
            String game_json = bundle.getString(EXTRA_GAME);
            game = new Gson().fromJson(game_json, Game.class);
            gameStats = new GameStats(game);
            initRatios();
        }


        if (game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS
                || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS) {
            questionView = QUESTION_VIEW.BLOCKS_IMAGE_VIEW;
        } else if (game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST) {
            questionView = QUESTION_VIEW.LABEL_VIEW;
        } else {
            questionView = QUESTION_VIEW.MULTI_IMAGES_VIEW;
        }


        if (questionView == QUESTION_VIEW.MULTI_IMAGES_VIEW) {
            panel_LAY_images.setVisibility(View.VISIBLE);
            panel_LAY_image.setVisibility(View.GONE);
            panel_LAY_label.setVisibility(View.GONE);

        } else if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
            panel_LAY_images.setVisibility(View.GONE);
            panel_LAY_image.setVisibility(View.VISIBLE);
            panel_LAY_label.setVisibility(View.GONE);

        } else if (questionView == QUESTION_VIEW.LABEL_VIEW) {
            panel_LAY_images.setVisibility(View.GONE);
            panel_LAY_image.setVisibility(View.GONE);
            panel_LAY_label.setVisibility(View.VISIBLE);
        }


        // Number guesses never cost a life: answered() skips the incorrect count for this mode and
        // this flag skips the out-of-lives checks.
        if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            reduceLifeGameMode = false;
        }


        // Each answer template is inflated into panel_LAY_buttons under a layout weight; with a
        // height of 0 the weight (3 for the grid, 6 for lists and pictures, 10 for label plus
        // pictures) sets its share of the parent's height.
        if (game.getGameMode() == Game.GAME_MODE.BUTTONS || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS) {
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3);
            panel_LAY_buttons.setLayoutParams(params);
            FrameLayout grid_buttons = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_buttons_grid, null);
            panel_LAY_buttons.addView(grid_buttons);

            panel_LAY_buttons.setVisibility(View.VISIBLE);
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.GONE);
        } else if (game.getGameMode() == Game.GAME_MODE.LIST || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST) {
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 6);
            panel_LAY_buttons.setLayoutParams(params);
            FrameLayout list_buttons = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_buttons_list, null);
            panel_LAY_buttons.addView(list_buttons);

            panel_LAY_buttons.setVisibility(View.VISIBLE);
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.GONE);


        } else if (game.getGameMode() == Game.GAME_MODE.PICS) {
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 6);
            panel_LAY_buttons.setLayoutParams(params);
            FrameLayout pics_buttons = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_buttons_pics, null);
            panel_LAY_buttons.addView(pics_buttons);

            panel_LAY_buttons.setVisibility(View.VISIBLE);
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.GONE);
        } else if (game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 10);
            panel_LAY_buttons.setLayoutParams(params);
            FrameLayout pics_buttons = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_buttons_pics, null);
            panel_LAY_buttons.addView(pics_buttons);

            panel_LAY_buttons.setVisibility(View.VISIBLE);
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.GONE);


        } else if (game.getGameMode() == Game.GAME_MODE.SLIDER) {
            // Slider, number and letter modes use views already in the layout, so nothing is
            // inflated; the CHARS grid is filled later by initCharsView.
            panel_LAY_slider.setVisibility(View.VISIBLE);
            panel_LAY_buttons.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.GONE);


        } else if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_buttons.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.VISIBLE);
            panel_LAY_chars.setVisibility(View.GONE);


        } else if (game.getGameMode() == Game.GAME_MODE.CHARS) {
            panel_LAY_slider.setVisibility(View.GONE);
            panel_LAY_buttons.setVisibility(View.GONE);
            panel_LAY_seek.setVisibility(View.GONE);
            panel_LAY_chars.setVisibility(View.VISIBLE);

        }


        //start panel views
        {
            // Runs again after a template was added to panel_LAY_buttons, so views that live in
            // that template can now be found and bound below.
            findViews();
            setCutoutView(panel_LAY_cutout);
            setTWICE_BACK_TO_EXIT(true);

            setImagesRatio();

            {
                String url = "file:///android_asset/";
                url += "backgrounds/";
                url += User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK];

                RequestBuilder<Drawable> glideRequest = Glide.with(this).load(Uri.parse(url)).centerCrop();
                glideRequest.into(panel_IMG_background);


                // The theme text colour, parsed from a colour string, is pushed through the whole
                // view tree.
                int textColor = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
                changeTextsColor(getWindow().getDecorView().getRootView(), textColor);

            }

            // The download overlay stays hidden until downloadImages needs it.
            panel_LAY_download.setVisibility(View.INVISIBLE);
            panel_BTN_downloadAgain.setVisibility(View.INVISIBLE);

            // Slider answers are submitted as the seek bar position, which answered() compares
            // with getCorrectSlider().
            panel_BTN_sliderNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    answered(panel_SKB_sliderTime.getProgress());

                }
            });


            // Number answers are submitted as the offset from the range minimum; answered() adds
            // the minimum back.
            panel_BTN_seekNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    answered(panel_SKB_seekTime.getProgress());

                }
            });


            // Reversing here means the last question returned by buildQuestions is asked first.
            qs = buildQuestions();
            Collections.reverse(qs);
            answersPadding(qs);


            // The game area stays hidden until animateGameLayout reveals the first question.
            panel_LAY_game.setVisibility(View.INVISIBLE);
            panel_SPC_successAnimation.setVisibility(View.INVISIBLE);


            initAnimation();

            // Picks a thumb that contrasts with the theme text colour using luma y = (0.299 R +
            // 0.587 G + 0.114 B) / 255: black text gives y = 0 and the dark thumb, white gives y =
            // 1 and the light one, and anything below 0.5 counts as dark.
            if (game.getGameMode() == Game.GAME_MODE.SLIDER) {
                int textColor = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
                int red = Color.red(textColor);
                int green = Color.green(textColor);
                int blue = Color.blue(textColor);
                double y = (red * 0.299 + green * 0.587 + blue * 0.114) / 255;

                if (1 - y > 0.5) {
                    panel_SKB_sliderTime.setThumb(getDrawable(R.drawable.ic_slider_thumb_dark));
                    // Tick marks need API 24 (N).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        panel_SKB_sliderTime.setTickMark(getDrawable(R.drawable.ic_slider_step_dark));
                    }
                } else {
                    panel_SKB_sliderTime.setThumb(getDrawable(R.drawable.ic_slider_thumb_light));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        panel_SKB_sliderTime.setTickMark(getDrawable(R.drawable.ic_slider_step_light));
                    }
                }


            }


            // Each button reports its own index 0 to 3, which answered() compares with
            // getCorrectButton().
            if (game.getGameMode() == Game.GAME_MODE.BUTTONS
                    || game.getGameMode() == Game.GAME_MODE.LIST
                    || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST
            ) {
                for (int i = 0; i < panel_BTN_answers.length; i++) {
                    final int finalI = i;
                    panel_BTN_answers[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            MySignalV2.getInstance().touched();
                            answered(finalI);
                        }
                    });
                }
            }


            // Picture cards report their index 0 to 3 the same way.
            if (game.getGameMode() == Game.GAME_MODE.PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
                for (int i = 0; i < panel_CRD_answers.length; i++) {
                    final int finalI = i;
                    panel_CRD_answers[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            MySignalV2.getInstance().touched();
                            answered(finalI);
                        }
                    });
                }
            }


            panel_IMG_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MySignalV2.getInstance().touched();
                    hintClicked();
                }
            });


            panel_IMG_half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MySignalV2.getInstance().touched();
                    halfClicked();
                }
            });


            panel_IMG_char.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MySignalV2.getInstance().touched();
                    charClicked();
                }
            });

            panel_IMG_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MySignalV2.getInstance().touched();
                    showQuestionInformation();
                }
            });


            // Remaining lives are total minus incorrect: 3 total and 1 incorrect show x2.
            initLives();
            panel_LBL_lives.setText("x" + (game.getTotalLives() - game.getIncorrectCount()));
            panel_IMG_life.setImageResource(CommonConstants.RES_LIFE);


            initHint();
            initHalf();
            initChar();

            initXP();


            // The half power is offered in the button, list and picture modes, which have discrete
            // options to hide; the letter power only in CHARS.
            if (game.getGameMode() == Game.GAME_MODE.BUTTONS
                    || game.getGameMode() == Game.GAME_MODE.LIST
                    || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.PICS
                    || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS
                    || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST
            ) {
                bonusManager.HalfAvailable = true;
            } else {
                bonusManager.HalfAvailable = false;
            }
            if (game.getGameMode() == Game.GAME_MODE.CHARS) {
                bonusManager.CharAvailable = true;
            } else {
                bonusManager.CharAvailable = false;
            }

            updatePowersPricesAndCoin();

            // earned adds one life and clears enableLiveBonus. CHARS resumes the same puzzle in
            // PLAYING; other modes step current back and set NEW, so next() loads again the
            // question that was about to be shown. canceled ends the game; failed only logs.
            if (enableLiveBonus) {
                lifeVideo = new VideoAd(this, CommonConstants.ADMOB_LIFE_VIDEO_AD_ID, new VideoAd.CallBack() {
                    @Override
                    public void unitLoaded() {
                        Log.d("PTTT_Activity_PanelParent", "unitLoaded");

                    }

                    @Override
                    public void earned() {
                        Log.d("PTTT_Activity_PanelParent", "earned");
                        enableLiveBonus = false;
                        game.addTotalLives(1);
                        panel_LBL_lives.setText("x" + (game.getTotalLives() - game.getIncorrectCount()));

                        if (game.getGameMode() == Game.GAME_MODE.CHARS) {
                            state = STATE.PLAYING;
                        } else {
                            state = STATE.NEW;
                            current--;
                            next();
                        }

                    }

                    @Override
                    public void canceled() {
                        Log.d("PTTT_Activity_PanelParent", "canceled");
                        finishGame();
                    }

                    @Override
                    public void failed() {
                        Log.d("PTTT_Activity_PanelParent", "failed");


                    }
                });
            }
        }


    }

    protected abstract void initRatios();

    protected abstract void initChar();

    protected abstract void initHalf();

    protected abstract void initHint();

    protected abstract void initLives();

    protected abstract void initXP();

    /**
     * Label for a power's cost, free uses taking precedence: (2, 5) gives "free (2)", (0, 1) gives
     * "1 coin" and (0, 3) gives "3 coins".
     */
    private String getCoinString(int freeCount, int price) {
        if (freeCount > 0) {
            return "free (" + freeCount + ")";
        } else {
            String s = price + "";
            s += (price > 1) ? " coins" : " coin";
            return s;
        }
    }

    /**
     * Refreshes the three power tiles and the coin count from bonusManager and the current user;
     * called after each purchase and when a question is revealed.
     */
    private void updatePowersPricesAndCoin() {
        if (bonusManager.HintAvailable) {
            panel_LAY_hint.setVisibility(View.VISIBLE);
            panel_LBL_hint.setText(getCoinString(bonusManager.FreeHint, bonusManager.HintPrice));
        } else {
            panel_LAY_hint.setVisibility(View.GONE);
        }

        if (bonusManager.HalfAvailable) {
            panel_LBL_half.setText(getCoinString(bonusManager.FreeHalf, bonusManager.HalfPrice));
            // INVISIBLE rather than GONE keeps the neighbouring tiles in place for the rest of the
            // question.
            if (isHalfClickedThisQuestion) {
                panel_LAY_half.setVisibility(View.INVISIBLE);
            } else {
                panel_LAY_half.setVisibility(View.VISIBLE);
            }
        } else {
            panel_LAY_half.setVisibility(View.GONE);
        }

        if (bonusManager.CharAvailable) {
            panel_LAY_char.setVisibility(View.VISIBLE);
            panel_LBL_char.setText(getCoinString(bonusManager.FreeChar, bonusManager.CharPrice));

        } else {
            panel_LAY_char.setVisibility(View.GONE);
        }
        panel_LBL_coins_s.setText("x" + App_Parent.getCurrentUser().getCoins());
    }


    /**
     * Widths are 0 until layout, so slot building waits for a global layout pass; the listener
     * removes itself, making it one-shot per question, and rows from the previous question are
     * cleared first.
     */
    private void initCharsView() {
        panel_LAY_charsWords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topChars = new ArrayList<>();
                botChars = new ArrayList<>();
                panel_LAY_charsWords.removeAllViews();
                panel_LAY_charsButtons.removeAllViews();
                panel_LAY_charsWords.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = panel_LAY_charsWords.getWidth();
                int height = panel_LAY_charsWords.getHeight();
                Log.d("pttt", "W: " + width);
                Log.d("pttt", "H: " + height);

                // Builds empty rows for this width, then puts the current question's letters on
                // them.
                buildCharsView(width);
                importChars();

            }
        });
    }

    /**
     * Builds CHARS_ROWS rows of CHARS_SZ slots in panel_LAY_charsWords and the same grid of keys
     * in panel_LAY_charsButtons, then binds click handlers. Width is shared after 2 dp gaps: with
     * CHARS_SZ 8, 1000 px and density 2 each button gets (1000 - 4 * 7) / 8 = 121 px.
     */
    private void buildCharsView(int totalWidth) {

        topChars = new ArrayList<>();
        botChars = new ArrayList<>();

        panel_LAY_charsWords.setGravity(Gravity.CENTER);
        panel_LAY_charsButtons.setGravity(Gravity.CENTER);

        for (int rowIndex = 0; rowIndex < CHARS_ROWS; rowIndex++) {

            float visibleLayoutDpDensity = getResources().getDisplayMetrics().density;
            int marginsDePixel = (int) (6 * visibleLayoutDpDensity);


            LinearLayoutCompat tempLinearLayoutCompat = new LinearLayoutCompat(this);
            tempLinearLayoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);
            LinearLayoutCompat.LayoutParams tempParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            tempLinearLayoutCompat.setGravity(Gravity.CENTER);
            tempParams.topMargin = marginsDePixel;
            tempParams.bottomMargin = marginsDePixel;

            // The (int) cast applies to the 2 dp gap before multiplying, so a density of 2.625
            // gives 5 px gaps.
            int buttonWidth = (totalWidth - (int) (2 * visibleLayoutDpDensity) * (CHARS_SZ - 1)) / CHARS_SZ;


            for (int colIndex = 0; colIndex < CHARS_SZ; colIndex++) {
                TopButton mb = new TopButton(this, buttonWidth, CHARS_ROWS, colIndex == CHARS_SZ - 1);
                mb.setTypeface(mb.getTypeface(), Typeface.BOLD);
                // '_' marks an empty slot; topClicked, botClicked, checkChars and charClicked all
                // test the first character for it.
                mb.setText("_");
                tempLinearLayoutCompat.addView(mb);
                mb.setColorTheme(Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]));
                topChars.add(mb);
            }

            panel_LAY_charsWords.addView(tempLinearLayoutCompat, tempParams);
        }


        for (int rowIndex = 0; rowIndex < CHARS_ROWS; rowIndex++) {

            float visibleLayoutDpDensity = getResources().getDisplayMetrics().density;
            int marginsDePixel = (int) (6 * visibleLayoutDpDensity);


            LinearLayoutCompat tempLinearLayoutCompat = new LinearLayoutCompat(this);
            tempLinearLayoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);
            LinearLayoutCompat.LayoutParams tempParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            tempLinearLayoutCompat.setGravity(Gravity.CENTER);
            tempParams.topMargin = marginsDePixel;
            tempParams.bottomMargin = marginsDePixel;
            int buttonWidth = (totalWidth - (int) (2 * visibleLayoutDpDensity) * (CHARS_SZ - 1)) / CHARS_SZ;

            for (int colIndex = 0; colIndex < CHARS_SZ; colIndex++) {
                BotButton mb = new BotButton(this, buttonWidth, CHARS_ROWS, colIndex == CHARS_SZ - 1);
                mb.setTypeface(mb.getTypeface(), Typeface.BOLD);
                // Placeholder column numbers; importChars overwrites every key with a letter.
                mb.setText((colIndex) + "");

                tempLinearLayoutCompat.addView(mb);
                botChars.add(mb);
            }

            panel_LAY_charsButtons.addView(tempLinearLayoutCompat, tempParams);
        }


        for (MaterialButton topChar : topChars) {
            topChar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    topClicked(topChar);
                }
            });
        }


        for (MaterialButton botChar : botChars) {
            botChar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    botClicked(botChar, false);
                }
            });
        }
    }

    /**
     * Clears a filled slot on tap and shows the key that filled it again. Fixed and empty slots
     * are ignored, so the map lookup below has an entry for the slot.
     */
    private void topClicked(MaterialButton topChar) {
        if (fixedTops.contains(topChar)) {
            return;
        }

        if (topChar.getText().charAt(0) == '_') {
            return;
        }
        MySignalV2.getInstance().touched();
        topChar.setText("_");
        topBottomCharsMap.get(topChar).setVisibility(View.VISIBLE);
        topBottomCharsMap.remove(topChar);


    }

    /**
     * Moves a key's letter into the first empty slot in slot order and hides the key; with no
     * empty slot only the touch signal happens. fixed is true only from charClicked, which locks
     * and tints the slot.
     */
    private void botClicked(MaterialButton botChar, boolean fixed) {
        MySignalV2.getInstance().touched();

        int index = -1;

        for (int i = 0; i < topChars.size(); i++) {
            if (topChars.get(i).getText().charAt(0) == '_') {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }

        topChars.get(index).setText(botChar.getText().toString());
        topBottomCharsMap.put(topChars.get(index), botChar);
        botChar.setVisibility(View.INVISIBLE);


        if (fixed) {
            fixedTops.add(topChars.get(index));
            topChars.get(index).setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.fixed_top_chars_color)));
        }
        // Any placement may complete the word, so the answer is checked each time.
        checkChars();

    }

    /**
     * Compares the filled slots with the question word once no slot is empty. Both sides drop ' '
     * and '+', so a word array C, A, +, T is checked against "CAT"; a full match submits 1, any
     * other full grid 0, and an incomplete grid submits nothing.
     */
    private void checkChars() {
        char[] wordArray = Chars.buildWordArray(qs.get(current).getQuestion());
        String correctWord = "";
        for (char c : wordArray) {
            if (c == ' ' || c == '+') {
            } else {
                correctWord += c;
            }
        }

        boolean full = true;
        String playerAns = "";
        for (MaterialButton topChar : topChars) {
            char ch = topChar.getText().charAt(0);
            if (ch == ' ' || ch == '+') {
                continue;
            } else if (ch == '_') {
                full = false;
                break;
            }
            playerAns += ch;
        }
        if (!full) {
            return;
        }

        answered(playerAns.equals(correctWord) ? 1 : 0);

    }


    /**
     * Applies the ratio strings through ConstraintSet: clone the parent's constraints, set the
     * child's ratio, apply them back. Each pass re-clones the same root, so earlier images keep
     * their ratio.
     */
    private void setImagesRatio() {
        ConstraintLayout panel_LAY_imagesRoot = findViewById(R.id.panel_LAY_imagesRoot);
        ConstraintLayout panel_LAY_imageRoot = findViewById(R.id.panel_LAY_imageRoot);

        if (game.getGameMode() == Game.GAME_MODE.PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
            for (int i = 0; i < panel_CRD_answers.length; i++) {
                ConstraintSet constraintSet_question = new ConstraintSet();
                constraintSet_question.clone(panel_LAY_answerImages[i]);
                constraintSet_question.setDimensionRatio(panel_CRD_answers[i].getId(), ANSWER_IMAGES_RATIO);
                constraintSet_question.applyTo(panel_LAY_answerImages[i]);
            }
        }

        for (int i = 0; i < panel_IMG_images.length; i++) {
            ConstraintSet constraintSet_question = new ConstraintSet();
            constraintSet_question.clone(panel_LAY_imagesRoot);
            constraintSet_question.setDimensionRatio(panel_IMG_images[i].getId(), MAIN_IMAGES_RATIO);
            constraintSet_question.applyTo(panel_LAY_imagesRoot);
        }


        {
            ConstraintSet constraintSet_question = new ConstraintSet();
            constraintSet_question.clone(panel_LAY_imageRoot);
            constraintSet_question.setDimensionRatio(panel_CRD_D.getId(), MAIN_IMAGES_RATIO);
            constraintSet_question.applyTo(panel_LAY_imageRoot);
        }


        // A 16:9 main ratio gets 4 dp padding and 4:3 gets 32 dp; any other ratio keeps the
        // layout's padding.
        if (MAIN_IMAGES_RATIO.equals("16:9")) {
            int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            panel_LAY_imagesRoot.setPadding(p, p, p, p);
            panel_LAY_imageRoot.setPadding(p, p, p, p);
        } else if (MAIN_IMAGES_RATIO.equals("4:3")) {
            int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            panel_LAY_imagesRoot.setPadding(p, p, p, p);
            panel_LAY_imageRoot.setPadding(p, p, p, p);
        }


    }

    /**
     * Sets margins given in dp, rounded to the nearest pixel: 10 dp at density 2.625 is 26.25 +
     * 0.5 = 26.75, stored as 26. layoutParams must be MarginLayoutParams or the cast throws.
     */
    public void setViewMargins(Context context, ViewGroup.LayoutParams layoutParams, int left, int top, int right, int bottom, View view) {
        float mScale = context.getResources().getDisplayMetrics().density;
        int lr = (int) (left * mScale + 0.5f);
        int tp = (int) (top * mScale + 0.5f);
        int rr = (int) (right * mScale + 0.5f);
        int bt = (int) (bottom * mScale + 0.5f);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(lr, tp, rr, bt);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Truncates, using the system density rather than a Context: 100 px at density 2.625 is 38.09,
     * returned as 38.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Truncates too: 3 dp at density 2.625 is 7.875, returned as 7.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Toasts the ID of the question at current.
     */
    private void showQuestionInformation() {
        MySignalV2.getInstance().showToast("Question ID: " + qs.get(current).getID());

    }


    /**
     * In LOADING the start is scheduled; removing first keeps a single pending startTicker if the
     * screen restarts while loading. In PLAYING with blocks, onStop had cancelled the reveal
     * timers, so side removal restarts from the cells still in sides.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (state == STATE.LOADING) {
            MCT5.get().remove(startTicker);
            MCT5.get().single(startTicker, LOADING_MINIMUM_TIME, MCT_TAG);

        }

        if (state == STATE.PLAYING) {
            if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
                removeSideBlocks();
            }
        }
    }

    /**
     * Cancels the start timer and every MCT_TAG timer, so no timer callback touches views while
     * the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MCT5.get().remove(startTicker);
        MCT5.get().removeAllByTag(MCT_TAG);
    }


    /**
     * Prefetches the current question's images before it is shown; only NEW or DOWNLOAD_FAILED may
     * start it, so a retry tap during a download is ignored.
     */
    private void downloadImages() {
        if (state != STATE.NEW && state != STATE.DOWNLOAD_FAILED) {
            return;
        }
        state = STATE.DOWNLOADING;


        // With bundled images there is nothing to fetch; one imageDownloaded call finishes at once
        // because the counter is already at or below zero.
        if (CommonConstants.LOCAL_IMAGES) {
            imageDownloaded();
            return;
        }


        panel_LBL_download.setText("A new question on the way");
        panel_LAY_download.setVisibility(View.VISIBLE);
        panel_SPC_imagesLoadingAnimation.setVisibility(View.VISIBLE);
        panel_BTN_downloadAgain.setVisibility(View.INVISIBLE);
        // Links are de-duplicated so the counter matches the number of distinct requests; a
        // question without images goes straight on.
        ArrayList<String> imagesLinks = getImageLinks(qs.get(current));
        if (imagesLinks.size() == 0) {
            imageDownloaded();
            return;
        }


        synchronized (locker) {
            downloadedImagesReverseCounter = (imagesLinks != null) ? imagesLinks.size() : 0;
        }

        for (String link : imagesLinks) {

            // downloadOnly only fills Glide's cache; loadImageIntoImageView later loads the same
            // URLs for display. Each result is posted to the UI thread, and returning false leaves
            // Glide's own handling in place.
            RequestBuilder<File> glideRequest = Glide.with(this).downloadOnly().priority(Priority.HIGH).load(link).centerCrop();
            glideRequest.addListener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Log.d("ptttA", "onLoadFailed");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageDownloadFailed();
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("ptttA", "onResourceReady");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageDownloaded();
                        }
                    });
                    return false;
                }
            }).submit();
        }



    }

    /**
     * Only the first failure of a round changes the UI; the retry button calls downloadImages,
     * which accepts DOWNLOAD_FAILED and requests every link again.
     */
    private void imageDownloadFailed() {

        if (state != STATE.DOWNLOAD_FAILED) {
            state = STATE.DOWNLOAD_FAILED;

            panel_SPC_imagesLoadingAnimation.setVisibility(View.INVISIBLE);
            panel_LBL_download.setText("Connection problem");
            panel_BTN_downloadAgain.setVisibility(View.VISIBLE);
            panel_BTN_downloadAgain.setOnClickListener(v -> downloadImages());
        }


    }


    /**
     * Counts finished downloads down under locker: with 3 links the counter starts at 3, and the
     * third call reaches 0, marks DOWNLOADING_DONE and calls next() to display the question.
     */
    private void imageDownloaded() {
        boolean lastImage = false;
        Log.d("ptttA", "imageDownloaded: " + Thread.currentThread().getName());
        synchronized (locker) {
            downloadedImagesReverseCounter--;
            if (downloadedImagesReverseCounter <= 0) {
                lastImage = true;
            }
        }

        if (lastImage) {
            state = STATE.DOWNLOADING_DONE;
            next();
        }
    }

    private void answersPadding(ArrayList<Question> qs) {
        for (Question q : qs) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Music plays only while the screen is in front: it starts in onResume and stops in
        // onPause.
        MyBackgroundMusic.getInstance().playSound(0);


    }

    @Override
    protected void onPause() {
        super.onPause();
        MyBackgroundMusic.getInstance().stopAllSounds();

    }


    /**
     * Letter power: fills the first empty slot with its correct letter from a key that is still
     * free. It needs a free use or enough coins, and the cost is taken only after a letter was
     * placed.
     */
    private void charClicked() {
        boolean ready = ((bonusManager.FreeChar > 0)
                || (App_Parent.getCurrentUser().getCoins() >= bonusManager.CharPrice));


        if (!ready) {
            MySignalV2.getInstance().showToast("There is not enough Coins");
            return;
        }

        {
            boolean pending = false;
            HashMap<MaterialButton, Character> emptyTopChars = new HashMap<>();
            String playerAnswer = "";

            for (MaterialButton topChar : topChars) {
                char ch = topChar.getText().charAt(0);
                if (ch == ' ' || ch == '+') {
                    continue;
                }
                if (ch == '_') {
                    pending = true;
                    emptyTopChars.put(topChar, ch);
                }

                playerAnswer += ch;

            }
            // No empty slot is left, so it leaves without charging.
            if (!pending) {
                return;
            }

            char[] wordArray = Chars.buildWordArray(qs.get(current).getQuestion());
            int index = -1;// index base on word letters non ' ' cause top& bot char view ignore spaces
            for (int i = 0; i < topChars.size(); i++) {
                if (topChars.get(i).getText().charAt(0) == '_') {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                return;
            }
            Log.d("pttt", "Char: " + wordArray[index]);


            // Walks the word array counting only real letters to turn the slot position into a
            // letter. For slot 2 in A, B, +, C: A takes the count to 1, B to 0, '+' is skipped, C
            // to -1, so the letter is C. ch stays '+' if the word has too few letters.
            char ch = '+';
            for (char wordLetter : wordArray) {
                if (wordLetter == ' ' || wordLetter == '+') {

                } else {
                    index--;
                }
                if (index == -1) {
                    ch = wordLetter;
                    break;
                }
            }
            if (ch == '+') {
                return;
            }


            boolean botCharDone = false;


            // Looks for a key showing that letter that no slot has taken, since keys in
            // topBottomCharsMap are in use. botClicked with fixed true places it in that same
            // first empty slot and locks it.
            for (MaterialButton returnBotChar : botChars) {
                if (returnBotChar.getText().charAt(0) == ch) {

                    boolean beenPressed = false;

                    for (Map.Entry<MaterialButton, MaterialButton> entry : topBottomCharsMap.entrySet()) {
                        if (entry.getValue() == returnBotChar) {
                            beenPressed = true;
                            break;
                        }
                    }

                    if (!beenPressed) {

                        botClicked(returnBotChar, true);
                        botCharDone = true;
                        break;

                    }

                }
            }


            // Every key with the letter already sits in some slot, so nothing is placed and
            // nothing is charged.
            if (!botCharDone) {
                MySignalV2.getInstance().showToast("The next letter has already been accidentally pressed");
                return;
            }

        }


        // Free uses are spent before coins; a coin payment is saved for the user at once.
        if (bonusManager.FreeChar > 0) {
            bonusManager.FreeChar--;
        } else {
            if (App_Parent.getCurrentUser().getCoins() >= bonusManager.CharPrice) {
                App_Parent.getCurrentUser().addCoins(-bonusManager.CharPrice);
                App_Parent.saveUser();

            }
        }

        MySoundPool.getInstance().playSound("snd_power_up");

        gameStats.addCharUsed();
        updatePowersPricesAndCoin();
    }

    /**
     * Half power: charges first (free use, else coins), then hides two wrong options for this
     * question; its tile stays hidden until the next question.
     */
    private void halfClicked() {

        boolean ready = false;

        if (bonusManager.FreeHalf > 0) {
            bonusManager.FreeHalf--;
            ready = true;
        } else {
            if (App_Parent.getCurrentUser().getCoins() >= bonusManager.HalfPrice) {
                App_Parent.getCurrentUser().addCoins(-bonusManager.HalfPrice);
                App_Parent.saveUser();
                ready = true;
            }
        }


        if (!ready) {
            MySignalV2.getInstance().showToast("There is not enough Coins");
            return;
        }

        MySoundPool.getInstance().playSound("snd_power_up");


        // Picture modes hide cards and the others hide buttons; both are Views, so one helper
        // takes either array.
        if (game.getGameMode() == Game.GAME_MODE.PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
            removeHalfOfAnswers(panel_CRD_answers);
        } else {
            removeHalfOfAnswers(panel_BTN_answers);
        }
        gameStats.addHalfUsed();
        isHalfClickedThisQuestion = true;
        updatePowersPricesAndCoin();
    }


    /**
     * Hides two different wrong options chosen at random; a draw equal to the correct index or to
     * the option already hidden is drawn again. With four options and correct index 1, a draw of 1
     * repeats, a draw of 3 hides option 3, then only 0 or 2 can be the second.
     */
    private void removeHalfOfAnswers(Object[] answers) {

        int correctAnswer = qs.get(current).getCorrectButton();
        int removedCount = 0;
        int removedPreviously = -1;

        while (removedCount < 2) {
            int i = ThreadLocalRandom.current().nextInt(answers.length);

            if (i == correctAnswer) {
                continue;
            }
            if (i == removedPreviously) {
                continue;
            }

            View vi = (View) answers[i];
            vi.setVisibility(View.INVISIBLE);
            removedPreviously = i;
            removedCount++;
        }
    }


    /**
     * Hint power: charges like halfClicked, then shows the question's hint text in a dialog.
     */
    private void hintClicked() {

        boolean ready = false;

        if (bonusManager.FreeHint > 0) {
            bonusManager.FreeHint--;
            ready = true;
        } else {
            if (App_Parent.getCurrentUser().getCoins() >= bonusManager.HintPrice) {
                App_Parent.getCurrentUser().addCoins(-bonusManager.HintPrice);
                App_Parent.saveUser();
                ready = true;
            }
        }


        if (!ready) {
            MySignalV2.getInstance().showToast("There is not enough Coins");
            return;
        }

        MySoundPool.getInstance().playSound("snd_power_up");

        gameStats.addHintsUsed();
        Dialog_Hint dialog_hint = new Dialog_Hint();
        dialog_hint.showDialog(this, qs.get(current).getHint());

        updatePowersPricesAndCoin();
    }

    /**
     * Closes the screen if there are no questions; otherwise moves from LOADING (or ANSWERED) to
     * NEW, stops the loading animation and asks next() for the first question.
     */
    private void tryToStart() {
        Log.d("ptttA", "tryToStart");
        if (qs == null || qs.size() == 0) {
            finish();
            return;
        }
        if (state != STATE.LOADING && state != STATE.ANSWERED) {
            return;
        }
        state = STATE.NEW;
        panel_SPC_loadingAnimation.cancelAnimation();
        panel_SPC_loadingAnimation.setVisibility(View.GONE);
        next();
    }

    /**
     * A HashSet removes duplicate image URLs so each distinct link is fetched once; the resulting
     * order does not follow the question, and the list is only used for prefetching.
     */
    private ArrayList<String> getImageLinks(Question q) {
        HashSet<String> set = new HashSet<>();
        for (String s : q.getImages()) {
            set.add(s);
        }

        return new ArrayList<>(set);
    }

    /**
     * Scores one submission. submitButton is a button or card index, a slider position, a seek
     * offset from the range minimum, or for CHARS 1 (right) or 0 (wrong) from checkChars. The
     * ratio runs 0 to 1 and drives stars, stats, lives and the result animation.
     */
    private void answered(int submitButton) {
        //block answer if already answered

        if (state != STATE.PLAYING) {
            return;
        }

        // Other modes leave PLAYING at once so repeated taps are dropped; CHARS stays in PLAYING
        // so a wrong full word can be edited and submitted again.
        if (game.getGameMode() != Game.GAME_MODE.CHARS) {
            state = STATE.ANSWERED;
            gameStats.addTotalAnsweredQuestions();

        }


        //stop block removal animation

        MCT5.get().remove(sideBlocksRemoverCycleTicker);
        MCT5.get().remove(centerBlocksRemoverStarter);
        MCT5.get().remove(centerBlocksRemoverCycleTicker);


        // With the reveal timers stopped above, blocks.size() below counts the cells still
        // covering the picture at the moment of answering.
        float ratio = 0;

        if (game.getGameMode() == Game.GAME_MODE.BUTTONS) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.LIST) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.PICS) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.CHARS) {
            // checkChars has already reduced the word to 1 or 0.
            ratio = submitButton;

        } else if (game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }

            if (ratio == 1) {
                // Rewards answering early: 0.2 plus the share of inner cells still covering,
                // capped at 1. With 36 inner cells and 18 left, 0.2 + 0.5 = 0.7 (3 stars); all 36
                // left gives 1.2, capped to 1 (5 stars); none left gives 0.2 (1 star). A wrong
                // answer stays 0.
                ratio = Math.min((float) (0.2 + (blocks.size() * 1f / (innerBlocksSize * 1f))), 1);
                ratio = Math.max(ratio, 0.2f);
            }
            successAnimation(ratio);

        } else if (game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectButton()) {
                ratio = 1;
            }

            if (ratio == 1) {
                // Same early-answer scoring as the button grid with blocks.
                ratio = Math.min((float) (0.2 + (blocks.size() * 1f / (innerBlocksSize * 1f))), 1);
                ratio = Math.max(ratio, 0.2f);
            }
            successAnimation(ratio);

        } else if (game.getGameMode() == Game.GAME_MODE.SLIDER) {
            ratio = 0;
            if (submitButton == qs.get(current).getCorrectSlider()) {
                ratio = 1;
            }
            successAnimation(ratio);
        } else if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            // Partial credit by distance: diff is a tenth of the range size, and band i (1 to 4)
            // accepts answers strictly within diff * i / 2 of the correct number for 0.2 * (5 -
            // i). With range 1900..1999 (diff 10) and correct 1950, 1953 is inside ±5 and gets
            // 0.8; 1960 misses ±10 but is inside ±15, getting 0.4; 1975 misses ±20 and gets 0.
            // Ranges under 10 numbers make diff 0, so only an exact answer scores.
            Question question = qs.get(current);
            int min = question.getSeek().get(0);
            int max = question.getSeek().get(1);
            int answer = min + submitButton;

            if (answer == qs.get(current).getCorrectSeek()) {
                ratio = 1;
            } else {
                ratio = 0;
                int correctNumber = qs.get(current).getCorrectSeek();
                int diff = (max - min + 1) / 10;
                for (int i = 1; i <= 4; i++) {
                    int ok = diff * i / 2;
                    if ((answer > correctNumber - ok) && (answer < correctNumber + ok)) {
                        ratio = 0.2f * (5 - i);
                        break;
                    }
                }

            }
            successAnimation(ratio);
        }


        // NUMBER_SLIDER records only stars, (int)(ratio * 5), and never a right or wrong answer.
        // Blocks modes treat any nonzero ratio, which is at least 0.2, as correct and record its
        // stars; other modes count 0.8 or more as correct.
        if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
            gameStats.addStarsCollected(qs.get(current).getDifficulty(), (int) (ratio * 5));
        } else if ((game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS) || (game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS)) {
            if (ratio >= 0.2f) {
                gameStats.addCorrectAnswers(qs.get(current).getDifficulty());
                gameStats.addStarsCollected(qs.get(current).getDifficulty(), (int) (ratio * 5));
            } else {
                if (!CommonConstants.DEV || !CommonConstants.NO_MISTAKES) {
                    reduceLife = true;
                }
                gameStats.addWrongAnswers(qs.get(current).getDifficulty());

            }
        } else {
            if (ratio >= 0.8) {
                gameStats.addCorrectAnswers(qs.get(current).getDifficulty());
            } else {
                if (!CommonConstants.DEV || !CommonConstants.NO_MISTAKES) {
                    reduceLife = true;
                }
                gameStats.addWrongAnswers(qs.get(current).getDifficulty());

            }
        }


        // Lives are spent through the game's incorrect count, which number guesses never touch.
        // Blocks modes pass at a ratio of 0.2 or more, others only at a full 1, and a mistake is
        // not counted when DEV and NO_MISTAKES are both set.
        if (game.getGameMode() != Game.GAME_MODE.NUMBER_SLIDER) {
            if (game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS) {
                if (ratio >= 0.2) {
                    game.addToCorrectCount();
                } else {
                    if (!CommonConstants.DEV || !CommonConstants.NO_MISTAKES) {
                        game.addToIncorrectCount();
                    }
                }

            } else {
                if (ratio == 1) {
                    game.addToCorrectCount();
                } else {
                    if (!CommonConstants.DEV || !CommonConstants.NO_MISTAKES) {
                        game.addToIncorrectCount();
                    }
                }
            }
        }


        // CHARS skips the result animation, so it plays its own sound here. A right word moves
        // straight to the next question; a wrong one costs a life, and when incorrect answers
        // reach total lives the game offers the video or ends.
        if (game.getGameMode() == Game.GAME_MODE.CHARS) {
            if (ratio == 1) {
                MySoundPool.getInstance().playSound("snd_win_0");

            } else {
                MySoundPool.getInstance().playSound("snd_lose_0");

            }

            if (ratio == 1) {
                state = STATE.ANSWERED;
                gameStats.addTotalAnsweredQuestions();
                // Passes through ANSWERED to NEW in one step, which is the state next() needs to
                // advance.
                state = STATE.NEW;
                next();
            } else {
                panel_LBL_lives.setText("x" + (game.getTotalLives() - game.getIncorrectCount()));
                if (reduceLifeGameMode && (game.getIncorrectCount() == game.getTotalLives())) {
                    state = STATE.NO_LIVES;

                    if (enableLiveBonus && lifeVideo.isLoaded()) {
                        openNewLiveDialog();
                    } else {
                        finishGame();
                    }
                }
            }
        }

    }

    /**
     * Drives the question loop in two phases. In NEW it advances current and starts the image
     * prefetch, ending the game after the last question; in DOWNLOADING_DONE it checks lives,
     * fills the views for the current question, schedules the reveal and switches to PLAYING.
     * Reveal timers left from the previous question are cancelled first.
     */
    private void next() {
        MCT5.get().remove(animateGameLayout);
        MCT5.get().remove(sideBlocksRemoverCycleTicker);
        MCT5.get().remove(centerBlocksRemoverStarter);
        MCT5.get().remove(centerBlocksRemoverCycleTicker);
        if (state == STATE.NEW) {
            isHalfClickedThisQuestion = false;


            current++;
            if (current >= qs.size()) {
                finishGame();

            } else {
                downloadImages();
            }

        } else if (state == STATE.DOWNLOADING_DONE) {
            // Out-of-lives is checked here, before the next question is shown, so the result
            // animation for the losing answer has already played.
            if (reduceLifeGameMode && (game.getIncorrectCount() == game.getTotalLives())) {
                state = STATE.NO_LIVES;

                if (enableLiveBonus && lifeVideo.isLoaded()) {
                    openNewLiveDialog();
                } else {
                    finishGame();
                }
            } else {

                Question q = qs.get(current);


                if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
                    // The grid is rebuilt for each question, and innerBlocksSize is read after
                    // buildBlocks has moved the 28 border cells into sides.
                    loadImageIntoImageView(q.getImages().get(0), panel_IMG_D);


                    if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
                        panel_LAY_blocks.removeAllViews();
                        blocks.clear();
                        sides.clear();

                        buildBlocks();
                        innerBlocksSize = blocks.size();
                    }


                } else if (questionView == QUESTION_VIEW.LABEL_VIEW) {
                    panel_LBL_question.setText(q.getQuestion());
                } else {
                    // Shows as many of the three image slots as the question has images, plus a
                    // connector between each shown pair: with 2 images, A and B show, C is gone,
                    // P1 shows and P2 is gone.
                    int SIZE = q.getImages().size();
                    for (int i = 0; i < panel_IMG_images.length; i++) {
                        if (SIZE > i) {
                            panel_IMG_images[i].setVisibility(View.VISIBLE);
                        } else {
                            panel_IMG_images[i].setVisibility(View.GONE);
                        }
                    }

                    for (int i = 1; i < panel_IMG_images.length; i++) {
                        if (SIZE > i) {
                            panel_IMG_connections[i - 1].setVisibility(View.VISIBLE);
                        } else {
                            panel_IMG_connections[i - 1].setVisibility(View.GONE);
                        }
                    }

                    for (int i = 0; i < SIZE; i++) {
                        String url = q.getImages().get(i);
                        loadImageIntoImageView(url, panel_IMG_images[i]);
                    }

                    // The connector icon is a plus when the question's connector is CONN_PLUS,
                    // else a down arrow.
                    int connectorIcon = (q.getConnector() == Question.CONN_PLUS) ? R.drawable.ic_plus_linear : R.drawable.ic_down_arrow;
                    for (int i = 0; i < (SIZE - 1); i++) {
                        panel_IMG_connections[i].setImageResource(connectorIcon);
                    }


                }


                // Progress is 1-based: current 0 of 10 questions shows 1/10.
                panel_LBL_progress.setText((current + 1) + "/" + qs.size());
                panel_LBL_information.setText("Question ID " + q.getID());
                // Answer-type badge: none for ANSWER_TYPE_0, a calendar for years and a pin for
                // locations.
                if (q.getAnswerType() == Question.ANSWER_TYPE_0) {
                    panel_IMG_answerType.setVisibility(View.INVISIBLE);
                    panel_LBL_answerType.setText("");

                } else if (q.getAnswerType() == Question.ANSWER_TYPE_YEARS) {
                    panel_IMG_answerType.setVisibility(View.VISIBLE);
                    panel_LBL_answerType.setText("Type Year");
                    panel_IMG_answerType.setImageResource(R.drawable.ic_calendar);
                } else if (q.getAnswerType() == Question.ANSWER_TYPE_LOCATIONS) {
                    panel_IMG_answerType.setVisibility(View.VISIBLE);
                    panel_LBL_answerType.setText("Type Location ");
                    panel_IMG_answerType.setImageResource(R.drawable.ic_location);
                }


                if (game.getGameMode() == Game.GAME_MODE.BUTTONS || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS) {
                    // Buttons beyond the question's answer count are GONE together with their
                    // ghosts.
                    int SIZE = q.getButtons().size();
                    for (int i = 0; i < panel_BTN_answers.length; i++) {
                        if (SIZE > i) {
                            panel_BTN_answers[i].setVisibility(View.VISIBLE);
                            panel_BTN_answerGhosts[i].setVisibility(View.VISIBLE);

                        } else {
                            panel_BTN_answers[i].setVisibility(View.GONE);
                            panel_BTN_answerGhosts[i].setVisibility(View.GONE);

                        }

                    }


                    for (int i = 0; i < SIZE; i++) {
                        String answer = q.getButtons().get(i);
                        // Line rules: word answers may wrap to 2 lines without a divider, an
                        // answer containing a newline takes exactly 2 lines with the divider
                        // shown, and anything else is held to 1 line.
                        if (q.getType() == Question.TYPE_WORDS) {
                            panel_BTN_answers[i].setMinLines(1);
                            panel_BTN_answers[i].setMaxLines(2);
                            panel_BTN_answerGhosts[i].setMinLines(1);
                            panel_BTN_answerGhosts[i].setMaxLines(2);
                            panel_BTN_answerDividers[i].setVisibility(View.GONE);
                        } else if (answer.contains("\n")) {
                            panel_BTN_answers[i].setMinLines(2);
                            panel_BTN_answers[i].setMaxLines(2);
                            panel_BTN_answerGhosts[i].setMinLines(2);
                            panel_BTN_answerGhosts[i].setMaxLines(2);
                            panel_BTN_answerDividers[i].setVisibility(View.VISIBLE);
                        } else {
                            panel_BTN_answers[i].setMinLines(1);
                            panel_BTN_answers[i].setMaxLines(1);
                            panel_BTN_answerGhosts[i].setMinLines(1);
                            panel_BTN_answerGhosts[i].setMaxLines(1);
                            panel_BTN_answerDividers[i].setVisibility(View.GONE);
                        }
                        panel_BTN_answers[i].setText(answer);
                        panel_BTN_answerGhosts[i].setText(answer);


                    }
                    // after layout, give all answer buttons the smallest text size of the ghost buttons
                    MCT5.get().single(() -> {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Starts at 100 px as an upper bound; getTextSize returns pixels,
                                // hence COMPLEX_UNIT_PX below. All four ghosts are read, GONE ones
                                // included.
                                float minSize = 100;
                                for (MaterialButton ghost : panel_BTN_answerGhosts) {
                                    minSize = Math.min(minSize, ghost.getTextSize());

                                }
                                for (MaterialButton btn : panel_BTN_answers) {
                                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);

                                }
                            }
                        });

                    }, 40, MCT_TAG);

                    // Each visible answer pops in from 10% scale and alpha to full over 400 ms.
                    for (int i = 0; i < SIZE; i++) {
                        panel_BTN_answers[i].setAlpha(0.1f);

                        panel_BTN_answers[i].setScaleX(0.1f);
                        panel_BTN_answers[i].setScaleY(0.1f);

                        panel_BTN_answers[i].animate().alpha(1f)

                                .scaleX(1f)
                                .scaleY(1f)


                                .setDuration(400).start();
                    }

                } else if (game.getGameMode() == Game.GAME_MODE.LIST || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST) {
                    int SIZE = q.getButtons().size();
                    for (int i = 0; i < panel_BTN_answers.length; i++) {
                        if (SIZE > i) {
                            panel_BTN_answers[i].setVisibility(View.VISIBLE);
                            panel_BTN_answerGhosts[i].setVisibility(View.VISIBLE);
                        } else {
                            panel_BTN_answers[i].setVisibility(View.GONE);
                            panel_BTN_answerGhosts[i].setVisibility(View.GONE);

                        }
                    }
                    for (int i = 0; i < SIZE; i++) {
                        String answer = q.getButtons().get(i);
                        // List rows are single-line, so line breaks in an answer become spaces.
                        answer = answer.replaceAll("\n", " ");

                        panel_BTN_answers[i].setMinLines(1);
                        panel_BTN_answers[i].setMaxLines(1);
                        panel_BTN_answerGhosts[i].setMinLines(1);
                        panel_BTN_answerGhosts[i].setMaxLines(1);
                        panel_BTN_answerDividers[i].setVisibility(View.GONE);
                        panel_BTN_answers[i].setText(answer);
                        panel_BTN_answerGhosts[i].setText(answer);
                    }
                    MCT5.get().single(() -> {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                float minSize = 100;
                                for (MaterialButton ghost : panel_BTN_answerGhosts) {
                                    minSize = Math.min(minSize, ghost.getTextSize());

                                }
                                for (MaterialButton btn : panel_BTN_answers) {
                                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);


                                }
                            }
                        });
                    }, 40, MCT_TAG);
                    for (int i = 0; i < SIZE; i++)
                    {
                        panel_BTN_answers[i].setAlpha(0.1f);

                        panel_BTN_answers[i].setScaleX(0.1f);
                        panel_BTN_answers[i].setScaleY(0.1f);

                        panel_BTN_answers[i].animate().alpha(1f)

                                .scaleX(1f)
                                .scaleY(1f)

                                .setDuration(400).start();
                    }
                } else if (game.getGameMode() == Game.GAME_MODE.PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS) {
                    // Answer pictures are loaded for the cards shown; cards beyond the count are
                    // GONE.
                    int SIZE = q.getAnswerImages().size();
                    for (int i = 0; i < panel_CRD_answers.length; i++) {
                        if (SIZE > i) {
                            panel_CRD_answers[i].setVisibility(View.VISIBLE);
                        } else {
                            panel_CRD_answers[i].setVisibility(View.GONE);

                        }
                    }

                    for (int i = 0; i < SIZE; i++) {
                        String url = q.getAnswerImages().get(i);
                        loadImageIntoImageView(url, panel_IMG_answers[i]);
                    }


                    for (int i = 0; i < SIZE; i++)
                    {
                        panel_CRD_answers[i].setAlpha(0.1f);

                        panel_CRD_answers[i].setScaleX(0.1f);
                        panel_CRD_answers[i].setScaleY(0.1f);

                        panel_CRD_answers[i].animate().alpha(1f)

                                .scaleX(1f)
                                .scaleY(1f)

                                .setDuration(400).start();
                    }
                } else if (game.getGameMode() == Game.GAME_MODE.SLIDER) {
                    // The slider's steps are the list's entries, starting in the middle. With 5
                    // entries max is 4 and the start is 2. The previous question's listener is
                    // removed first, so these calls can't index its own list.
                    panel_SKB_sliderTime.setOnSeekBarChangeListener(null);
                    panel_SKB_sliderTime.setMax(q.getSlider().size() - 1);
                    panel_SKB_sliderTime.setProgress(q.getSlider().size() / 2);
                    String ans = q.getSlider().get(panel_SKB_sliderTime.getProgress());
                    panel_LBL_sliderAnswer.setText(ans);
                    panel_SKB_sliderTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            String ans = q.getSlider().get(progress);
                            Log.d("pttt", "progress=" + progress + ", answer=" + ans + ", " + fromUser);
                            panel_LBL_sliderAnswer.setText(ans);
                            if (fromUser) {
                                MySoundPool.getInstance().playSound("snd_8_bit_click_1");
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                } else if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
                    // The seek bar spans 0..max - min and starts in the middle: for 1900..2000 the
                    // max is 100, the start 50 and the label 1950.
                    int min = q.getSeek().get(0);
                    int max = q.getSeek().get(1);
                    panel_SKB_seekTime.setMax(max - min);
                    panel_SKB_seekTime.setProgress((max - min) / 2);
                    int ans = min + panel_SKB_seekTime.getProgress();
                    panel_LBL_seekAnswer.setText(ans + "");
                    panel_SKB_seekTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            int ans = q.getSeek().get(0) + progress;
                            Log.d("pttt", "progress=" + progress + ", answer=" + ans + ", " + fromUser);
                            panel_LBL_seekAnswer.setText(ans + "");
                            if (fromUser) {
                                MySoundPool.getInstance().playSound("snd_light_drone");
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                } else if (game.getGameMode() == Game.GAME_MODE.CHARS) {
                    // Slots depend on the laid-out width, so initCharsView builds them after
                    // layout.
                    if (state == STATE.DOWNLOADING_DONE) {


                        initCharsView();
                    }
                }


                // Plus and minus step the seek bar by one within 0..max; setProgress triggers the
                // change listener, which updates the label.
                panel_BTN_seekPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (panel_SKB_seekTime.getProgress() < panel_SKB_seekTime.getMax()) {
                            MySoundPool.getInstance().playSound("snd_light_drone");
                            panel_SKB_seekTime.setProgress(panel_SKB_seekTime.getProgress() + 1);
                        }


                    }
                });

                panel_BTN_seekMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (panel_SKB_seekTime.getProgress() > 0) {
                            MySoundPool.getInstance().playSound("snd_light_drone");
                            panel_SKB_seekTime.setProgress(panel_SKB_seekTime.getProgress() - 1);
                        }


                    }
                });


                // The reveal waits 150 (FASTER) or 600, but input is accepted from now on because
                // state becomes PLAYING immediately.
                MCT5.get().single(animateGameLayout, (CommonConstants.FASTER) ? 150 : 600, MCT_TAG);
                state = STATE.PLAYING;

            }
        }


    }

    /**
     * Loads one image by its extension. With LOCAL_IMAGES the link is an asset path: SVGs go
     * through Coil with its SVG decoder, others are decoded from the asset stream, set directly
     * and then handed to Glide for centre-cropping; a read failure is only printed. Remote SVGs
     * use loadSvgLink, other remote images Glide.
     */
    private void loadImageIntoImageView(String link, ShapeableImageView img) {
        // The extension is the text after the last '.': "a/b.svg" gives "svg", and a link without
        // a dot yields the whole link.
        String ext = link.substring(link.lastIndexOf(".") + 1);


        if (CommonConstants.LOCAL_IMAGES) {
            if (ext.toLowerCase(Locale.US).equals("svg")) {
                ComponentRegistry componentRegistry = new ComponentRegistry().newBuilder().add(new SvgDecoder(this)).build();
                ImageLoader imageLoader = new ImageLoader.Builder(this).componentRegistry(componentRegistry).build();
                String url = Uri.parse("file:///android_asset/" + link).toString();
                ImageRequest request = new ImageRequest.Builder(this).data(url).target(img).build();
                imageLoader.enqueue(request);
            } else {
                InputStream inputStream;
                try {
                    inputStream = getAssets().open(link);
                    Drawable d = Drawable.createFromStream(inputStream, null);
                    img.setImageDrawable(d);
                    inputStream.close();


                    RequestBuilder<Drawable> glideRequest = Glide.with(this).load(d).centerCrop();
                    glideRequest.into(img);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (ext.toLowerCase(Locale.US).equals("svg")) {

                loadSvgLink(link, img);
            } else {
                RequestBuilder<Drawable> glideRequest = Glide.with(this).load(link).centerCrop();
                glideRequest.into(img);
            }
        }


    }


    /**
     * Coil load for a remote SVG; a new ImageLoader with the SVG decoder is built for each call,
     * and the listener only logs progress.
     */
    private void loadSvgLink(String link, ShapeableImageView img) {
        ComponentRegistry componentRegistry = new ComponentRegistry().newBuilder().add(new SvgDecoder(this)).build();
        ImageLoader imageLoader = new ImageLoader.Builder(this).componentRegistry(componentRegistry).build();
        ImageRequest request = new ImageRequest.Builder(this)
                .data(link)
                .target(img)
                .listener(new ImageRequest.Listener() {
                    @Override
                    public void onStart(ImageRequest imageRequest) {
                        Log.d("ptttCoil", "onStart");
                    }

                    @Override
                    public void onCancel(ImageRequest imageRequest) {
                        Log.d("ptttCoil", "onCancel");
                    }

                    @Override
                    public void onError(ImageRequest imageRequest, Throwable throwable) {
                        Log.d("ptttCoil", "onError");

                    }

                    @Override
                    public void onSuccess(ImageRequest imageRequest, ImageResult.Metadata metadata) {
                        Log.d("ptttCoil", "onSuccess");
                    }
                })
                .build();
        imageLoader.enqueue(request);

    }

    /**
     * Spreads the question word over slots and keys. The word array is first written into the
     * slots so '+' positions can be hidden and removed, then the remaining slots' letters, topped
     * up with random ones, are shuffled onto the keys, and finally every slot is blanked to '_'.
     */
    private void importChars() {
        String word = qs.get(current).getQuestion();
        char[] wordArray = Chars.buildWordArray(word);

        Log.d("pttt", "word=" + word);

        if (wordArray == null) {
            Toast.makeText(this, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }

        // Walks backwards so that removing '+' slots from topChars does not shift the indexes
        // still to be visited. Word arrays must hold at least CHARS_SZ * CHARS_ROWS (16) entries,
        // because every slot index reads wordArray[i].
        for (int i = topChars.size() - 1; i >= 0; i--) {
            char aChar = wordArray[i];
            topChars.get(i).setText(aChar + "");
            if (aChar == '+') {
                // A lone '+' inside a row, not in the last column and not at the final index,
                // stays INVISIBLE so it keeps its width as a gap; other '+' cells are GONE.
                if (
                        (i < (CHARS_SZ * CHARS_ROWS) - 1
                                && wordArray[i - 1] != '+' &&
                                wordArray[i + 1] != '+' &&
                                i % CHARS_SZ != CHARS_SZ - 1)) {
                    topChars.get(i).setVisibility(View.INVISIBLE);
                } else {
                    topChars.get(i).setVisibility(View.GONE);

                }
                topChars.remove(i);
            }
        }


        // Each remaining slot's letter gets a key: a 5-letter word gives those 5 letters plus 11
        // random ones, 16 keys in all, in shuffled order.
        ArrayList<Character> charsSet = new ArrayList<>();
        for (MaterialButton topChar : topChars) {
            charsSet.add(topChar.getText().charAt(0));
        }
        // fill up with random letters until every bottom button has one
        while (charsSet.size() < CHARS_SZ * CHARS_ROWS) {
            final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            int N = ALPHABET.length();
            char c = ALPHABET.charAt(new Random().nextInt(N));
            charsSet.add(c);

        }

        Collections.shuffle(charsSet);
        for (int i = 0; i < botChars.size(); i++) {
            botChars.get(i).setText("" + charsSet.get(i));
        }


        for (MaterialButton topChar : topChars) {
            topChar.setText("_");
        }


    }

    /**
     * Supplied by the subclass; onCreate reverses the result, and an empty list makes tryToStart
     * close the screen.
     */
    protected abstract ArrayList<Question> buildQuestions();


    /**
     * Difficulty is a 1-based index into DIFF_NAMES and DIFF_RES, so difficulty 1 uses entry 0.
     * The bounce animation plays only when the difficulty differs from the last one shown.
     */
    private void updateQuestionDiff(int diff) {
        panel_LBL_diff_s.setText(CommonConstants.DIFF_NAMES[diff - 1]);
        if (diff >= 0 && diff <= CommonConstants.DIFF_RES.length) {
            panel_IMG_diff_s.setVisibility(View.VISIBLE);
            panel_IMG_diff_s.setImageResource(CommonConstants.DIFF_RES[diff - 1]);
        } else {
            panel_IMG_diff_s.setVisibility(View.INVISIBLE);
        }


        if (currentDiff != diff) {
            currentDiff = diff;

            panel_IMG_diff_s.setScaleX(0.1f);
            panel_IMG_diff_s.setScaleY(0.1f);

            panel_IMG_diff_s.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600)
                    .setInterpolator(new BounceInterpolator()).start();

            panel_LBL_diff_s.setScaleX(0.1f);
            panel_LBL_diff_s.setScaleY(0.1f);

            panel_LBL_diff_s.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600)
                    .setInterpolator(new BounceInterpolator()).start();

        }


    }

    /**
     * Shown once lives run out and a rewarded video is loaded; it cannot be dismissed without a
     * choice. Yes shows the video, whose callbacks in onCreate continue or end the game; No ends
     * it.
     */
    private void openNewLiveDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle("You've run out of life")
                .setMessage("Would you be willing to watch the video and get extra life?")
                .setPositiveButtonIcon(getDrawable(R.drawable.ic_video_button))
                .setPositiveButton("Yes", (dialog, which) -> lifeVideo.show())
                .setNeutralButton("No, Thanks", (dialog, which) -> finishGame())
                .setCancelable(false).show();
    }

    /**
     * Records total lives, including any earned by video, into the stats, passes them as JSON
     * under EXTRA_GAME_STATS, and finishes so Back does not return to the game.
     */
    private void finishGame() {
        MySignalV2.getInstance().touched();
        MySignalV2.getInstance().showToast("Game Over");
        Intent intent = new Intent(this, Activity_Finish.class);
        gameStats.setTotalLivesInGame(game.getTotalLives());
        intent.putExtra("EXTRA_GAME_STATS", new Gson().toJson(gameStats));
        startActivity(intent);
        finish();
    }


    /**
     * Prepares the shared result animation. Its end listener is what moves play forward: whenever
     * an animation ends, the result views hide, state becomes NEW and next() starts the next
     * question.
     */
    private void initAnimation() {
        panel_SPC_successAnimation.setVisibility(View.INVISIBLE);
        panel_LBL_successText.setVisibility(View.INVISIBLE);


        panel_SPC_successAnimation.setSpeed(6);

        panel_SPC_successAnimation.playAnimation();

        panel_SPC_successAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d("pttt", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("pttt", "onAnimationEnd");
                firstSession = false;
                panel_SPC_successAnimation.setVisibility(View.INVISIBLE);
                panel_LBL_successText.setVisibility(View.INVISIBLE);


                state = STATE.NEW;
                next();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.d("pttt", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.d("pttt", "onAnimationRepeat");
            }
        });
    }


    /**
     * Shows the result of one answer; initAnimation's end listener then advances. Star modes use
     * an animation named for (int)(ratio * 5) stars, e.g. lottie_3_stars for 0.7, and after a
     * delay of 1000 play one star sound per star on a cycle of period 250 before writing the
     * count, or "No Stars" for 0. Other modes except CHARS use the success or fail dots animation
     * with a win or lose sound after 250 or 500.
     */
    private void successAnimation(float ratio) {
        Log.d("pttt", "successAnimation");

        if (firstSession) {
            firstSession = false;
            panel_SPC_successAnimation.playAnimation();


        }

        String animationName = "";


        if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS) {
            panel_SPC_successAnimation.setSpeed(1);

            int collectedStars = (int) (ratio * 5);
            animationName = "lottie_" + collectedStars + "_stars";
            panel_LBL_successText.setText("");

            MCT5.get().single(new MCT5.OneTimeTicker() {
                @Override
                public void done() {

                    MCT5.get().cycle(new MCT5.CycleTicker() {
                        @Override
                        public void secondly(int repeatsRemain) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MySoundPool.getInstance().playSound("snd_collect_star_3");
                                }
                            });


                        }

                        @Override
                        public void done() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    panel_LBL_successText.setText(collectedStars + " Stars");
                                }
                            });
                        }
                    }, collectedStars, 250, MCT_TAG);


                    if (collectedStars == 0)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                panel_LBL_successText.setText(" No Stars");
                            }
                        });


                }
            }, 1000, MCT_TAG);

        } else {
            if (game.getGameMode() == Game.GAME_MODE.CHARS) {

            } else {
                panel_SPC_successAnimation.setSpeed(CommonConstants.FASTER ? 8 : 4);
                boolean success = (ratio == 1);
                animationName = success ? "lottie_success_dots" : "lottie_fail_dots";
                MCT5.get().single(new MCT5.OneTimeTicker() {
                    @Override
                    public void done() {
                        if (success) {
                            MySoundPool.getInstance().playSound("snd_win_0");
                        } else {
                            MySoundPool.getInstance().playSound("snd_lose_0");
                        }


                    }
                }, CommonConstants.FASTER ? 250 : 500, MCT_TAG);

            }
        }


        // The animation is looked up by resource name in res/raw, so the name built above must
        // match a raw file.
        panel_SPC_successAnimation.setAnimation(getResources().getIdentifier(animationName, "raw", getPackageName()));

        // The game area is hidden while the result plays; next() and animateGameLayout bring it
        // back.
        panel_LAY_game.setVisibility(View.INVISIBLE);
        panel_SPC_successAnimation.setVisibility(View.VISIBLE);
        panel_LBL_successText.setVisibility(View.VISIBLE);
        panel_SPC_successAnimation.playAnimation();


    }


    /**
     * Builds the 8 x 8 grid of black cells as weighted rows and columns so it stretches over the
     * picture. The border ring is then tinted blue, tagged "1" and collected into sides clockwise:
     * top row left to right, right column down (index i * 8 + 7), bottom row right to left (63
     * down to 56), left column up (index i * 8). Border cells are finally dropped from blocks,
     * leaving the 36 inner ones.
     */
    private void buildBlocks() {
        for (int row = 0; row < BLOCKS_SIZE; row++) {
            LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(this);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0);
            linearLayoutCompat.setLayoutParams(params);
            linearLayoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);

            params.weight = 1;
            panel_LAY_blocks.addView(linearLayoutCompat);

            for (int col = 0; col < BLOCKS_SIZE; col++) {
                LinearLayoutCompat block = new LinearLayoutCompat(this);
                LinearLayoutCompat.LayoutParams blockParams = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
                block.setLayoutParams(blockParams);
                block.setOrientation(LinearLayoutCompat.HORIZONTAL);
                block.setBackgroundColor(Color.BLACK);

                blockParams.weight = 1;
                linearLayoutCompat.addView(block);

                blocks.add(block);
                Log.d("pttt", "" + row + "," + col + "  " + (blocks.size() - 1));

            }

        }

        for (View block : blocks) {
            block.setTag("0");
        }

        //peek blocks
        for (int i = 0; i < BLOCKS_SIZE; i++) {
            Log.d("pttt", "PEEK A");

            View b = blocks.get(i);
            b.setBackgroundColor(Color.BLUE);
            sides.add(b);
            blocks.get(i).setTag("1");
        }

        for (int i = 1; i < BLOCKS_SIZE - 1; i++) {
            Log.d("pttt", "PEEK B");

            View b = blocks.get(i * BLOCKS_SIZE + (BLOCKS_SIZE - 1));
            b.setBackgroundColor(Color.BLUE);
            sides.add(b);
            blocks.get(i * BLOCKS_SIZE + (BLOCKS_SIZE - 1)).setTag("1");
        }


        for (int i = blocks.size() - 1; i >= blocks.size() - BLOCKS_SIZE; i--) {
            Log.d("pttt", "PEEK C");

            View b = blocks.get(i);
            b.setBackgroundColor(Color.BLUE);
            sides.add(b);
            blocks.get(i).setTag("1");
        }


        for (int i = BLOCKS_SIZE - 2; i >= 1; i--) {
            Log.d("pttt", "PEEK D");

            View b = blocks.get(i * BLOCKS_SIZE);
            b.setBackgroundColor(Color.BLUE);
            sides.add(b);
            blocks.get(i * BLOCKS_SIZE).setTag("1");
        }

        Log.d("pttt", "sides size=" + sides.size());


        for (View s : sides) {
            blocks.remove(s);
        }
    }

    /**
     * Fades one border cell per tick, taking from the end of sides, which unwinds the clockwise
     * ring backwards; when the cycle ends, the inner removal is scheduled.
     */
    MCT5.CycleTicker sideBlocksRemoverCycleTicker = new MCT5.CycleTicker() {
        @Override
        public void secondly(int repeatsRemain) {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    View lastBlock = sides.get(sides.size() - 1);
                    animate(lastBlock);
                    sides.remove(lastBlock);
                }
            });


        }

        @Override
        public void done() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    removeAllBlocks();

                }
            });

        }
    };


    /**
     * Starts inner removal with a repeat count equal to the inner cells left at that moment.
     */
    MCT5.OneTimeTicker centerBlocksRemoverStarter = new MCT5.OneTimeTicker() {
        @Override
        public void done() {

            MCT5.get().cycle(centerBlocksRemoverCycleTicker, blocks.size(), CENTER_BLOCK_DISAPPEAR_SPEED, MCT_TAG);
        }
    };

    MCT5.CycleTicker centerBlocksRemoverCycleTicker = new MCT5.CycleTicker() {
        @Override
        public void secondly(int repeatsRemain) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeOneBlock();
                }
            });

        }

        @Override
        public void done() {

        }
    };

    /**
     * Fades a random remaining inner cell and drops it from blocks, so blocks.size() tracks how
     * much of the picture is still covered for scoring.
     */
    private void removeOneBlock() {
        if (blocks.size() == 0) {
            return;
        }
        int p = new Random().nextInt(blocks.size());
        animate(blocks.get(p));
        blocks.remove(p);
        MySoundPool.getInstance().playSound("snd_8_bit_click_1", 0.02f);

    }

    /**
     * Cells fade to transparent but stay in the layout, so the grid keeps its shape while the
     * picture shows through; any earlier listener on the view's animator is cleared.
     */
    private void animate(View block) {
        block.setAlpha(1f);
        block.animate().alpha(0).setDuration(BLOCK_ANIM_DURATION).setListener(null);
    }


    /**
     * If no border cells remain, for example when onStart restarts the reveal late, it goes
     * straight to the inner phase.
     */
    private void removeSideBlocks() {
        if (sides.size() > 0)
            MCT5.get().cycle(sideBlocksRemoverCycleTicker, sides.size(), SIDE_BLOCK_DISAPPEAR_SPEED, MCT_TAG);
        else
            removeAllBlocks();

    }

    /**
     * Inner removal begins after a delay of 2000 once the border phase is done.
     */
    private void removeAllBlocks() {

        MCT5.get().single(centerBlocksRemoverStarter, 2000, MCT_TAG);
    }


    /**
     * Posts tryToStart to the UI thread when the loading delay scheduled in onStart has passed.
     */
    private MCT5.OneTimeTicker startTicker = new MCT5.OneTimeTicker() {
        @Override
        public void done() {
            runOnUiThread(() -> {
                tryToStart();
            });
        }
    };
    /**
     * Reveals the prepared question: hides the download overlay, shows the game area, updates the
     * difficulty badge and pops the question views in over 400 ms, and in blocks mode starts
     * peeling the border. Coins and lives are refreshed since purchases or a lost life may have
     * changed them.
     */
    private MCT5.OneTimeTicker animateGameLayout = new MCT5.OneTimeTicker() {
        @Override
        public void done() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    panel_LAY_download.setVisibility(View.INVISIBLE);
                    panel_LAY_game.setVisibility(View.VISIBLE);

                    {

                        Question q = qs.get(current);
                        updateQuestionDiff(q.getDifficulty());

                        if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
                            panel_CRD_D.setAlpha(0.1f);

                            panel_CRD_D.setScaleX(0.1f);
                            panel_CRD_D.setScaleY(0.1f);

                            panel_CRD_D.animate().alpha(1f).scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(400).start();

                            if (questionView == QUESTION_VIEW.BLOCKS_IMAGE_VIEW) {
                                removeSideBlocks();
                            }
                        } else if (questionView == QUESTION_VIEW.LABEL_VIEW) {
                            panel_LBL_question.setAlpha(0.1f);

                            panel_LBL_question.setScaleX(0.1f);
                            panel_LBL_question.setScaleY(0.1f);

                            panel_LBL_question.animate().alpha(1f)

                                    .scaleX(1f)
                                    .scaleY(1f)


                                    .setDuration(400).start();
                        } else {


                            int SIZE = q.getImages().size();
                            for (int i = 0; i < (SIZE - 1); i++)//connection
                            {
                                panel_IMG_connections[i].setAlpha(0.1f);

                                panel_IMG_connections[i].setScaleX(0.1f);
                                panel_IMG_connections[i].setScaleY(0.1f);

                                panel_IMG_connections[i].animate().alpha(1f)

                                        .scaleX(1f)
                                        .scaleY(1f)


                                        .setDuration(400).start();
                            }

                            for (int i = 0; i < SIZE; i++)
                            {
                                panel_IMG_images[i].setAlpha(0.1f);

                                panel_IMG_images[i].setScaleX(0.1f);
                                panel_IMG_images[i].setScaleY(0.1f);

                                panel_IMG_images[i].animate().alpha(1f)

                                        .scaleX(1f)
                                        .scaleY(1f)


                                        .setDuration(400).start();
                            }

                        }

                        updatePowersPricesAndCoin();
                        panel_LBL_lives.setText("x" + (game.getTotalLives() - game.getIncorrectCount()));

                    }


                }
            });
        }
    };

    /**
     * Binds views by ID; onCreate calls it twice, and the second pass finds views from the
     * inflated answer template. The arrays fix the counts: 3 images, 2 connectors, and 4 each of
     * answer buttons, ghosts, dividers and picture cards.
     */
    private void findViews() {
        panel_LAY_cutout = findViewById(R.id.panel_LAY_cutout);
        panel_LAY_download = findViewById(R.id.panel_LAY_download);

        panel_LAY_game = findViewById(R.id.panel_LAY_game);
        panel_LAY_images = findViewById(R.id.panel_LAY_images);
        panel_LAY_image = findViewById(R.id.panel_LAY_image);
        panel_LAY_label = findViewById(R.id.panel_LAY_label);
        panel_LBL_question = findViewById(R.id.panel_LBL_question);

        panel_LAY_buttons = findViewById(R.id.panel_LAY_buttons);
        panel_LAY_slider = findViewById(R.id.panel_LAY_slider);


        panel_LAY_seek = findViewById(R.id.panel_LAY_seek);

        panel_LAY_charsWords = findViewById(R.id.panel_LAY_charsWords);
        panel_LAY_charsButtons = findViewById(R.id.panel_LAY_charsButtons);

        panel_LAY_chars = findViewById(R.id.panel_LAY_chars);

        panel_IMG_background = findViewById(R.id.panel_IMG_background);

        panel_BTN_sliderNext = findViewById(R.id.panel_BTN_sliderNext);
        panel_BTN_seekNext = findViewById(R.id.panel_BTN_seekNext);
        panel_SPC_loadingAnimation = findViewById(R.id.panel_SPC_loadingAnimation);
        panel_SPC_successAnimation = findViewById(R.id.panel_SPC_successAnimation);
        panel_LBL_successText = findViewById(R.id.panel_LBL_successText);
        panel_SKB_sliderTime = findViewById(R.id.panel_SKB_sliderTime);
        panel_SKB_seekTime = findViewById(R.id.panel_SKB_seekTime);
        panel_LBL_sliderAnswer = findViewById(R.id.panel_LBL_sliderAnswer);
        panel_LBL_seekAnswer = findViewById(R.id.panel_LBL_seekAnswer);

        panel_BTN_seekMinus = findViewById(R.id.panel_BTN_seekMinus);
        panel_BTN_seekPlus = findViewById(R.id.panel_BTN_seekPlus);


        panel_LBL_download = findViewById(R.id.panel_LBL_download);
        panel_BTN_downloadAgain = findViewById(R.id.panel_BTN_downloadAgain);
        panel_SPC_imagesLoadingAnimation = findViewById(R.id.panel_SPC_imagesLoadingAnimation);

        panel_LAY_half = findViewById(R.id.panel_LAY_half);
        panel_IMG_half = findViewById(R.id.panel_IMG_half);
        panel_LBL_half = findViewById(R.id.panel_LBL_half);


        panel_LAY_hint = findViewById(R.id.panel_LAY_hint);
        panel_IMG_hint = findViewById(R.id.panel_IMG_hint);
        panel_LBL_hint = findViewById(R.id.panel_LBL_hint);

        panel_LAY_char = findViewById(R.id.panel_LAY_char);
        panel_IMG_char = findViewById(R.id.panel_IMG_char);
        panel_LBL_char = findViewById(R.id.panel_LBL_char);

        panel_LBL_coins_s = findViewById(R.id.panel_LBL_coins_s);

        panel_IMG_information = findViewById(R.id.panel_IMG_information);
        panel_LBL_information = findViewById(R.id.panel_LBL_information);
        panel_IMG_answerType = findViewById(R.id.panel_IMG_answerType);
        panel_IMG_diff_s = findViewById(R.id.panel_IMG_diff_s);
        panel_LBL_diff_s = findViewById(R.id.panel_LBL_diff_s);
        panel_LBL_answerType = findViewById(R.id.panel_LBL_answerType);
        panel_LBL_progress = findViewById(R.id.panel_LBL_progress);

        panel_LBL_lives = findViewById(R.id.panel_LBL_lives);
        panel_IMG_life = findViewById(R.id.panel_IMG_life);

        panel_CRD_D = findViewById(R.id.panel_CRD_D);
        panel_IMG_D = findViewById(R.id.panel_IMG_D);

        panel_LAY_blocks = findViewById(R.id.panel_LAY_blocks);

        panel_IMG_images = new ShapeableImageView[]{findViewById(R.id.panel_IMG_A), findViewById(R.id.panel_IMG_B), findViewById(R.id.panel_IMG_C)};
        panel_IMG_connections = new ShapeableImageView[]{findViewById(R.id.panel_IMG_P1), findViewById(R.id.panel_IMG_P2)};

        panel_BTN_answers = new MaterialButton[]{findViewById(R.id.panel_BTN_answer0),
                findViewById(R.id.panel_BTN_answer1),
                findViewById(R.id.panel_BTN_answer2),
                findViewById(R.id.panel_BTN_answer3)};

        panel_BTN_answerGhosts = new MaterialButton[]{findViewById(R.id.panel_BTN_answer0_ghost),
                findViewById(R.id.panel_BTN_answer1_ghost),
                findViewById(R.id.panel_BTN_answer2_ghost),
                findViewById(R.id.panel_BTN_answer3_ghost)};

        panel_BTN_answerDividers = new MaterialTextView[]{findViewById(R.id.panel_BTN_answer0divider),
                findViewById(R.id.panel_BTN_answer1divider),
                findViewById(R.id.panel_BTN_answer2divider),
                findViewById(R.id.panel_BTN_answer3divider)};


        panel_LAY_answerImages = new ConstraintLayout[]{
                findViewById(R.id.panel_LAY_answerImage1),
                findViewById(R.id.panel_LAY_answerImage2),
                findViewById(R.id.panel_LAY_answerImage3),
                findViewById(R.id.panel_LAY_answerImage4)};

        panel_CRD_answers = new MaterialCardView[]{
                findViewById(R.id.panel_CRD_answer1),
                findViewById(R.id.panel_CRD_answer2),
                findViewById(R.id.panel_CRD_answer3),
                findViewById(R.id.panel_CRD_answer4)};

        panel_IMG_answers = new ShapeableImageView[]{
                findViewById(R.id.panel_IMG_answer1),
                findViewById(R.id.panel_IMG_answer2),
                findViewById(R.id.panel_IMG_answer3),
                findViewById(R.id.panel_IMG_answer4)};
    }
}
