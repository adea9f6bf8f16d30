/*
 * Shows a list of MyApp entries, one row per entry, each with an icon, a name, a description and
 * an open button. The caller supplies the list and can later replace it through updateList, which
 * redraws every row. Taps on a row's open button go to the single OnItemClickListener registered
 * through SetOnItemClickListener, along with that row's MyApp and its position.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.R;
import com.bridatia.common.objects.MyApp;

import java.util.ArrayList;

public class Adapter_App extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<MyApp> apps = new ArrayList<>();
    /**
     * Receives open-button taps from every row; it is called without a null check, so it needs to
     * be set before a row's button can be tapped.
     */
    private OnItemClickListener mItemClickListener;

    // Constructors ===============================================================================================
    public Adapter_App(Activity activity, ArrayList<MyApp> apps) {
        this.activity = activity;
        // The list is held by reference, not copied, so changes the caller makes to it appear only
        // after a notify call or the next bind.
        this.apps = apps;
    }

    // Update Data ================================================================================================
    public void updateList(ArrayList<MyApp> apps) {
        this.apps = apps;
        // notifyDataSetChanged rebinds every visible row, because the new list may differ in size
        // and in content.
        notifyDataSetChanged();
    }

    // ViewHolder =================================================================================================
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView app_IMG_image;
        private MaterialTextView app_LBL_name;
        private MaterialTextView app_LBL_description;
        private MaterialButton app_BTN_open;

        public ViewHolder(View item) {
            super(item);
            app_IMG_image = item.findViewById(R.id.app_IMG_image);
            app_LBL_name = item.findViewById(R.id.app_LBL_name);
            app_LBL_description = item.findViewById(R.id.app_LBL_description);
            app_BTN_open = item.findViewById(R.id.app_BTN_open);

            app_BTN_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is no longer tied to an adapter item, for
                    // example during removal or before a pending layout, so indexing the list then
                    // would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(item, getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }

    // Adapter ====================================================================================================
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MyApp currentApp = apps.get(position);

            // name
            viewHolder.app_LBL_name.setText(currentApp.getTitle());

            // description
            viewHolder.app_LBL_description.setText(currentApp.getContent());

            // Glide.with(activity) ties the icon load to the activity's lifecycle and replaces any
            // earlier image in this recycled ImageView.
            Glide.with(activity).load(currentApp.getIcon()).into(viewHolder.app_IMG_image);
        }

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private MyApp getItem(int position) {
        return apps.get(position);
    }

    // Listener ===================================================================================================
    public interface OnItemClickListener {
        void onItemClick(View view, MyApp app, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
