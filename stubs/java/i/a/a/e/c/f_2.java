// Stand-in for the shrunk font class ReportExporter calls; hands the work on to Apache POI's HSSFFont.
package i.a.a.e.c;

import org.apache.poi.hssf.usermodel.HSSFFont;

public class f_2 {

    final HSSFFont font;

    public f_2(HSSFFont font) {
        this.font = font;
    }

    /** Weight: 400 normal, 700 bold. */
    public void a(short weight) {
        font.setBold(weight >= 700);
    }
}
