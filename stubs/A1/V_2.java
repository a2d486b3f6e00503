// Stand-in for the consent SDK's instance provider.
package A1;

public final class V_2 {
    public final Object value;

    public V_2(Object value) {
        this.value = value;
    }
}
