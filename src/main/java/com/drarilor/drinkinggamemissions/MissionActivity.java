/*
 * Displays one title and one text passed in as intent extras and styles both views with fonts
 * loaded from the app's assets.
 */
package com.drarilor.drinkinggamemissions;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

public class MissionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);

        // Get the Intent that started this activity and extract the string
        Bundle extras = getIntent().getExtras();
        // Without extras the views keep their layout text; the fonts and sizes are applied either
        // way.
        if (extras != null) {
            TextView missionTitle = findViewById(R.id.missionTitle);
            // Keys must match those set by MainActivity's openNewMission and openRules.
            String title = extras.getString("title");
            missionTitle.setText(title);

            TextView missionText = findViewById(R.id.missionText);
            String text = extras.getString("text");
            missionText.setText(text);
        }

        setCorrectTypefaces();
    }

    /**
     * Helper method that picks the correct Typefaces for each of the
     * XML elements
     */
    private void setCorrectTypefaces() {
        // Typefaces are created from assets on each create; sizes are in dip, so 46 and 20 scale
        // with screen density.
        Typeface oldStamper = Typeface.createFromAsset(getAssets(), "fonts/old_stamper.ttf");
        TextView missionTitle = findViewById(R.id.missionTitle);
        missionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 46);
        missionTitle.setTypeface(oldStamper);

        Typeface courier = Typeface.createFromAsset(getAssets(), "fonts/courbd.ttf");
        TextView missionText = findViewById(R.id.missionText);
        missionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        missionText.setTypeface(courier);
    }
}
