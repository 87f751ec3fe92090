// Stand-in for the shrunk column width class ReportExporter calls.
package c.e.c.m;

public class u {

    public final float width;

    private u(float width) {
        this.width = width;
    }

    /** One column width per value. */
    public static u[] a(float[] widths) {
        u[] columns = new u[widths.length];
        for (int i = 0; i < widths.length; i++) {
            columns[i] = new u(widths[i]);
        }
        return columns;
    }
}
