// Stand-in for the shrunk colour constants ReportExporter calls.
package c.e.b.f;

public class d_2 {

    /** White. */
    public static final h_2 b = new h_2(0xFFFFFF);
}
