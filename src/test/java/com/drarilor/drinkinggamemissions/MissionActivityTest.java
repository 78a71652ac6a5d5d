/*
 * Checks that MissionActivity shows the title and text passed as the "title" and "text" extras, at
 * fixed sizes and in fonts other than the default. Without extras the layout's own text stays in
 * place.
 */
package com.drarilor.drinkinggamemissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest {

    /**
     * Converts density-independent pixels to pixels with the app's display metrics, the unit
     * getTextSize returns.
     */
    private static float dip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void showsTitleAndTextInTheAppsFonts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissionActivity.class)
                .putExtra("title", "On duty").putExtra("text", "Everybody drinks");
        MissionActivity mission = Robolectric.buildActivity(MissionActivity.class, intent).setup().get();
        TextView title = mission.findViewById(R.id.missionTitle);
        TextView text = mission.findViewById(R.id.missionText);

        assertEquals("On duty", title.getText().toString());
        assertEquals("Everybody drinks", text.getText().toString());
        // The sizes are floats, so they are compared within 0.01 pixels.
        assertEquals(dip(46), title.getTextSize(), 0.01f);
        assertEquals(dip(20), text.getTextSize(), 0.01f);
        // Any typeface other than the default counts as the app's font.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
    }

    @Test
    public void withoutExtrasKeepsTheLayoutsText() {
        MissionActivity mission = Robolectric.buildActivity(MissionActivity.class).setup().get();

        // No extras were given, so the title keeps the layout's empty text.
        assertEquals("", ((TextView) mission.findViewById(R.id.missionTitle)).getText().toString());
    }
}
