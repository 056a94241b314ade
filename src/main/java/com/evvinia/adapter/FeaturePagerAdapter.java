/*
 * Supplies one ViewPager page per Feature constant, in declaration order, each inflated from
 * feature_selection with the feature's icon and title. UpgradeActivity uses it for its carousel.
 */
package com.evvinia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.model.Feature;
import com.suryaexim.vpn.sites.unblock.R;

public class FeaturePagerAdapter extends PagerAdapter {

    private Context context;

    public FeaturePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Feature.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Feature item = Feature.values()[position];
        // Not attached during inflation because the pager expects the adapter to add the page
        // itself and destroyItem to remove that same view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.feature_selection, container, false);
        TextView title = view.findViewById(R.id.featureTitle);
        ImageView featureImage = view.findViewById(R.id.featureImage);
        featureImage.setImageResource(item.getIconRes());
        title.setText(item.getTitleRes());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
