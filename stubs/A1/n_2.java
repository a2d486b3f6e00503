// Stand-in for the consent SDK's form manager: b holds the loaded form, and no consent service
// exists here, so none is ever loaded.
package A1;

import java.util.concurrent.atomic.AtomicReference;

public final class n_2 {
    public final T_2 a = new T_2(new d_2());
    public final AtomicReference<o_2> b = new AtomicReference<>();
}
