/*
 * Pairs an int icon with a package link; the constructor sets both public fields unchecked.
 */
package net.dorvatix.appcontrol.Functions;

/**
 * An app that RecommendedApps suggests: its icon and its package on the market.
 */
public class Recommandation {
    public int icon;
    public String link;

    public Recommandation(int icon, String link) {
        this.icon = icon;
        this.link = link;
    }
}
