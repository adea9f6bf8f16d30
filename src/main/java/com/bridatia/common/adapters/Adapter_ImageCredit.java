/*
 * Shows a list of image credits, where each row has a question line with its author and a license
 * line. Both lines are styled text built with MySpanText. Tapping the question line opens the
 * author's link and tapping the license line opens the license link, both through openWebPage,
 * which hands the URL to whatever app handles ACTION_VIEW.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.R;
import com.bridatia.common.objects.Credit;
import com.bridatia.common.utiks.MySpanText;

import java.util.ArrayList;

public class Adapter_ImageCredit extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<Credit> credits = new ArrayList<>();

    // Constructors ===============================================================================================
    public Adapter_ImageCredit(Activity activity, ArrayList<Credit> credits) {
        this.activity = activity;
        // The credits list is kept by reference, and there is no update method, so its contents
        // are fixed at construction.
        this.credits = credits;
    }

    // ViewHolder =================================================================================================
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MaterialTextView image_LBL_text;
        private MaterialTextView image_LBL_license;

        public ViewHolder(View item) {
            super(item);
            image_LBL_text = item.findViewById(R.id.image_LBL_text);
            image_LBL_license = item.findViewById(R.id.image_LBL_license);
        }
    }

    // Adapter ====================================================================================================
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Credit currentImageCredit = credits.get(position);

            // Builds text such as a small "Question:" heading, then "<questionID> by ", then the
            // author name in bold and underlined, so the author reads like a link.
            viewHolder.image_LBL_text.setText(
                    (new MySpanText())
                            .add("Question:\n",
                                    MySpanText.SMALL)
                            .add(currentImageCredit.getQuestionID() + " by ")
                            .add(currentImageCredit.getAuthor(),
                                    MySpanText.BOLD, MySpanText.UNDERLINE)
                            .getSpannableText());

            // Shows the license name in bold below a small "License:" heading.
            viewHolder.image_LBL_license.setText(
                    (new MySpanText())
                            .add("License:\n",
                                    MySpanText.SMALL)
                            .add(currentImageCredit.getLicense(),
                                    MySpanText.BOLD)
                            .getSpannableText());

            // The listeners are set again on every bind so that a recycled row opens the links of
            // the credit it now shows and not those of an earlier one.
            viewHolder.image_LBL_text.setOnClickListener(view -> openWebPage(currentImageCredit.getAuthorLink()));
            viewHolder.image_LBL_license.setOnClickListener(view -> openWebPage(currentImageCredit.getLicenseLink()));
        }
    }

    private void openWebPage(String url) {
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "http://" + url;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no installed app handles ACTION_VIEW for the URI, the tap does nothing.
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return credits.size();
    }

    private Credit getItem(int position) {
        return credits.get(position);
    }

}
