// Stand-in for Play Core's install exception, with its error code.
package m1;

public final class j_2 extends RuntimeException {
    public final int code;

    public j_2(int code) {
        super("Install Error(" + code + ")");
        this.code = code;
    }
}
