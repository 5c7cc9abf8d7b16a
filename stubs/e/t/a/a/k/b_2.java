// Stand-in for the DLNA stack's media info (e.t.a.a.k.b_2): what is sent to the renderer.
package e.t.a.a.k;

public class b_2 {
    public String url;
    public String title;

    public void e(String id) {
    }

    public void f(String title) {
        this.title = title;
    }

    public void g(int type) {
    }

    public void h(String url) {
        this.url = url;
    }
}
