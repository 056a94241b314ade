// Stand-in for the support library's ActionBar, over the framework's.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void a(int indicatorRes) {
        actionBar.setHomeAsUpIndicator(indicatorRes);
    }
}
