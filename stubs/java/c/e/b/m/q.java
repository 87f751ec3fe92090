// Stand-in for the shrunk PDF document class ReportExporter calls; hands the work on to OpenPDF's Document and PdfWriter.
package c.e.b.m;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

public class q extends Document {

    public q(p0 writer) {
        PdfWriter.getInstance(this, writer);
    }
}
