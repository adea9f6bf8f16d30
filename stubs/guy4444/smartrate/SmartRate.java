/*
 * Stand-in for the SmartRate library: its rating prompt leads to the Play store page, which
 * cannot be had here. A small star dialog: the choice goes to the callback, and a choice at or
 * above the threshold opens the store page.
 */
package guy4444.smartrate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SmartRate {

    public interface CallBack_UserRating {
        void userRating(int rating);
    }

    private static final String[] STARS = {"\u2605", "\u2605\u2605", "\u2605\u2605\u2605", "\u2605\u2605\u2605\u2605", "\u2605\u2605\u2605\u2605\u2605"};

    public static void Rate(Activity activity, int color, int openStoreFrom, CallBack_UserRating callBack) {
        show(activity, "Rate Us", color, openStoreFrom, callBack);
    }

    /**
     * Only the title of the texts is used here; the further texts and the two timing numbers belong
     * to the real prompt's wording and schedule.
     */
    public static void Rate(Activity activity, String title, String text2, String text3, String text4, String text5,
                            String text6, String text7, String text8, String text9,
                            int color, int openStoreFrom, int number1, int number2, CallBack_UserRating callBack) {
        show(activity, title == null || title.isEmpty() ? "Rate Us" : title, color, openStoreFrom, callBack);
    }

    private static void show(Activity activity, String title, int color, int openStoreFrom, CallBack_UserRating callBack) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setSingleChoiceItems(STARS, -1, (d, which) -> {
                    d.dismiss();
                    int rating = which + 1;
                    if (callBack != null) {
                        callBack.userRating(rating);
                    }
                    if (rating >= openStoreFrom) {
                        openStore(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    private static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignore) {
        }
    }
}
