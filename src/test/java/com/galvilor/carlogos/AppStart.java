package com.galvilor.carlogos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as Android does: the manifest's Application, then its
 * MAIN/LAUNCHER activity. Prints the texts on the screen and writes target/screenshots/start.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Host set-up: media info for MediaPlayer.create, which the background music uses (a long clip:
     * ShadowMediaPlayer doubles its pending events each time a looping clip ends), then a new
     * process, as Android gives each start.
     */
    public static void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Lottie loads its files on a thread of its own, which the looper's idling does not wait for
        LottieTask.EXECUTOR = Runnable::run;
        newProcess();
    }

    /** Robolectric keeps statics between tests: they are emptied and the Application created again. */
    static void newProcess() {
        try {
            for (Field field : new Field[]{App_Parent.class.getDeclaredField("user"),
                    App_Parent.class.getDeclaredField("statistics"), Preferences.class.getDeclaredField("instance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        CommonConstants.TUTORIAL_ITEMS.clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void start() throws Exception {
        setUpHost();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + launcher.getName());

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started on top: " + next.getComponent().getClassName());
        }
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("| " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
