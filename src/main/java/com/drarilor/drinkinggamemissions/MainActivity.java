/*
 * Shows the main screen of a drinking game, draws a random mission from a fixed in-memory list and
 * hands its title and text to MissionActivity as intent extras. The rules screen reuses the same
 * activity and the same two extras. onCreate builds the mission list before any button click can
 * reach openNewMission, then bumps a static counter that decides whether to request an
 * interstitial ad, which is shown as soon as the ad library reports it loaded. The counter and the
 * random generator are static, so all instances share them and they survive the activity being
 * recreated while the process lives.
 */
package com.drarilor.drinkinggamemissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {
    /**
     * Counts how often the main screen was created; an interstitial ad is
     * loaded every 15th time.
     */
    public static int interstitialCounter = -1;
    /**
     * Filled by loadBoozeMissions in onCreate; openNewMission needs it non-empty, since
     * Random.nextInt throws on a bound of zero.
     */
    ArrayList<BoozeMission> missions;
    /**
     * Shared by all instances, so every pick comes from one generator sequence rather than a new
     * one per screen.
     */
    public static Random rnd = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list must exist before any click handler runs, so it is built before the ad logic.
        loadBoozeMissions();
        loadInterstitial();
    }

    /**
     * The interstitial ad to display every 15th time the main screen is created.
     */
    private InterstitialAd interstitial;

    /**
     * Requests an ad only when the incremented counter is a multiple of 15; on every other create
     * nothing is requested and the field is left untouched.
     */
    private void loadInterstitial() {
        // Starting from -1, the first create makes the counter 0, so ads are requested on creates
        // 1, 16, 31 and so on.
        interstitialCounter++;

        if (interstitialCounter % 15 == 0) {
            // Create the interstitial.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Create ad request.
            AdRequest interstitialAdRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
                    .addTestDevice("4A4A37AEE5A46DC6688BAA42C9B75734")
                    .addTestDevice("10FD6A28870E73199A577AEEB98DAA2C")
                    .addTestDevice("FD8EFCA42CB569F148DEE070E773C41C")
                    .build();

            // Showing from the load callback means the ad appears as soon as loading completes,
            // with no polling or later call needed.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

            // Begin loading an interstitial ad.
            interstitial.loadAd(interstitialAdRequest);
        }
    }

    /**
     * Invoke displayInterstitial() when you are ready to display an interstitial.
     */
    public void displayInterstitial() {
        // The check skips show when no ad has finished loading, for example if a caller invokes
        // this before the load callback fires.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Picks a uniformly random index in 0..size-1; with the 43 missions below that is 0..42, so a
     * mission added twice, like Dismembered or Training, is drawn with a 2 in 43 chance.
     */
    public void openNewMission(View view) {
        int nextMissionIndex = rnd.nextInt(missions.size());
        BoozeMission nextMission = missions.get(nextMissionIndex);

        // The extra keys title and text must match the ones MissionActivity reads, or the mission
        // screen shows nothing from them.
        Intent i = new Intent(MainActivity.this, MissionActivity.class);

        // Put title and text in Extra bundle and pass the info to the MissionActivity
        i.putExtra("title", nextMission.title);
        i.putExtra("text", nextMission.text);

        startActivity(i);
    }

    /**
     * Reuses MissionActivity as a generic title-and-text screen, so the rules get the same layout
     * and fonts as a mission.
     */
    public void openRules(View view) {
        Intent i = new Intent(MainActivity.this, MissionActivity.class);

        // Put title and text in Extra bundle and pass the info to the MissionActivity
        i.putExtra("title", "Rules of the game");
        i.putExtra("text", "Necessary supplies\nTable, booze, glasses, buddies.\n\n" +
                "Sit around the table. Fill your glasses. Everyone in turn selects a mission. " +
                "Perform the actions described. Repeat as long as you like.");

        startActivity(i);
    }

    /**
     * Creates a list of Booze Missions
     */
    public void loadBoozeMissions() {
        // Replaces any previous list rather than appending, so calling this again never grows it.
        missions = new ArrayList<BoozeMission>();

        // Order does not affect drawing; only how often a mission appears does, and each add
        // raises the bound openNewMission draws from.
        missions.add(new BoozeMission("Supply chain", "Fill a glass. Drink, then pass it to your neighbor. He drinks and " +
                "passes it again. Repeat until you have your glass back."));
        missions.add(new BoozeMission("On duty", "Everybody drinks"));
        missions.add(new BoozeMission("Duo mission", "Choose another player. You both drink."));
        missions.add(new BoozeMission("Camouflage", "Figure out a way to camouflage yourself."));
        missions.add(new BoozeMission("Telegraph", "Whisper a sentence in your left neighbors ear. Repeat around the table. " +
                "Your right neighbor yells the sentence he finally understood."));
        missions.add(new BoozeMission("In the trenches", "Get down under the table. Somebody puts his beer under the table. Crawl to it and drink."));
        missions.add(new BoozeMission("Arm wrestle", "Choose somebody to arm wrestle. The loser drinks."));
        missions.add(new BoozeMission("Battle of wills", "Select an opponent. Do a staring content. The loser drinks."));
        missions.add(new BoozeMission("Training camp", "Everybody does 10 situps. Afterwards, drink. You earned it."));
        missions.add(new BoozeMission("Officer's tent", "Drink."));
        missions.add(new BoozeMission("Night at the bar", "Drink."));
        missions.add(new BoozeMission("Bartender", "Refill everyone's glass."));
        missions.add(new BoozeMission("Comrades at the bar", "You and your two neighbors drink."));
        missions.add(new BoozeMission("Battle cry", "Drink 3 swigs. Try to belch. If you fail, drink the whole glass."));
        missions.add(new BoozeMission("Captain's order", "Choose someone who must drink."));
        missions.add(new BoozeMission("Charge!", "Everybody drinks."));
        missions.add(new BoozeMission("General's command", "Everybody except you drinks."));
        missions.add(new BoozeMission("Soldier's humour", "Tell a joke. If nobody laughs, drink."));
        missions.add(new BoozeMission("War chant", "Drink to get courage. Sing a song."));
        missions.add(new BoozeMission("Leaving home", "Kiss everyone on the cheek."));
        missions.add(new BoozeMission("Undercover", "Change clothes with your right neighor."));
        missions.add(new BoozeMission("Dismembered", "Drink your full glass without using hands, arms or fingers."));
        missions.add(new BoozeMission("Face the enemy", "You and the player sitting opposite of you drink their glass as fast as possible. " +
                "The winner gives the loser an assignment of his choosing."));
        missions.add(new BoozeMission("Dismembered", "Drink your full glass without using hands, arms or fingers."));
        missions.add(new BoozeMission("Full moon", "Stand up, turn around, and show your ass."));
        missions.add(new BoozeMission("Betrayed?", "Choose one of your buddies. He is being interrogated by the enemy! " +
                "He must talk about a given subject for one minute. If he says 'Euhm', you both drink."));
        missions.add(new BoozeMission("Chopper drop", "Spin around 10 times and try to walk in a straight line. If you fail, you drink."));
        missions.add(new BoozeMission("Friendly fire", "Gently slap your right neighbor. You both drink."));
        missions.add(new BoozeMission("Soldier's uniform", "Everybody wearing something green drinks."));
        missions.add(new BoozeMission("Return home", "You can go on toilet break."));
        missions.add(new BoozeMission("Truce", "Everyone can go on toilet break."));
        missions.add(new BoozeMission("Training", "Make a run around the house. Drink."));
        missions.add(new BoozeMission("Group training", "Everybody makes a run around the house in group. Sing a training song." +
                " Afterwards, drink."));
        missions.add(new BoozeMission("Training", "Make a run around the house. Drink."));
        missions.add(new BoozeMission("Good morning Vietnam!", "Yell 'Good morning Vietnam!'."));
        missions.add(new BoozeMission("Tour of duty", "Drink your glass as fast as possible. Then your left neighbor does the same. " +
                "Continue until everybody has emptied his glass."));
        missions.add(new BoozeMission("There comes the cavalry!", "Take someone on your back and ride around the table 2 times."));
        missions.add(new BoozeMission("Meditation", "Try to stand on your head. Drink."));
        missions.add(new BoozeMission("Diplomacy", "Choose one person. He can take a toilet break."));
        missions.add(new BoozeMission("Hospital", "You have been injured. Select a person who must kiss you where you were wounded."));
        missions.add(new BoozeMission("Fog", "Close your eyes. Now grab your beer and drink your full glass, all while keeping your eyes closed."));
        missions.add(new BoozeMission("Stolen supplies", "You must skip the next 3 times when you would have to drink."));
        missions.add(new BoozeMission("Salute", "Stand up and salute. The other players must do the same. The last player to salute drinks."));
    }

}
