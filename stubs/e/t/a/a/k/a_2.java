// Stand-in for the DLNA stack's device info (e.t.a.a.k.a_2): a found renderer, b() its name.
package e.t.a.a.k;

import j.b.a.h.n.e_2;

public class a_2 {
    public final e_2 device;

    public a_2(e_2 device) {
        this.device = device;
    }

    public String b() {
        return device.name;
    }
}
