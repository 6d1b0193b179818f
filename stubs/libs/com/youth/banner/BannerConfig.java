// Stand-in for Banner 1.4, written for this project.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = 6;
}
