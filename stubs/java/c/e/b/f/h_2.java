// Stand-in for the shrunk colour class ReportExporter calls: a java.awt.Color, as OpenPDF takes it.
package c.e.b.f;

import java.awt.Color;

public class h_2 extends Color {

    h_2(int rgb) {
        super(rgb);
    }
}
