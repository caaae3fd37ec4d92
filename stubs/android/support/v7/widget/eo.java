/*
 * Stand-in for the support library's RecyclerView scroll listener (shortened name "eo"), which no
 * registry serves under this name.
 */
package android.support.v7.widget;

public abstract class eo {

    /** The list scrolled by dx and dy pixels. */
    public void a(RecyclerView recyclerView, int dx, int dy) {
    }
}
