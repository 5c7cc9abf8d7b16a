// Stand-in for the DLNA stack's device model (j.b.a.h.n.e_2): the one renderer the stand-in
// discovers. It keeps what it was told to show, as a TV would: the media, whether it plays, where.
package j.b.a.h.n;

public class e_2 {
    public final String name;
    public String url;
    public String title;
    public boolean playing;
    public String position;

    public e_2(String name) {
        this.name = name;
    }
}
