/*
 * Supplies one ViewPager page per Country constant, in enum declaration order, each inflated from
 * country_selection with the country's label and icon. The unlocked flag is fixed at construction
 * and selects between the normal icon and the pro icon for every page. A change in unlock state
 * therefore needs a new adapter.
 */
package com.evvinia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.model.Country;
import com.suryaexim.vpn.sites.unblock.R;

public class CountryPagerAdapter extends PagerAdapter {

    private Context context;
    private boolean unlocked;

    public CountryPagerAdapter(Context context, boolean unlocked) {
        this.context = context;
        this.unlocked = unlocked;
    }

    @Override
    public int getCount() {
        return Country.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Country item = Country.values()[position];
        // Inflated with attachToRoot false and then added explicitly; destroyItem removes this
        // same view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.country_selection, container, false);
        TextView title = view.findViewById(R.id.countryTitle);
        ImageView countryImage = view.findViewById(R.id.countryImage);
        countryImage.setImageResource(this.unlocked ? item.getIconRes() : item.getProIconRes());
        title.setText(item.getLabelRes());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
