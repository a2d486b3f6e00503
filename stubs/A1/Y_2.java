// Stand-in for the consent SDK's error; a() gives the form error.
package A1;

public final class Y_2 {
    public final String message;
    public final int code;

    public Y_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final Y_2 a() {
        return this;
    }
}
