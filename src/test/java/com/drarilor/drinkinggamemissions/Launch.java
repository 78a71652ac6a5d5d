package com.drarilor.drinkinggamemissions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, as a phone does: launches the manifest's launcher
 * activity, shows what its screen holds and logs, then presses each button named in -Dpress (a
 * word of its label, e.g. new,rules) and shows the screen that opens. Not a test: the README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
        launcher.setClassName(info.packageName, info.name);
        Activity main = open(launcher);
        for (String word : System.getProperty("press", "").split(",")) {
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("> press " + word);
            find(main.getWindow().getDecorView(), word.toLowerCase()).performClick();
            open(shadowOf(main).getNextStartedActivity());
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.INFO) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        ShadowLog.clear();
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View screen) {
        for (View view : views(screen, new ArrayList<View>())) {
            if (view instanceof Button) {
                System.out.println("[" + ((Button) view).getText() + "]");
            } else if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            }
        }
    }

    private static View find(View screen, String word) {
        for (View view : views(screen, new ArrayList<View>())) {
            if (view instanceof Button && ((Button) view).getText().toString().toLowerCase().contains(word)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Adds the view and all the views inside it to the list, in the order they are laid out.
     */
    private static List<View> views(View view, List<View> list) {
        list.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), list);
            }
        }
        return list;
    }
}
