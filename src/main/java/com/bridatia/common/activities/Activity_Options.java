/*
 * Lets the user pick a visual theme from User.THEMES in a horizontal list, and keeps a theme
 * locked until the user's level, which is rank plus one, reaches its level. Picking an unlocked
 * theme updates the user's image index, rebinds the old and new rows, reloads the background and
 * footer images and saves the user. The back button leaves the screen, and the menu's onStart then
 * shows the new theme.
 */
package com.bridatia.common.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.bridatia.common.App_Parent;
import com.bridatia.common.R;
import com.bridatia.common.adapters.Adapter_Option;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MySignalV2;

public class Activity_Options extends Activity_Base {
    private ImageView options_IMG_background;
    private ShapeableImageView options_IMG_footer;
    private FrameLayout options_LAY_cutout;
    private RecyclerView options_LST_themes;
    private MaterialButton options_BTN_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        findViews();
        setCutoutView(options_LAY_cutout);
        initViews();
        // The adapter is built from the whole THEMES table, so list positions are row indexes into
        // User.THEMES, which the click handler uses directly.
        initBackgroundList();

        Glide.with(this)
                .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK]))
                .centerCrop()
                .into(options_IMG_background);

        Glide.with(this)
                .load(Uri.parse("file:///android_asset/footers/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_FOOTER]))
                .into(options_IMG_footer);
    }


    private void initBackgroundList() {
        Adapter_Option adapter = new Adapter_Option(this, User.THEMES);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        options_LST_themes.setLayoutManager(layoutManager);
        options_LST_themes.setHasFixedSize(true);
        options_LST_themes.setItemAnimator(new DefaultItemAnimator());
        options_LST_themes.setAdapter(adapter);

        adapter.SetOnItemClickListener(new Adapter_Option.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String[] obj) {
                //check ranks
                int themeLevel = Integer.parseInt(User.THEMES[position][User.THEME_LEVEL]);
                // The theme level is stored as a string and parsed on each tap. For example, rank
                // 2 means level 3, so a theme of level "3" is applied and one of "4" is ignored
                // without any message.
                if (App_Parent.getCurrentUser().getRank() + 1 >= themeLevel) {
                    MySignalV2.getInstance().touched();

                    int old = App_Parent.getCurrentUser().getImagesIndex();
                    App_Parent.getCurrentUser().setImagesIndex(position);
                    // Both the previously selected and the newly selected rows are rebound, so
                    // each one redraws with its new selection state; the old index is read before
                    // setImagesIndex overwrites it.
                    adapter.notifyItemChanged(old);
                    adapter.notifyItemChanged(position);

                    Glide.with(Activity_Options.this)
                            .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK]))
                            .centerCrop()
                            .into(options_IMG_background);

                    Glide.with(Activity_Options.this)
                            .load(Uri.parse("file:///android_asset/footers/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_FOOTER]))
                            .into(options_IMG_footer);

                    // Saving comes last, after the in-memory index and the images have changed, so
                    // the choice persists across launches.
                    App_Parent.saveUser();
                }
            }
        });
    }


    private void initViews() {
        // The footer is hidden here, yet onCreate and theme taps still load an image into it.
        options_IMG_footer.setVisibility(View.GONE);
        options_BTN_back.setOnClickListener(view -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });
    }

    private void findViews() {
        options_IMG_background = findViewById(R.id.options_IMG_background);
        options_IMG_footer = findViewById(R.id.options_IMG_footer);
        options_LST_themes = findViewById(R.id.options_LST_themes);
        options_LAY_cutout = findViewById(R.id.options_LAY_cutout);
        options_BTN_back = findViewById(R.id.options_BTN_back);
    }
}
