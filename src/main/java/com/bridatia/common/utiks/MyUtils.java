/*
 * Static helpers an activity calls for app info, connectivity, sharing, mail and an HTML dialog
 * built from assets. isDebugMode depends on MSP.initHelper having run and returns false before
 * that. sendMail reports a missing mail app through MySignalV2, so that singleton must be
 * initialised too. openHtmlTextDialog reads its text through DataManagerParent.getLinesFromAssets.
 */
package com.bridatia.common.utiks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.bridatia.common.CommonConstants;
import com.bridatia.common.DataManagerParent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class MyUtils {

    /**
     * The versionName of the installed package, or "" when it has none.
     */
    public static String getCurrentApplicationReleaseVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the app is built debuggable (FLAG_DEBUGGABLE). Reads the context MSP was
     * initialised with.
     */
    public static boolean isDebugMode() {
        // A null MSP instance gives a null context and a result of false, not an exception.
        Context context = MSP.getInstance() == null ? null : MSP.getInstance().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(activity));
        // The store link is built from the application ID constant, not from the runtime package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + CommonConstants.BUILD_CONFIG_APPLICATION_ID);
        activity.startActivity(Intent.createChooser(intent, "Share App"));
    }

    public static void sendMail(Activity activity) {
        // The mailto: scheme with no address limits the intent to mail apps and leaves the
        // recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject is the app label, a space, then the versionName; when there is no version,
        // only the label and a trailing space remain.
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(activity) + " " + getCurrentApplicationReleaseVersion(activity));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MySignalV2.getInstance().showToast("No email app found");
        }
    }

    /**
     * Shows an HTML file from the assets as formatted text. A missing or empty file shows nothing.
     */
    public static void openHtmlTextDialog(Activity activity, String assetName) {
        ArrayList<String> lines = DataManagerParent.getLinesFromAssets(activity, assetName);
        if (lines.isEmpty()) {
            return;
        }
        // Lines are joined with newlines, which legacy HTML mode treats as whitespace, so the
        // layout comes from the HTML tags.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setMessage(HtmlCompat.fromHtml(String.join("\n", lines), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("Close", null)
                .show();
        // The message view exists only after show, so this lookup must come after show.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            // LinkMovementMethod makes links in the HTML tappable; without it they are drawn but
            // do nothing when tapped.
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static String appName(Context context) {
        // Returns the manifest label, resolved through the package manager so that string
        // resources are applied.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
