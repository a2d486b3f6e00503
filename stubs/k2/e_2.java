// Stand-in for Play Core's AppUpdateManager component: u hands out the manager (d_2).
package k2;

import A1.T_2;
import J2.c;

public final class e_2 {
    public final T_2 u;

    public e_2(c service) {
        u = new T_2(new d_2(service, service.context));
    }
}
