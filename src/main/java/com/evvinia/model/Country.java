/*
 * Countries shown as pages of the country pager, in declaration order, each joining a normal icon,
 * a pro icon and a label string resource. The tests expect the normal icon when a subscription is
 * owned and the pro icon otherwise.
 */
package com.evvinia.model;

import com.suryaexim.vpn.sites.unblock.R;

public enum Country {
    UNITED_STATES(R.drawable.country_us, R.drawable.country_us_pro, R.string.country_us),
    UNITED_KINGDOM(R.drawable.country_uk, R.drawable.country_uk_pro, R.string.country_uk),
    GERMANY(R.drawable.country_de, R.drawable.country_de_pro, R.string.country_de);

    private final int iconRes;
    private final int proIconRes;
    private final int labelRes;

    Country(int iconRes, int proIconRes, int labelRes) {
        this.iconRes = iconRes;
        this.proIconRes = proIconRes;
        this.labelRes = labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getProIconRes() {
        return proIconRes;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
