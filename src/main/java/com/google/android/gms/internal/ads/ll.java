/*
 * Keeps a synchronized map from string keys to jl entries: b builds and stores one entry per key,
 * and a returns the stored entry or null. A key is registered only once, so a second b call with
 * the same key returns before touching the loader.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class ll {
    public final HashMap a = new HashMap();

    public final synchronized jl a(String str) {
        return (jl) this.a.get(str);
    }

    public final synchronized void b(String str, kr loader) {
        if (this.a.containsKey(str)) {
            return;
        }
        xb second = null;
        xb first;
        if (loader != null) {
            try {
                // Each of the two loader.a queries is tried on its own; a throw leaves that value
                // null instead of stopping the registration.
                first = loader.a.k();
            } catch (Throwable e) {
                // The failure is wrapped and dropped; the value stays null.
                new dr(e);
                first = null;
            }
        } else {
            first = null;
        }
        if (loader != null) {
            try {
                second = loader.a.l();
            } catch (Throwable e2) {
                new dr(e2);
            }
        }
        boolean available = true;
        // When the M7.I8 flag read through S0.r_2.d.c is true, available becomes false if the
        // loader is null or its a() throws dr; with the flag off it stays true.
        if (((Boolean) S0.r_2.d.c.a(M7.I8)).booleanValue()) {
            if (loader != null) {
                try {
                    loader.a();
                } catch (dr unused) {
                    available = false;
                }
            } else {
                available = false;
            }
        }
        this.a.put(str, new jl(str, first, second, available));
    }
}
