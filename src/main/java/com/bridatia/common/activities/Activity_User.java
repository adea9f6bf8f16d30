/*
 * Shows the current user's profile screen. It applies the theme's text colour and background
 * asset, fills a horizontal level list, and writes rank and play statistics into labels. onCreate
 * must call findViews before anything touches the view fields. updateUserStats then reads the
 * current user and the stored Statistics from App_Parent and formats them. The level image is
 * looked up by a resource name built from the rank. The rank bar is set at once and set again one
 * second later through MCT5 on the UI thread.
 */
package com.bridatia.common.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.R;
import com.bridatia.common.adapters.Adapter_Level;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MCT5;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MySpanText;

public class Activity_User
        extends Activity_Base
{
    /**
     * Tag handed to MCT5 together with the delayed progress task in updateUserStats.
     */
    public static final String MCT_TAG = "MCT_TAG_Activity_User";

    // === VIEWS
    // //////////////////////////////////////////////////////////////////////
    private MaterialTextView user_LBL_level;
    private MaterialTextView user_LBL_gamesPlayed;
    private MaterialTextView user_LBL_totalQuestions;
    private MaterialTextView user_LBL_correctAnswers;
    private MaterialTextView user_LBL_wrongAnswers;
    private MaterialTextView user_LBL_hints;
    private MaterialTextView user_LBL_halfs;
    private MaterialTextView user_LBL_totalStars;
    private MaterialTextView user_LBL_score;
    private MaterialButton user_BTN_back;
    private android.widget.ImageView user_IMG_background;
    private LinearProgressIndicator user_PRG_level;
    private com.google.android.material.imageview.ShapeableImageView user_IMG_level;
    private androidx.recyclerview.widget.RecyclerView user_LST_levels;

    /**
     * Container of the total stars label; updateUserStats hides it when the star total is zero or
     * below.
     */
    private View user_LAY_totalStars;

    private android.widget.FrameLayout user_LAY_cutout;

    // === OVERRIDES
    // //////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        findViews();
        // Must follow findViews, which assigns user_LAY_cutout; before that call the field is
        // still null.
        setCutoutView(user_LAY_cutout);

        user_BTN_back.setOnClickListener(v -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });

        // THEMES is indexed first by the user's image index, then by column; Color.parseColor
        // throws IllegalArgumentException if that entry is not a colour string.
        int color =
                Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()]
                                         [User.THEME_TEXT_COLOR]);
        // Starting from the window's root view hands the whole layout to changeTextsColor.
        changeTextsColor(getWindow().getDecorView().getRootView(), color);

        // load back image
        String asset = "file:///android_asset/backgrounds/" +
        User.THEMES[App_Parent.getCurrentUser().getImagesIndex()]
                [User.THEME_BACK];
        com.bumptech.glide.Glide.with(this)
                .load(android.net.Uri.parse(asset))
                .centerCrop()
                .into(user_IMG_background);

        Adapter_Level levelAdapter = new Adapter_Level(this);
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
                new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
        user_LST_levels.setLayoutManager(layoutManager);
        user_LST_levels.setHasFixedSize(true);
        user_LST_levels.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        user_LST_levels.setAdapter(levelAdapter);
        // Scrolls to adapter position rank + 1, so rank 2 scrolls to position 3.
        user_LST_levels.smoothScrollToPosition(App_Parent.getCurrentUser().getRank() + 1);

        updateUserStats();
    }

    private void updateUserStats()
    {
        User user = App_Parent.getCurrentUser();

        // set rank image, icon
        int level = user.getRank() + 1;
        // getIdentifier returns 0 when no drawable has that name; rank 0 gives level 1 and the
        // name img_level_1.
        int drawableId = getResources().getIdentifier("img_level_" + level, "drawable", getPackageName());
        com.bumptech.glide.Glide.with(this).load(drawableId).into(user_IMG_level);
        // set level number and name
        user_LBL_level.setText("Level " + level + "\n" + CommonConstants.LEVEL_TITLES[level - 1]);
        // set rank progress
        user_PRG_level.setMax(100);
        // Past the rank's range no upper bound is shown, so 37 points reads "37 / +++" instead of,
        // say, "37 / 50".
        if (!user.isOverFlow())
        {
            int range = user.getRange();
            int inRankPoints = user.getInRankPoints();
            user_LBL_score.setText(inRankPoints + " / " + range);
        }
        else
        {
            int inRankPoints = user.getInRankPoints();
            user_LBL_score.setText(inRankPoints + " / +++");
        }
        // When the new value is lower than the bar's current one, the bar is reset to zero so the
        // animated set below moves upward from zero.
        if (user_PRG_level.getProgress() > user.getRankProgress()) user_PRG_level.setProgress(0);
        // The animated two-argument setProgress exists only from API 24 (N); older devices get the
        // plain setter.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            user_PRG_level.setProgress(user.getRankProgress(), true);
        else user_PRG_level.setProgress(user.getRankProgress());

        // Sets the same progress again after a delay of 1000 under MCT_TAG; runOnUiThread keeps
        // the view call on the main thread whichever thread runs the task.
        MCT5.get().single(() -> {

            runOnUiThread(() -> { user_PRG_level.setProgress(user.getRankProgress()); });

        }, 1000, MCT_TAG);

        com.bridatia.common.objects.Statistics statistics = App_Parent.getStatistics();

        MySpanText gamesPlayedSpanText = new MySpanText();
        gamesPlayedSpanText.add("Games Played\n", MySpanText.ITALIC);
        gamesPlayedSpanText.add("" + statistics.getTotalGames(), MySpanText.BIG);
        user_LBL_gamesPlayed.setText(gamesPlayedSpanText.getSpannableText());

        MySpanText answeredQuestions = new MySpanText();
        answeredQuestions.add("Total Questions\n", MySpanText.ITALIC);
        answeredQuestions.add("" + statistics.getTotalAnsweredQuestions(), MySpanText.BIG);
        user_LBL_totalQuestions.setText(answeredQuestions.getSpannableText());

        // Correct and wrong counts are stored per index and summed here; an empty array shows 0.
        int totalCorrect = 0;
        for (int i = 0; i < statistics.getCorrectAnswers().length; i++)
            totalCorrect += statistics.getCorrectAnswers()[i];
        user_LBL_correctAnswers.setText("" + totalCorrect);

        int totalWrong = 0;
        for (int i = 0; i < statistics.getWrongAnswers().length; i++)
            totalWrong += statistics.getWrongAnswers()[i];
        user_LBL_wrongAnswers.setText("" + totalWrong);

        user_LBL_hints.setText("" + statistics.getHintsUsed());
        user_LBL_halfs.setText("" + statistics.getHalfUsed());

        user_LBL_gamesPlayed.setText("" + statistics.getTotalGames());
        user_LBL_totalQuestions.setText("" + statistics.getTotalAnsweredQuestions());

        // each count at index j stands for results worth j stars
        int starsTotal = 0;
        for (int i = 0; i < statistics.getStarsCollected().length; i++)
        {
            for (int j = 0; j < statistics.getStarsCollected()[i].length; j++)
            {
                // Counts {0, 2, 1} give 0*0 + 1*2 + 2*1 = 4 stars.
                starsTotal += (j * statistics.getStarsCollected()[i][j]);
            }
        }
        user_LBL_totalStars.setText("" + starsTotal);
        // The block is hidden when no stars were earned, for example when every count sits in
        // column 0.
        if (starsTotal <= 0) user_LAY_totalStars.setVisibility(View.GONE);
    }

    /**
     * Binds each view field from activity_user; findViewById returns null for an id absent from
     * that layout.
     */
    private void findViews()
    {
        user_LAY_cutout = findViewById(R.id.user_LAY_cutout);
        user_IMG_background = findViewById(R.id.user_IMG_background);
        user_BTN_back = findViewById(R.id.user_BTN_back);
        user_LST_levels = findViewById(R.id.user_LST_levels);
        user_IMG_level = findViewById(R.id.user_IMG_level);
        user_PRG_level = findViewById(R.id.user_PRG_level);
        user_LBL_score = findViewById(R.id.user_LBL_score);
        user_LBL_level = findViewById(R.id.user_LBL_level);
        user_LBL_gamesPlayed = findViewById(R.id.user_LBL_gamesPlayed);
        user_LBL_totalQuestions = findViewById(R.id.user_LBL_totalQuestions);
        user_LBL_correctAnswers = findViewById(R.id.user_LBL_correctAnswers);
        user_LBL_wrongAnswers = findViewById(R.id.user_LBL_wrongAnswers);
        user_LAY_totalStars = findViewById(R.id.user_LAY_totalStars);
        user_LBL_totalStars = findViewById(R.id.user_LBL_totalStars);
        user_LBL_hints = findViewById(R.id.user_LBL_hints);
        user_LBL_halfs = findViewById(R.id.user_LBL_halfs);
    }

}
