/*
 * Shows a list of other apps downloaded as JSON and opens a tapped app's store page. onCreate
 * applies the current user's theme colour and background, then starts JsonTask if the device is
 * online. The task shows a blocking progress dialog, reads the whole response off the main thread,
 * parses it with Gson, and hands the list (or null on any failure) to callBack_returnData. The
 * callback either drops this app's own entry and fills the RecyclerView through initList, or shows
 * a toast and closes the screen. With no network the screen closes before any request is made.
 */
package com.bridatia.common.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CallBack_ReturnData;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.R;
import com.bridatia.common.adapters.Adapter_App;
import com.bridatia.common.objects.MyApp;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Activity_Apps extends Activity_Base {

    public static final String MCT_TAG = "MCT_TAG_Activity_User";

    private FrameLayout apps_LAY_cutout;
    private MaterialButton apps_BTN_back;
    private RecyclerView apps_LST_levels;
    private ImageView apps_IMG_background;

    /**
     * Receives null when the download or the JSON parse failed, and the screen then finishes;
     * otherwise it removes at most one entry, the first whose package id equals this app's.
     */
    CallBack_ReturnData<ArrayList<MyApp>> callBack_returnData = new CallBack_ReturnData<ArrayList<MyApp>>() {
        @Override
        public void dataReturned(ArrayList<MyApp> data) {
            if(data != null){
                // Hide this app itself from the list
                for (MyApp app : data) {
                    if(app.getPackageId().equals(getPackageName())){
                        // Breaking straight after the removal matters, because advancing the
                        // for-each iterator over the modified list would throw
                        // ConcurrentModificationException.
                        data.remove(app);
                        break;
                    }
                }
                initList(data);
            }
            else{
                MySignalV2.getInstance().showToast("No Data");
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        findViews();
        setCutoutView(apps_LAY_cutout);

        apps_BTN_back.setOnClickListener(v -> {
            MySignalV2.getInstance().touched();
            onBackPressed();
        });
        // The row of User.THEMES comes from the current user's image index; Color.parseColor
        // throws IllegalArgumentException if that entry is not a colour string it understands.
        int mainColor = Color.parseColor(User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_TEXT_COLOR]);
        // Starting from the window's root, only views tagged as colour-changeable are recoloured.
        changeTextsColor(getWindow().getDecorView().getRootView(), mainColor);
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/backgrounds/" + User.THEMES[App_Parent.getCurrentUser().getImagesIndex()][User.THEME_BACK]))
                .centerCrop()
                .into(apps_IMG_background);
        if (MyUtils.isNetworkConnected(this)) {
            // The result comes back on the main thread through the callback passed in here.
            new JsonTask(callBack_returnData).execute(CommonConstants.QUIZ_APPS_URL);
        } else {
            MySignalV2.getInstance().showToast("No Internet Connection");
            finish();
        }
    }

    private void initList(ArrayList<MyApp> myApps) {
        Adapter_App adapter = new Adapter_App(this, myApps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        apps_LST_levels.setLayoutManager(layoutManager);
        apps_LST_levels.setHasFixedSize(true);
        apps_LST_levels.setItemAnimator(new DefaultItemAnimator());
        apps_LST_levels.setAdapter(adapter);
        // A tap on any row opens the store listing for that row's package id.
        adapter.SetOnItemClickListener(new Adapter_App.OnItemClickListener() {
            @Override
            public void onItemClick(View v, MyApp app, int position) {
                launchMarket(Activity_Apps.this, app.getPackageId());
            }
        });
    }


    /**
     * The market scheme is handled by an installed store app; if there is none, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    private static void launchMarket(Activity c, String my_package) {
        Uri uri = Uri.parse("market://details?id=" + my_package);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            c.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(c, " unable to find google play app", Toast.LENGTH_LONG).show();
        }
    }

    private void findViews() {
        apps_LAY_cutout = findViewById(R.id.apps_LAY_cutout);
        apps_IMG_background = findViewById(R.id.apps_IMG_background);
        apps_BTN_back = findViewById(R.id.apps_BTN_back);
        apps_LST_levels = findViewById(R.id.apps_LST_levels);
    }


    /**
     * An inner class, so it can create the dialog with the activity as context; the callback is
     * passed in through the constructor.
     */
    private class JsonTask extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        CallBack_ReturnData<ArrayList<MyApp>> callBack_returnData;

        public JsonTask(CallBack_ReturnData<ArrayList<MyApp>> callBack_returnData) {
            this.callBack_returnData = callBack_returnData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is non-cancelable, so the user cannot dismiss it and the screen stays
            // blocked until onPostExecute closes it.
            progressDialog = new ProgressDialog(Activity_Apps.this);
            progressDialog.setMessage("Please wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {


            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                // Only the first argument is used, as the URL to fetch.
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so each line is re-terminated with a newline;
                    // each line is also logged.
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);

                }

                // The finally block still runs after this return, disconnecting and closing the
                // reader.
                return buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Any exception from dismissing is swallowed so that the list is still built.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {

            }
            Log.d("pttt: ", "> " + result);
            this.buildList(result);
        }

        protected void buildList(String s) {

            // The anonymous subclass keeps the full generic type ArrayList<MyApp> at runtime, so
            // Gson builds MyApp objects rather than generic maps.
            TypeToken<ArrayList<MyApp>> listType = new TypeToken<ArrayList<MyApp>>() {
            };
            ArrayList<MyApp> appList;
            try {
                appList = new Gson().fromJson(s, listType.getType());
            } catch (Exception e) {
                e.printStackTrace();
                appList = null;
            }
            if(callBack_returnData!=null){
                callBack_returnData.dataReturned(appList);
            }

        }
    }
}
