/*
 * Runs a paged tutorial from CommonConstants.TUTORIAL_ITEMS and closes at once when that list is
 * null or empty. A ViewPager2 with tab indicators shows each item as a title and text with either
 * a Lottie animation or a drawable. A ValueAnimator over the items' colors is positioned by the
 * scroll offset to tint the root background. On every page but the last the done button moves to
 * the next page; on the last page it becomes a start button that marks the tutorial as viewed in
 * Preferences and finishes.
 */
package com.bridatia.common.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.Preferences;
import com.bridatia.common.R;
import com.bridatia.common.utiks.MySignalV2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Activity_Tutorial extends Activity_Base {

    private MyAdapter tutorialAdapter;
    private View tutorial_LAY_cutout;
    private View tutorial_LAY_root;
    private MaterialButton tutorial_BTN_back;
    private ArrayList<Item> items = new ArrayList<>();
    private ViewPager2 tutorial_SPC_viewPager;
    private TabLayout tutorial_SPC_tabLayout;
    private MaterialButton tutorial_BTN_done;
    /**
     * Only positioned by scroll through setCurrentPlayTime; it is never started.
     */
    private ValueAnimator mColorAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        findViews();
        setCutoutView(tutorial_LAY_cutout);

        tutorial_BTN_back.setOnClickListener(v -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });

        // items refers to the shared constant list, so the color loop below also changes those
        // shared Item objects.
        items = CommonConstants.TUTORIAL_ITEMS;
        if (items == null || items.size() == 0) {
            finish();
            return;
        }

        // Every item is set to white, so every keyframe of the background animation below is
        // white.
        for (Item item : items) {
            item.setColor("#FFFFFF");
        }

        tutorialAdapter = new MyAdapter(this, items);
        tutorial_SPC_viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tutorial_SPC_viewPager.setAdapter(tutorialAdapter);

        // The tab configurer sets nothing, so the tabs carry no text and serve only as page
        // indicators.
        new TabLayoutMediator(tutorial_SPC_tabLayout, tutorial_SPC_viewPager,
                (tab, position) -> {
                }
        ).attach();


        try {

            List<Integer> localColorList = new ArrayList<>();

            // Streams need API 24. Older devices build the same list with a loop over the constant
            // list, which is the same object as items.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localColorList = items.stream().map(Item::getColorInt).collect(Collectors.toList());
            } else {
                for (Item item : CommonConstants.TUTORIAL_ITEMS) {
                    localColorList.add(item.getColorInt());
                }
            }
            // One color keyframe per item, spaced evenly over the duration set below.
            mColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), localColorList.toArray(new Integer[0]));
            tutorial_LAY_root.setBackgroundColor(localColorList.get(0));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                tutorial_LAY_root.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });

        // Each gap between neighbouring pages spans 10000000000 ms of play time, matching the
        // factor used in onPageScrolled. Example with three items: the duration is 2 ×
        // 10000000000. Halfway from page 0 to page 1 the play time is 0.5 × 10000000000, which is
        // a quarter of the total and falls midway between the first two colors.
        mColorAnimation.setDuration((items.size() - 1) * 10000000000l); //10000000000

        tutorial_SPC_viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position plus positionOffset rises continuously from 0 to items.size() - 1 while
                // swiping, so the background follows the finger instead of changing only when a
                // page settles.
                mColorAnimation.setCurrentPlayTime((long) ((position + positionOffset) * 10000000000f)); //10000000000
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Rebinds the done button for the page now shown, replacing the previous listener each time.
     */
    private void pageSelected(int position) {
        if (position == items.size() - 1) {
            tutorial_BTN_done.setIconResource(0);
            tutorial_BTN_done.setText(getText(R.string.tutorial_start));
            tutorial_BTN_done.setOnClickListener(v -> {
                MySignalV2.getInstance().touched();
                closeTutorial();
            });
        } else {
            tutorial_BTN_done.setIconResource(R.drawable.ic_navigate_next);
            tutorial_BTN_done.setText("");
            tutorial_BTN_done.setOnClickListener(v -> {
                MySignalV2.getInstance().touched();
                nextPage();
            });
        }
    }

    /**
     * Bound only on pages before the last, so the index never goes past the final page.
     */
    private void nextPage() {
        tutorial_SPC_viewPager.setCurrentItem(tutorial_SPC_viewPager.getCurrentItem() + 1);
    }

    /**
     * The viewed flag is stored before the activity finishes.
     */
    private void closeTutorial() {
        Preferences.getInstance().setTutorialViewed(true);
        finish();
    }

    /**
     * Holds one page's content. image names a raw resource when isAnimation is true and a drawable
     * otherwise, and color must be a string that Color.parseColor accepts. Setters return this so
     * calls can be chained.
     */
    public static class Item {
        private String title;
        private String content;
        private String image;
        private String color;
        private boolean isAnimation;

        public Item(String title, String content, String image, String color, boolean isAnimation) {
            this.title = title;
            this.content = content;
            this.image = image;
            this.color = color;
            this.isAnimation = isAnimation;
        }

        public String getTitle() {
            return title;
        }

        public Item setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Item setContent(String content) {
            this.content = content;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Item setImage(String image) {
            this.image = image;
            return this;
        }

        public String getColor() {
            return color;
        }

        /**
         * Color.parseColor throws IllegalArgumentException when color is not a color string it
         * recognizes.
         */
        public int getColorInt() {
            return Color.parseColor(color);
        }

        public Item setColor(String color) {
            this.color = color;
            return this;
        }

        public boolean isAnimation() {
            return isAnimation;
        }

        public Item setAnimation(boolean animation) {
            isAnimation = animation;
            return this;
        }

    }

    /**
     * Pager adapter in which each page is one inflated list_tutorial_view bound to the Item at
     * that position.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private Context context;
        private ArrayList<Item> items = new ArrayList<>();

        public MyAdapter(Context context, ArrayList<Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_tutorial_view, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Item item = items.get(position);

            holder.tutorial_item_LBL_title.setText(item.getTitle());
            holder.tutorial_item_LBL_content.setText(item.getContent());
            if (item.isAnimation()) {
                // Raw resources are resolved by name through the activity's resources, and
                // drawables through the adapter's context. getIdentifier returns 0 when no
                // resource has that name.
                int resId = getResources().getIdentifier(item.getImage(), "raw", getPackageName());
                holder.tutorial_item_SPC_lottieAnimation.setAnimation(resId);
                holder.tutorial_item_SPC_lottieAnimation.playAnimation();
                holder.tutorial_item_SPC_lottieAnimation.setVisibility(View.VISIBLE);
                holder.tutorial_item_IMG_image.setVisibility(View.GONE);
            } else {
                holder.tutorial_item_SPC_lottieAnimation.setVisibility(View.GONE);
                holder.tutorial_item_IMG_image.setVisibility(View.VISIBLE);
                int resourceId = getDrawableResourceByName(context, item.getImage());
                Glide.with(context).load(resourceId).into(holder.tutorial_item_IMG_image);
            }
        }

        public int getDrawableResourceByName(Context c, String name) {
            return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tutorial_item_LBL_title;
            TextView tutorial_item_LBL_content;
            LottieAnimationView tutorial_item_SPC_lottieAnimation;
            ImageView tutorial_item_IMG_image;

            public MyViewHolder(View view) {
                super(view);

                tutorial_item_LBL_title = view.findViewById(R.id.tutorial_item_LBL_title);
                tutorial_item_LBL_content = view.findViewById(R.id.tutorial_item_LBL_content);
                tutorial_item_SPC_lottieAnimation = view.findViewById(R.id.tutorial_item_SPC_lottieAnimation);
                tutorial_item_IMG_image = view.findViewById(R.id.tutorial_item_IMG_image);
            }
        }
    }

    private void findViews() {
        tutorial_LAY_cutout = findViewById(R.id.tutorial_LAY_cutout);
        tutorial_BTN_back = findViewById(R.id.tutorial_BTN_back);
        tutorial_LAY_root = findViewById(R.id.tutorial_LAY_root);
        tutorial_SPC_viewPager = findViewById(R.id.tutorial_SPC_viewPager);
        tutorial_SPC_tabLayout = findViewById(R.id.tutorial_SPC_tabLayout);
        tutorial_BTN_done = findViewById(R.id.tutorial_BTN_done);
    }
}
