// Stand-in for the support library's PagerAdapter, over the framework's own.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
