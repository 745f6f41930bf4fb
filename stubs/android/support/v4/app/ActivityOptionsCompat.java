package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;

/**
 * Shim for arouter-api 1.5.2, whose Postcard.withOptionsCompat takes the pre-AndroidX support type
 * (what Jetifier rewrites in a Gradle build); it delegates to androidx's ActivityOptionsCompat.
 */
public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    private ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
