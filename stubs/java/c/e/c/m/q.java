// Stand-in for the shrunk text alignment enum ReportExporter calls, holding OpenPDF's alignment codes.
package c.e.c.m;

import com.lowagie.text.Element;

public enum q {
    CENTER(Element.ALIGN_CENTER);

    public final int value;

    q(int value) {
        this.value = value;
    }
}
