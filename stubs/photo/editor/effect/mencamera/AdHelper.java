// Stand-in for the ad service, which is not rebuilt here: show() displays nothing.
package photo.editor.effect.mencamera;

import android.app.Activity;

public final class AdHelper {
    private AdHelper() {
    }

    /** Would show an interstitial ad over the activity; the stand-in shows nothing. */
    public static void show(Activity activity) {
    }
}
