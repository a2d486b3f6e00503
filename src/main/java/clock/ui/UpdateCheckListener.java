package clock.ui;

import H1.OnCompleteListener;

/**
 * Takes the update check's result to the pager: 1 when the store reports an update (its
 * availability 2), else 0.
 */
public final class UpdateCheckListener implements OnCompleteListener {
    public final int kind;
    public final MainPagerFragment fragment;

    public UpdateCheckListener(int kind, MainPagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(H1.m_2 task) {
        // The equals call is false when result is null or not an Integer, which sends 0.
        fragment.handleUpdateResult(task.g() && Integer.valueOf(2).equals(task.result) ? 1 : 0);
    }
}
