/*
 * Shows, in a vertical list, the questions that the shared data manager generates for a
 * development game built here in BUTTONS mode with internal type REMOVED_PIC_TO_NAME. The
 * questions are drawn from the images returned by DataManagerParent.getImages. Generation runs
 * synchronously inside onCreate, and the two debug log lines around it let its duration be read
 * from the log timestamps.
 */
package com.bridatia.common.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.common.App_Parent;
import com.bridatia.common.DataManagerParent;
import com.bridatia.common.R;
import com.bridatia.common.adapters.Adapter_Question;
import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Question;

import java.util.ArrayList;

public class Activity_QuestionsList extends AppCompatActivity {

    private RecyclerView manager_LST_questions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list);

        findViews();
        displayQuestionsList();
    }

    private void findViews() {
        manager_LST_questions = findViewById(R.id.manager_LST_questions);

    }

    private void displayQuestionsList() {
        Log.d("ptttTime", "TimeD 1");
        // The game is built in place rather than read from the intent, so this screen needs no
        // extras to open.
        Game game = new Game().setDEV_GAME(true).setGameMode(Game.GAME_MODE.BUTTONS).setInternalType("REMOVED_PIC_TO_NAME");

        ArrayList<Question> generatedQuestions = App_Parent.dataManagerParent.generateQuestions(this, game, DataManagerParent.getImages(this));
        Log.d("ptttTime", "TimeD 2");
        Adapter_Question adapterQuestion = new Adapter_Question(this, generatedQuestions);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        manager_LST_questions.setLayoutManager(verticalLayoutManager);
        manager_LST_questions.setHasFixedSize(true);
        manager_LST_questions.setItemAnimator(new DefaultItemAnimator());
        manager_LST_questions.setAdapter(adapterQuestion);
    }

}
