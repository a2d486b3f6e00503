// Stand-in for Play's OnCompleteListener.
package H1;

public interface OnCompleteListener {
    void onComplete(m_2 task);
}
