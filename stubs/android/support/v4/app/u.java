// Stand-in for the support library's up navigation (NavUtils).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class u {
    public static void a(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
