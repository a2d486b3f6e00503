// Stand-in for the consent SDK's component: its providers.
package A1;

public final class d_2 {
    public d_2 a = this;
    public Object v;
    public Object w;
    public Object x;
    public Object z;
    public Object B;
}
