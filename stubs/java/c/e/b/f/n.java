// Stand-in for the shrunk colour parser ReportExporter calls.
package c.e.b.f;

import java.awt.Color;

public class n {

    /** Parses "#RRGGBB". */
    public static h_2 d(String hex) {
        return new h_2(Color.decode(hex).getRGB());
    }
}
