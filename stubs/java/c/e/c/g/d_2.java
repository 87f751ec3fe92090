// Stand-in for the shrunk table cell class ReportExporter calls; hands the work on to OpenPDF's PdfPCell.
package c.e.c.g;

import com.lowagie.text.pdf.PdfPCell;

import c.e.b.f.h_2;

public class d_2 extends PdfPCell {

    /** Background colour. */
    public d_2 K(h_2 color) {
        setBackgroundColor(color);
        return this;
    }

    public d_2 k0(k paragraph) {
        addElement(paragraph);
        return this;
    }
}
