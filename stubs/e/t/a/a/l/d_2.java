// Stand-in for the DLNA stack's manager connection listener (e.t.a.a.l.d_2).
package e.t.a.a.l;

public interface d_2 {
    void onConnected();

    void onDisconnected();
}
