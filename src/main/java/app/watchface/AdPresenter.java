package app.watchface;

import ui.HostScreen;

public final class AdPresenter {
    public final HostScreen host;

    /**
     * The host screen is kept for the lifetime of the presenter and passed on each time an ad is
     * shown.
     */
    public AdPresenter(HostScreen host) {
        this.host = host;
    }

    public final void presentAd() {
        HostScreen host = this.host;
        t1.a_2.o(host.G(), host.H(), host);
    }
}
