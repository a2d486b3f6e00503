// Stand-in for the compiler's string-concatenation helper.
package a0;

public final class a_2 {
    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
