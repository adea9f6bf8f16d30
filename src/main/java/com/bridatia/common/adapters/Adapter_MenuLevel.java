/*
 * Shows a list of MenuLevel entries in a layout chosen by the caller, so that screens can share
 * the same binding code. Any entry field that is empty hides its view, and an entry is shown as
 * locked until the adapter's currentLevel reaches the entry's fromLevel. A tap on the row's mode
 * layout goes to OnItemClickListener. A tap on the main image goes to OnInfoClickListener, or,
 * when no such listener is set, is passed on as a click on the mode layout. updateLevel changes
 * the level threshold and redraws every row, so unlocked entries update at once.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.MenuLevel;
import com.bridatia.common.R;
import com.bridatia.common.utiks.Imager;

import java.util.ArrayList;

public class Adapter_MenuLevel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * The layout resource is given by the caller and inflated for every row. It has to contain
     * every view ID that the ViewHolder looks up.
     */
    private int layoutRes = 0;
    /**
     * The default of 1 is always replaced by the constructor argument, and is changed later only
     * by updateLevel.
     */
    private int currentLevel = 1;
    private ArrayList<MenuLevel> menuLevels = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnInfoClickListener mInfoClickListener;

    // Constructors ===============================================================================================
    public Adapter_MenuLevel(Activity activity, int layoutRes, int currentLevel, ArrayList<MenuLevel> menuLevels) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.currentLevel = currentLevel;
        this.menuLevels = menuLevels;
    }

    // Update Data ================================================================================================
    public void updateLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        // Every row depends on currentLevel for its lock state, so the whole list is redrawn
        // rather than any single item.
        notifyDataSetChanged();
    }

    // ViewHolder =================================================================================================
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View menuLevel_LAY_mode;
        private View menuLevel_LAY_locked;
        private MaterialTextView menuLevel_LBL_lockedLevel;
        private AppCompatImageView menuLevel_IMG_mode;
        private AppCompatImageView menuLevel_IMG_modeInfo;
        private MaterialTextView menuLevel_LBL_title;
        private MaterialTextView menuLevel_LBL_subTitle;
        private MaterialTextView menuLevel_LBL_desc;
        private View menuLevel_LAY_xp;
        private MaterialTextView menuLevel_LBL_xp;

        public ViewHolder(View item) {
            super(item);

            menuLevel_LAY_mode = item.findViewById(R.id.menuLevel_LAY_mode);
            menuLevel_LAY_locked = item.findViewById(R.id.menuLevel_LAY_locked);
            menuLevel_LBL_lockedLevel = item.findViewById(R.id.menuLevel_LBL_lockedLevel);
            menuLevel_IMG_mode = item.findViewById(R.id.menuLevel_IMG_mode);
            menuLevel_IMG_modeInfo = item.findViewById(R.id.menuLevel_IMG_modeInfo);
            menuLevel_LBL_title = item.findViewById(R.id.menuLevel_LBL_title);
            menuLevel_LBL_subTitle = item.findViewById(R.id.menuLevel_LBL_subTitle);
            menuLevel_LBL_desc = item.findViewById(R.id.menuLevel_LBL_desc);
            menuLevel_LAY_xp = item.findViewById(R.id.menuLevel_LAY_xp);
            menuLevel_LBL_xp = item.findViewById(R.id.menuLevel_LBL_xp);

            menuLevel_LAY_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps on holders that are no longer tied to an item, since getItem
                    // would otherwise index the list with NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(item, getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });

            menuLevel_IMG_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // When there is no info listener, performClick sends the tap through the mode
                    // layout's own listener, so tapping the image acts like tapping the row.
                    if (mInfoClickListener != null)
                        mInfoClickListener.onItemClick(item, getAdapterPosition(), getItem(getAdapterPosition()));
                    else
                        menuLevel_LAY_mode.performClick();
                }
            });
        }
    }

    // Adapter ====================================================================================================
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MenuLevel currentMenuLevel = menuLevels.get(position);

            // main image
            if (currentMenuLevel.getDrawableMain().equals("")) {
                // The main image uses INVISIBLE rather than GONE, so it keeps its space and the
                // row layout does not shift for entries without one.
                viewHolder.menuLevel_IMG_mode.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.menuLevel_IMG_mode.setVisibility(View.VISIBLE);
                // The drawable name stored in the MenuLevel is turned into a resource ID at run
                // time.
                int drawableID = activity.getResources().getIdentifier(currentMenuLevel.getDrawableMain(),
                        "drawable", activity.getPackageName());
                Glide.with(activity).load(drawableID).into(viewHolder.menuLevel_IMG_mode);
            }

            // info image
            if (currentMenuLevel.getDrawableInfo().equals("")) {
                // The info image, title, subtitle and description use GONE, so their space
                // collapses when they are empty.
                viewHolder.menuLevel_IMG_modeInfo.setVisibility(View.GONE);
            } else {
                viewHolder.menuLevel_IMG_modeInfo.setVisibility(View.VISIBLE);
                int drawableID = activity.getResources().getIdentifier(currentMenuLevel.getDrawableInfo(),
                        "drawable", activity.getPackageName());
                Glide.with(activity).load(drawableID).into(viewHolder.menuLevel_IMG_modeInfo);
            }

            // title
            if (currentMenuLevel.getTitle().equals("")) {
                viewHolder.menuLevel_LBL_title.setVisibility(View.GONE);
            } else {
                viewHolder.menuLevel_LBL_title.setVisibility(View.VISIBLE);
                viewHolder.menuLevel_LBL_title.setText(currentMenuLevel.getTitle());
            }

            // subTitle
            if (currentMenuLevel.getSubTitle().equals("")) {
                viewHolder.menuLevel_LBL_subTitle.setVisibility(View.GONE);
            } else {
                viewHolder.menuLevel_LBL_subTitle.setVisibility(View.VISIBLE);
                viewHolder.menuLevel_LBL_subTitle.setText(currentMenuLevel.getSubTitle());
            }

            // desc
            if (currentMenuLevel.getDesc().equals("")) {
                viewHolder.menuLevel_LBL_desc.setVisibility(View.GONE);
            } else {
                viewHolder.menuLevel_LBL_desc.setVisibility(View.VISIBLE);
                viewHolder.menuLevel_LBL_desc.setText(currentMenuLevel.getDesc());
            }

            // lock view
            if (currentLevel >= currentMenuLevel.getFromLevel()) {
                viewHolder.menuLevel_LAY_locked.setVisibility(View.GONE);
                Imager.getInstance().setUnlocked(viewHolder.menuLevel_IMG_mode);
            } else {
                viewHolder.menuLevel_LAY_locked.setVisibility(View.VISIBLE);
                Imager.getInstance().setLocked(viewHolder.menuLevel_IMG_mode);
            }

            // level lock
            viewHolder.menuLevel_LBL_lockedLevel.setText("Level " + currentMenuLevel.getFromLevel());

            // xp layout
            if (currentMenuLevel.getExtraXpPercent() == 0.0) {
                viewHolder.menuLevel_LAY_xp.setVisibility(View.GONE);
            } else {
                viewHolder.menuLevel_LAY_xp.setVisibility(View.VISIBLE);
                int extraXpPercent = (int) currentMenuLevel.getExtraXpPercent();
                viewHolder.menuLevel_LBL_xp.setText(" +" + extraXpPercent + "% \nXP");
            }
        }
    }

    @Override
    public int getItemCount() {
        return menuLevels.size();
    }

    private MenuLevel getItem(int position) {
        return menuLevels.get(position);
    }

    // Listener ===================================================================================================
    public interface OnItemClickListener {
        void onItemClick(View view, int position, MenuLevel menuLevel);
    }
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnInfoClickListener {
        void onItemClick(View view, int position, MenuLevel menuLevel);
    }
    /**
     * Only one info listener is kept. Setting a new one replaces the old one, and setting null
     * brings back the fallback to the row click.
     */
    public void setInfoClickListener(final OnInfoClickListener mInfoClickListener) {
        this.mInfoClickListener = mInfoClickListener;
    }
}
