/*
 * Shows each power as a list row with its name, description, an image from the app's assets and a
 * status badge, and passes clicks on a row to a listener. The activity is kept only so Glide can
 * be tied to its lifecycle. Whether a power is unlocked comes from its actives count alone, while
 * freeBonusMode picks which icon a locked power shows. Any call that changes the list or the mode
 * redraws every row.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.R;
import com.bridatia.common.objects.Power;
import com.bridatia.common.utiks.Imager;

import java.util.ArrayList;

public class Adapter_Power extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<Power> powers = new ArrayList<Power>();
    /**
     * Starts true, so locked powers show the gift icon until setFreeBonusMode(false) switches them
     * to the film strip.
     */
    private boolean freeBonusMode = true;
    /**
     * Stays null until SetOnItemClickListener is called, and the row click handler calls it
     * without a check.
     */
    private OnItemClickListener mItemClickListener;

    public Adapter_Power(Activity activity, ArrayList<Power> powers) {
        this.activity = activity;
        this.powers = powers;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up at the next bind.
     */
    public void updateList(ArrayList<Power> _powers) {
        this.powers = _powers;
        notifyDataSetChanged();
    }

    /**
     * Every locked row's badge depends on this flag, so all rows are rebound, not just one.
     */
    public void setFreeBonusMode(boolean freeBonusMode) {
        this.freeBonusMode = freeBonusMode;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_power, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Power curr = powers.get(position);

            vh.power_LBL_name.setText(curr.getName());
            vh.power_LBL_description.setText(curr.getDescription());
            Glide.with(activity)
                    .load(Uri.parse("file:///android_asset/" + "powers/" + curr.getImage()))
                    .into(vh.power_IMG_image);

            // A power counts as unlocked once its actives count is at least 1; at 0 or below it is
            // drawn as locked.
            if (curr.getActives() > 0)
                Imager.getInstance().setUnlocked(vh.power_IMG_image);
            else
                Imager.getInstance().setLocked(vh.power_IMG_image);

            // An owned power always wins: actives of 2 gives the check mark in either mode, and
            // only actives of 0 looks at freeBonusMode to pick the film strip (false) or the gift
            // (true).
            if (curr.getActives() > 0)
                vh.power_IMG_video.setImageResource(R.drawable.ic_checked);
            else if (!freeBonusMode)
                vh.power_IMG_video.setImageResource(R.drawable.ic_film_strip);
            else
                vh.power_IMG_video.setImageResource(R.drawable.ic_gift);
        }
    }

    @Override
    public int getItemCount() {
        return powers.size();
    }

    /**
     * Returns null outside the list's range, e.g. for the -1 that getAdapterPosition gives when
     * the row is no longer bound, so a click on it is ignored.
     */
    private Power getItem(int position) {
        if (position >= 0 && position < powers.size())
            return powers.get(position);
        return null;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView power_IMG_image;
        private AppCompatImageView power_IMG_video;
        private MaterialTextView power_LBL_name;
        private MaterialTextView power_LBL_description;

        public ViewHolder(View itemView) {
            super(itemView);

            power_IMG_image = itemView.findViewById(R.id.power_IMG_image);
            power_IMG_video = itemView.findViewById(R.id.power_IMG_video);
            power_LBL_name = itemView.findViewById(R.id.power_LBL_name);
            power_LBL_description = itemView.findViewById(R.id.power_LBL_description);

            // The power is looked up at click time rather than at bind time, so a click follows
            // the list as it is when the user taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Power currPower = getItem(getAdapterPosition());
                    if (currPower != null)
                        mItemClickListener.onItemClick(itemView, currPower, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Gets the tapped row's view, the Power at that row and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Power power, int pos);

    }
}
