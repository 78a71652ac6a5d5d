package com.drarilor.drinkinggamemissions;

/**
 * A struct to hold data about a booze mission
 *
 */
public class BoozeMission {

    /**
     * Plain holder for one mission; MainActivity copies both fields into intent extras as they
     * are.
     */
    public String title;
    public String text;

    public BoozeMission(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
