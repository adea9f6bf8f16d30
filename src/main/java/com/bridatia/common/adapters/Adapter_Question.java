/*
 * Shows each question as a list row with an icon for its answer type, up to three images, the hint
 * and the answer text. loadImage reads each image from assets or through Glide, depending on
 * CommonConstants.LOCAL_IMAGES. For number questions the answer text comes from the correct seek
 * value, and for every other type from the button labels. Calling updateList swaps in a new list
 * and redraws all rows.
 */
package com.bridatia.common.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.R;
import com.bridatia.common.objects.Question;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Adapter_Question extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Replaced by the constructor's list, so this empty list is never used once the adapter
     * exists.
     */
    private ArrayList<Question> questions = new ArrayList<>();

    public Adapter_Question(Activity activity, ArrayList<Question> questions) {
        this.activity = activity;
        this.questions = questions;
    }

    public void updateList(ArrayList<Question> _questions) {
        this.questions = _questions;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Question curr = questions.get(position);

            // Any other answer type, such as ANSWER_TYPE_CHARS, changes nothing here, so the icon
            // keeps whatever this recycled holder showed last.
            if (curr.getAnswerType() == Question.ANSWER_TYPE_0)
                vh.question_IMG_type.setVisibility(View.INVISIBLE);
            else if (curr.getAnswerType() == Question.ANSWER_TYPE_YEARS) {
                vh.question_IMG_type.setVisibility(View.VISIBLE);
                vh.question_IMG_type.setImageResource(R.drawable.ic_calendar);
            } else if (curr.getAnswerType() == Question.ANSWER_TYPE_LOCATIONS) {
                vh.question_IMG_type.setVisibility(View.VISIBLE);
                vh.question_IMG_type.setImageResource(R.drawable.ic_location);
            }

            // Every one of the three slots is loaded on each bind, and a missing image gets an
            // empty name; e.g. with two images the third slot is given "".
            if (curr.getImages().size() > 0)
                loadImage(curr.getImages().get(0), vh.question_IMG_1);
            else loadImage("", vh.question_IMG_1);
            if (curr.getImages().size() > 1)
                loadImage(curr.getImages().get(1), vh.question_IMG_2);
            else loadImage("", vh.question_IMG_2);
            if (curr.getImages().size() > 2)
                loadImage(curr.getImages().get(2), vh.question_IMG_3);
            else loadImage("", vh.question_IMG_3);

            vh.question_LBL_hint.setText(curr.getHint());

            // A TYPE_NUMBER question with correctSeek 42 shows "42\n", while any other type lists
            // each button on its own line, e.g. buttons Paris and Rome give "Paris\nRome\n".
            String answerText = "";
            if (curr.getType() == Question.TYPE_NUMBER)
                answerText += curr.getCorrectSeek() + "\n";
            else
                for (String ans : curr.getButtons())
                    answerText += ans + "\n";
            vh.question_LBL_answer.setText(answerText);
        }
    }

    /**
     * With LOCAL_IMAGES, the name is an asset path decoded synchronously on the calling thread,
     * and a name that can't be read clears the view and is logged. Otherwise Glide loads the name
     * and center-crops it into the view.
     */
    private void loadImage(String name, ImageView imageView) {
        if (CommonConstants.LOCAL_IMAGES) {
            try {
                InputStream is = activity.getAssets().open(name);
                imageView.setImageDrawable(Drawable.createFromStream(is, null));
                is.close();
            } catch (IOException e) {
                imageView.setImageDrawable(null);
                e.printStackTrace();
            }
        } else {
            Glide.with(activity)
                    .load(name)
                    .centerCrop()
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    private Question getItem(int position) {
        return questions.get(position);
    }

    /**
     * Looks up the six views once per inflated row, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView question_IMG_1;
        private ShapeableImageView question_IMG_2;
        private ShapeableImageView question_IMG_3;
        private ShapeableImageView question_IMG_type;
        private MaterialTextView question_LBL_hint;
        private MaterialTextView question_LBL_answer;

        public ViewHolder(View itemView) {
            super(itemView);

            question_IMG_1 = itemView.findViewById(R.id.question_IMG_1);
            question_IMG_2 = itemView.findViewById(R.id.question_IMG_2);
            question_IMG_3 = itemView.findViewById(R.id.question_IMG_3);
            question_IMG_type = itemView.findViewById(R.id.question_IMG_type);
            question_LBL_hint = itemView.findViewById(R.id.question_LBL_hint);
            question_LBL_answer = itemView.findViewById(R.id.question_LBL_answer);
        }
    }
}
