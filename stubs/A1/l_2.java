// Stand-in for the consent SDK's form loader. No consent form can be shown here, so loading
// fails through the failure listener.
package A1;

import clock.ui.ConsentFormDismissedListener;
import clock.ui.PagerCallbacks;

public final class l_2 {
    public final Object module;

    public l_2(Object module) {
        this.module = module;
    }

    public final void a(ConsentFormDismissedListener dismissedListener, PagerCallbacks failureListener) {
        failureListener.e(new Y_2("No available form can be built.", 3).a());
    }
}
