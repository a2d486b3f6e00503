// Stand-in for Play's listener wrapper: hands the completed task on.
package B2;

import H1.OnCompleteListener;
import H1.m_2;

public final class b_2 implements OnCompleteListener {
    public final int kind;
    public final OnCompleteListener listener;

    public b_2(int kind, OnCompleteListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onComplete(m_2 task) {
        listener.onComplete(task);
    }
}
