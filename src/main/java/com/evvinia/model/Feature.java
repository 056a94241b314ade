/*
 * Subscription perks shown as pages on the upgrade screen, in declaration order, each pairing an
 * icon with a title string resource; the number of constants is also the number of indicator dots.
 */
package com.evvinia.model;

import com.suryaexim.vpn.sites.unblock.R;

public enum Feature {
    ALL_COUNTRIES(R.drawable.feature_countries, R.string.feature_countries),
    NO_ADS(R.drawable.feature_no_ads, R.string.feature_no_ads),
    FAST_SERVERS(R.drawable.feature_fast, R.string.feature_fast);

    private final int iconRes;
    private final int titleRes;

    Feature(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
