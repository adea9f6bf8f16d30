/*
 * Draws one row for each entry in CommonConstants.LEVEL_TITLES, using the row position as the
 * level index and comparing it with the current user's rank. The level the user has reached is
 * outlined and its title is shown in bold. Earlier levels show their full title, while later ones
 * show only the first letter and are marked locked through Imager. Text and image tint follow the
 * colour of the user's current theme, and each level image is looked up by a resource name built
 * from the position.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.R;
import com.bridatia.common.activities.Activity_Base;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.Imager;
import com.bridatia.common.utiks.MySpanText;

public class Adapter_Level extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    // Constructors ===============================================================================================
    public Adapter_Level(Activity activity) {
        this.activity = activity;
    }

    // ViewHolder =================================================================================================
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View level_LAY_stroke;
        private ShapeableImageView level_IMG_level;
        private MaterialTextView level_LBL_level;

        public ViewHolder(View item) {
            super(item);
            level_LAY_stroke = item.findViewById(R.id.level_LAY_stroke);
            level_IMG_level = item.findViewById(R.id.level_IMG_level);
            level_LBL_level = item.findViewById(R.id.level_LBL_level);
        }
    }

    // Adapter ====================================================================================================
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            User user = App_Parent.getCurrentUser();

            // highlight current level
            viewHolder.level_LAY_stroke.setVisibility(user.getRank() == position ? View.VISIBLE : View.INVISIBLE);

            // title
            MySpanText labelLevelText = new MySpanText();
            labelLevelText.add("Level " + (position+1),
                    MySpanText.ITALIC);

            // Example with rank 2: rows 0 and 1 show their full titles, row 2 shows its title in
            // bold, and rows 3 and up show only the first letter followed by "...". The substring
            // call needs titles of at least one character.
            String title = CommonConstants.LEVEL_TITLES[position];
            if (user.getRank() == position) {
                labelLevelText.add("\n" + title,
                        MySpanText.BOLD);
            } else if (user.getRank() >= position) {
                labelLevelText.add("\n" + title);
            } else {
                labelLevelText.add("\n" + title.substring(0, 1) + "...");
            }
            viewHolder.level_LBL_level.setText(labelLevelText.getSpannableText());

            // The theme colour comes from User.THEMES, indexed by the user's imagesIndex. It is
            // applied both to every text in the row and as an SRC_IN tint on the level image.
            int textColor = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
            Activity_Base.changeTextsColor(viewHolder.itemView, textColor);

            // lock drawable
            Imager.getInstance().setLocked(viewHolder.level_IMG_level, user.getRank() < position);
            viewHolder.level_IMG_level.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

            // image
            int drawableID = activity.getResources().getIdentifier("img_level_" + (position+1),
                    "drawable", activity.getPackageName());
            Glide.with(activity).load(drawableID).into(viewHolder.level_IMG_level);
        }
    }

    @Override
    public int getItemCount() {
        return CommonConstants.LEVEL_TITLES.length;
    }

}
