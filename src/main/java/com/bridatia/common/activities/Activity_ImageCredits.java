/*
 * Lists attribution for every question image. It loads the image metadata map, generates questions
 * from it, and builds one Credit per image id of each question, pairing the author and author link
 * with the license and that license's link. The list is shown in a vertical RecyclerView.
 */
package com.bridatia.common.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bridatia.common.App_Parent;
import com.bridatia.common.DataManagerParent;
import com.bridatia.common.R;
import com.bridatia.common.adapters.Adapter_ImageCredit;
import com.bridatia.common.objects.Credit;
import com.bridatia.common.objects.Image;
import com.bridatia.common.objects.Question;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_ImageCredits extends AppCompatActivity
{
    private MaterialButton imageCredits_BTN_back;
    private RecyclerView imageCredits_LST_questions;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_credits);
        findViews();
        displayCreditsList();
        imageCredits_BTN_back.setOnClickListener(view -> onBackPressed());
    }

    private void findViews()
    {
        imageCredits_BTN_back = findViewById(R.id.imageCredits_BTN_back);
        imageCredits_LST_questions = findViewById(R.id.imageCredits_LST_questions);
    }

    private void displayCreditsList()
    {
        HashMap<String, Image> imgsMap = DataManagerParent.getImages(this);
        // The same imgsMap is passed to generateQuestions and used for the lookups below, so the
        // question image ids and the map keys come from one source.
        ArrayList<Question> questions = App_Parent.dataManagerParent.generateQuestions(this, null, imgsMap);
        HashMap<String, String> licensesLinks = DataManagerParent.getLicenseMap(this);

        ArrayList<Credit> credits = new ArrayList<>();

        for (Question question : questions)
        {
            for (String id : question.getImageIds())
            {
                // Every image id is expected to be in imgsMap. An image used by several questions
                // produces one credit per question. A license missing from licensesLinks gets a
                // null link.
                Image imgData = imgsMap.get(id);
                credits.add(new Credit().setQuestionID(question.getID())
                        .setAuthor(imgData.getCredit()).setAuthorLink(imgData.getCredit_link())
                        .setLicense(imgData.getLicense()).setLicenseLink(licensesLinks.get(imgData.getLicense())));
            }
        }

        Adapter_ImageCredit creditsAdapter = new Adapter_ImageCredit(this, credits);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        imageCredits_LST_questions.setLayoutManager(layoutManager);
        // The item size does not depend on adapter content, which lets RecyclerView skip relayout
        // when items change.
        imageCredits_LST_questions.setHasFixedSize(true);
        imageCredits_LST_questions.setItemAnimator(new DefaultItemAnimator());
        imageCredits_LST_questions.setAdapter(creditsAdapter);
    }
}
