// Stand-in for the DLNA stack's media info (e.t.a.a.k.b_2): what is sent to the renderer.
package e.t.a.a.k;

public class b_2 {
    public String id;
    public String url;
    public String title;
    public int type;

    public void e(String id) {
        this.id = id;
    }

    public void f(String title) {
        this.title = title;
    }

    public void g(int type) {
        this.type = type;
    }

    public void h(String url) {
        this.url = url;
    }
}
