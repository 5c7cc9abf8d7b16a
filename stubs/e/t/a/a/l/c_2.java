// Stand-in for the DLNA stack's registry listener (e.t.a.a.l.c_2): m gets the devices found.
package e.t.a.a.l;

import e.t.a.a.k.a_2;

import java.util.List;

public interface c_2 {
    void m(List<a_2> devices);
}
