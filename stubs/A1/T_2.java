// Stand-in for the consent SDK's single-instance provider: a_4() hands out its value.
package A1;

public final class T_2 {
    public final Object value;

    public T_2(Object value) {
        this.value = value;
    }

    public static T_2 b(Object value) {
        return value instanceof T_2 ? (T_2) value : new T_2(value);
    }

    public final Object a_4() {
        return value;
    }
}
