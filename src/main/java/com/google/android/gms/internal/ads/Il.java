/*
 * Three-method callback contract; only b receives a value, an S0.Y0_2 error.
 */
package com.google.android.gms.internal.ads;

public interface Il {
    void a();
    void b(S0.Y0_2 error);
    void h();
}
