/*
 * Parses each comma-separated key=value pair into an int, boolean or string extra. It then sets up
 * the activity through Robolectric and pumps the main looper for a wall-clock period before
 * printing texts and drawing the window. The activity class is read from the intent's component,
 * so the chosen intent must name one.
 */
package com.tornerex.yanbian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start: boots the application from the manifest, starts the launcher activity (or the one given by
 * -Dapp.activity=..., with the extras of -Dapp.extras=key=value,...), lets the main looper run, prints the
 * visible texts and writes target/screen.png (or -Dapp.screen=...). Run: mvn -q test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        String extras = System.getProperty("app.extras", "");
        // An empty property splits into one empty string, which is skipped because indexOf gives
        // -1. A pair starting with = (eq 0) is skipped too. Only the first = splits, so a value
        // may itself contain =.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            // A whole optional-minus digit string becomes an int extra, so "n=12" gives 12, and a
            // value beyond int range makes parseInt throw. Exact true or false becomes a boolean,
            // and anything else stays a string.
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // app.wait is in milliseconds with a default of 3000. Each turn runs the due tasks,
        // advances the looper clock by 100 ms and runs what became due, then sleeps 50 ms so
        // background threads can post their results.
        long wait = Long.getLong("app.wait", 3000);
        for (long end = System.currentTimeMillis() + wait; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(decor);
        // Math.max(1, ...) keeps a zero-sized decor view from making createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and its parent folder must
        // already exist for FileOutputStream to open it.
        File png = new File(System.getProperty("app.screen", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first over the shown views, printing each TextView's non-blank text trimmed; a hidden
     * group is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
