// Stand-in for a compiled string-concatenation helper.
package com.google.android.gms.internal.measurement;

public final class A0_2 {
    public static String f(String text, int value) {
        return text + value;
    }
}
