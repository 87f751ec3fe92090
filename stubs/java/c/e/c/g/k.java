// Stand-in for the shrunk paragraph class ReportExporter calls; hands the work on to OpenPDF's Paragraph.
package c.e.c.g;

import com.lowagie.text.Paragraph;

import c.e.b.f.h_2;
import c.e.c.m.q;

public class k extends Paragraph {

    public k(String text) {
        super(text);
    }

    /** Font size. */
    public void V(float size) {
        getFont().setSize(size);
    }

    public void W(q alignment) {
        setAlignment(alignment.value);
    }

    /** Space below the paragraph, in points. */
    public void h0(float points) {
        setSpacingAfter(points);
    }

    /** Text colour. */
    public k R(h_2 color) {
        getFont().setColor(color);
        return this;
    }
}
