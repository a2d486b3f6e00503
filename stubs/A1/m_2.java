// Stand-in for the consent SDK's form modules.
package A1;

public final class m_2 {
    public final Object[] parts;

    public m_2(V_2 a, T_2 b, T_2 c, e_2 d, b_2 e, T_2 f) {
        parts = new Object[] {a, b, c, d, e, f};
    }

    public m_2(V_2 a, T_2 b, T_2 c, T_2 d, V_2 e, Object f) {
        parts = new Object[] {a, b, c, d, e, f};
    }
}
