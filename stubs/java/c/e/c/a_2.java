// Stand-in for the shrunk layout document class ReportExporter calls; hands the work on to OpenPDF's Document.
package c.e.c;

import com.lowagie.text.Element;

import c.e.b.k.d_2;
import c.e.b.m.q;

public class a_2 {

    private final q document;

    /** Opens a document of the given page size on the writer. */
    public a_2(q document, d_2 pageSize) {
        this.document = document;
        document.setPageSize(pageSize);
        document.open();
    }

    /** Adds a paragraph or a table. */
    public void h0(Element element) {
        document.add(element);
    }

    /** Finishes the document and closes the file. */
    public void close() {
        document.close();
    }
}
