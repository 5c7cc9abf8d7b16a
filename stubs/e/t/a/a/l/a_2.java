// Stand-in for the DLNA stack's control callback (e.t.a.a.l.a_2): b on success, a on failure.
package e.t.a.a.l;

import androidx.annotation.Nullable;

import j.b.a.h.n.e_2;

public interface a_2 {
    void b(@Nullable e_2 device);

    void a(@Nullable e_2 device, int code, @Nullable String reason);
}
