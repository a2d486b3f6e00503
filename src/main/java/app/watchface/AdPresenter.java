/*
 * Keeps the host fragment and passes its activity, context and the fragment itself to t1.a_2.o.
 */
package app.watchface;

import clock.ui.MainPagerFragment;

public final class AdPresenter {
    public final MainPagerFragment host;

    public AdPresenter(MainPagerFragment host) {
        this.host = host;
    }

    public final void presentAd() {
        MainPagerFragment host = this.host;
        t1.a_2.o(host.requireActivity(), host.requireContext(), host);
    }
}
