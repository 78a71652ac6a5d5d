/*
 * Checks the main screen from its launch to the screens it opens, each test building a fresh
 * MainActivity with Robolectric. Button tests go through tap, which clicks, asserts that the
 * started intent targets MissionActivity and builds that activity from the intent. Two tests
 * change MainActivity's static fields rnd and interstitialCounter; since these are shared by every
 * test in the run, the random draw is restored in a finally block.
 */
package com.drarilor.drinkinggamemissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Taps a button of the main screen and opens the screen that the tap asked for.
     */
    private static MissionActivity tap(int buttonId) {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Asserting the target first makes a wrong destination fail here, not later while building
        // the activity.
        assertEquals(MissionActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras into MissionActivity, which is where
        // the shown title and text come from.
        return Robolectric.buildActivity(MissionActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsBothButtonsAndLoadsTheMissions() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity the package manager resolves for the launcher intent must be
        // MainActivity, so the manifest entry is checked too.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("New mission", text(main, R.id.newMissionButton));
        assertEquals("Game rules", text(main, R.id.rulesButton));
        // The 43 missions are loaded by creation alone, before any button is pressed.
        assertEquals(43, main.missions.size());
    }

    @Test
    public void newMissionDrawsOverTheWholeListAndShowsThatMission() {
        // Always draws the highest index allowed, so a bound short of the list would show another mission.
        MainActivity.rnd = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        try {
            MissionActivity mission = tap(R.id.newMissionButton);

            // With 43 missions the draw gives nextInt(43) - 1 = 42, the last index, so the
            // expected mission is the list's last.
            assertEquals("Salute", text(mission, R.id.missionTitle));
            assertEquals("Stand up and salute. The other players must do the same. The last player to salute drinks.",
                    text(mission, R.id.missionText));
        } finally {
            // A fresh Random puts the shared static back for later tests even when an assertion
            // fails.
            MainActivity.rnd = new Random();
        }
    }

    @Test
    public void rulesOpenTheRulesOfTheGame() {
        MissionActivity rules = tap(R.id.rulesButton);

        assertEquals("Rules of the game", text(rules, R.id.missionTitle));
        // Only the start of the long rules text is compared.
        assertTrue(text(rules, R.id.missionText).startsWith("Necessary supplies\nTable, booze"));
    }

    @Test
    public void optionsMenuHoldsSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);

        // Returning true is what lets the menu be shown.
        assertTrue(main.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
    }

    @Test
    public void interstitialIsShownOnTheFirstAndEveryFifteenthCreation() {
        // Starting from -1, the first creation reaches 0 and shows the ad.
        MainActivity.interstitialCounter = -1;
        ShadowLog.clear();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The ad load is posted to the main looper, so idling runs it and lets the show happen
        // before the log count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1: the second creation shows nothing.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Creations 3 to 15 pass alike; the 16th brings the counter to 15.
        MainActivity.interstitialCounter = 14;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
