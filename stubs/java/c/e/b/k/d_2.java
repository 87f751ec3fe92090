// Stand-in for the shrunk page size class ReportExporter calls; hands the work on to OpenPDF's PageSize.
package c.e.b.k;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class d_2 extends Rectangle {

    /** A4. */
    public static final d_2 h = new d_2(PageSize.A4);

    private d_2(Rectangle size) {
        super(size);
    }

    /** This size turned to landscape. */
    public d_2 y() {
        return new d_2(rotate());
    }
}
