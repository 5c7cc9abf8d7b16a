// Stand-in for the DLNA stack's connection listener (e.t.a.a.l.b_2).
package e.t.a.a.l;

import e.t.a.a.k.a_2;

public interface b_2 {
    void onConnect(a_2 device, int code);

    void onDisconnect(a_2 device, int code, int failedCount);
}
