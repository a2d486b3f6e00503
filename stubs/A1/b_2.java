// Stand-in for the consent SDK's form builder: v is set once, a_4() gives the form loader.
package A1;

public final class b_2 {
    public final int kind;
    public Object v;

    public b_2(int kind) {
        this.kind = kind;
    }

    public final Object a_4() {
        return new l_2(v);
    }
}
