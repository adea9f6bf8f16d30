/*
 * Shows a cancelable dialog with no title and the given hint text, closed by its close button, by
 * back or by a touch outside.
 */
package com.bridatia.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class Dialog_Hint {

    public void showDialog(Activity activity, String msg){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_hint);

        // The views are looked up on the dialog after setContentView, since they belong to its
        // layout.
        MaterialTextView hintText = dialog.findViewById(R.id.hint_LBL_hint);
        hintText.setText(msg);

        MaterialButton dialogButton = dialog.findViewById(R.id.hint_BTN_close);
        dialogButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
