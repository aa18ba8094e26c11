/*
 * Plain holder with public fields and no checks; each field starts as null.
 */
package net.dorvatix.appcontrol.Database;

/**
 * A house ad or interstitial from the backend: the app's package, its title and its image URL.
 */
public class HouseAds {
    public String link;
    public String title;
    public String image;
}
