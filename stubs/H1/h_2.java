// Stand-in for Play's TaskCompletionSource; a is its task.
package H1;

public final class h_2 {
    public final m_2 a = new m_2();
}
