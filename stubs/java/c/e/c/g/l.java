// Stand-in for the shrunk table class ReportExporter calls; hands the work on to OpenPDF's PdfPTable.
package c.e.c.g;

import com.lowagie.text.pdf.PdfPTable;

import c.e.c.m.u;

public class l extends PdfPTable {

    /** One column per width, the widths relative; the table is as wide as the page. */
    public l(u[] columns) {
        super(widths(columns));
        setWidthPercentage(100);
    }

    private static float[] widths(u[] columns) {
        float[] widths = new float[columns.length];
        for (int i = 0; i < columns.length; i++) {
            widths[i] = columns[i].width;
        }
        return widths;
    }

    public void p0(d_2 cell) {
        addCell(cell);
    }

    public void m0(String text) {
        addCell(text);
    }
}
