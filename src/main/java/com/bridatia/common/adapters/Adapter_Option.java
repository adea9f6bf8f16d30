/*
 * Shows a grid of theme options, each with a background image from the app's assets, a number in
 * the theme's text colour, a highlight when it is the user's chosen theme, and a dark overlay
 * showing the required level while it is locked. The row count comes from the images array given
 * to the adapter, but the data shown in each row is read from User.THEMES at the same position.
 * Row taps go to the registered OnItemClickListener with the matching images entry.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatia.common.App_Parent;
import com.bridatia.common.R;
import com.bridatia.common.objects.User;

public class Adapter_Option extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * The field is static, so every instance of this adapter shares whichever array was last
     * passed to a constructor or to updateList.
     */
    private static String[][] images = new String[0][];
    private OnItemClickListener mItemClickListener;

    // Constructors ===============================================================================================
    public Adapter_Option(Activity activity, String[][] images) {
        this.activity = activity;
        Adapter_Option.images = images;
    }

    // Update Data ================================================================================================
    public void updateList(String[][] images) {
        Adapter_Option.images = images;
        notifyDataSetChanged();
    }

    // ViewHolder =================================================================================================
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View option_LAY_base;
        private View option_LAY_dark;
        private ImageView option_IMG_back;
        private TextView option_LBL_number;
        private TextView option_LBL_level;

        public ViewHolder(View item) {
            super(item);
            option_LAY_base = item.findViewById(R.id.option_LAY_base);
            option_LAY_dark = item.findViewById(R.id.option_LAY_dark);
            option_IMG_back = item.findViewById(R.id.option_IMG_back);
            option_LBL_number = item.findViewById(R.id.option_LBL_number);
            option_LBL_level = item.findViewById(R.id.option_LBL_level);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener is called without a null check, so it needs to be registered
                    // before rows can be tapped.
                    mItemClickListener.onItemClick(item, getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });
        }
    }

    // Adapter ====================================================================================================
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Indexing images here throws if the array has fewer entries than the position being
            // bound.
            String[] currentImage = images[position];
            User user = App_Parent.getCurrentUser();

            // back
            if (position >= User.THEMES.length)
                return;

            // The file name in the theme's THEME_BACK entry is loaded from the assets
            // "backgrounds" folder through the android_asset file URI. centerCrop fills the tile.
            Glide.with(activity)
                    .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[position][User.THEME_BACK]))
                    .centerCrop()
                    .into(viewHolder.option_IMG_back);

            // number text color
            viewHolder.option_LBL_number.setTextColor(Color.parseColor(User.THEMES[position][User.THEME_TEXT_COLOR]));

            // selected
            if (position == App_Parent.getCurrentUser().getImagesIndex()) {
                viewHolder.option_LAY_base.setBackgroundColor(Color.parseColor("#FFFF00"));
            } else {
                viewHolder.option_LAY_base.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // lock
            int imageLevel = Integer.parseInt(User.THEMES[position][User.THEME_LEVEL]);
            // Rank is zero-based, so rank + 1 is the displayed level. With rank 1 (level 2), a
            // theme needing level 2 is unlocked, while a theme needing level 3 is dark and shows
            // "Level 3".
            if (App_Parent.getCurrentUser().getRank() + 1 >= imageLevel) {
                viewHolder.option_LAY_dark.setVisibility(View.GONE);
            } else {
                viewHolder.option_LAY_dark.setVisibility(View.VISIBLE);
                viewHolder.option_LBL_level.setText("Level " + imageLevel);
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    private String[] getItem(int position) {
        return images[position];
    }

    // Listener ===================================================================================================
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String[] images);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
