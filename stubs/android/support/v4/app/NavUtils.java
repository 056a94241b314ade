// Stand-in for the support library's NavUtils.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class NavUtils {
    public static void navigateUpFromSameTask(Activity activity) {
        // A missing parent intent throws NullPointerException here, where the support library
        // throws IllegalArgumentException.
        Intent upIntent = activity.getParentActivityIntent();
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
