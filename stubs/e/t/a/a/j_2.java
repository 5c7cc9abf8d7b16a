// Stand-in for the DLNA stack's manager (e.t.a.a.j_2): n connects it (reported on the main thread,
// after n returns), C/I add and remove registry listeners, D and E(seconds) search, F stops the
// search, j releases it. Every search finds the same one renderer.
package e.t.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.t.a.a.k.a_2;
import e.t.a.a.l.c_2;
import e.t.a.a.l.d_2;

import j.b.a.h.n.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class j_2 {
    private static final a_2 RENDERER = new a_2(new e_2("客厅的电视"));

    private final List<c_2> registryListeners = new ArrayList<>();
    private d_2 connectionListener;

    public void n(Context context, d_2 listener) {
        connectionListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onConnected();
                }
            }
        });
    }

    public void C(c_2 listener) {
        registryListeners.add(listener);
    }

    public void I(c_2 listener) {
        registryListeners.remove(listener);
    }

    public void D() {
        for (c_2 listener : new ArrayList<>(registryListeners)) {
            listener.m(new ArrayList<>(Collections.singletonList(RENDERER)));
        }
    }

    public void E(int seconds) {
        D();
    }

    public void F() {
    }

    public void j() {
        registryListeners.clear();
        if (connectionListener != null) {
            connectionListener.onDisconnected();
            connectionListener = null;
        }
    }
}
