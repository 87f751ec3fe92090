// Stand-in for the shrunk cell style class ReportExporter calls; hands the work on to Apache POI's HSSFCellStyle.
package i.a.a.e.c;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

public class c_2 {

    public final HSSFCellStyle style;

    public c_2(HSSFCellStyle style) {
        this.style = style;
    }

    /** Horizontal alignment in HSSF's old codes: 0 general, 1 left, 2 centre, 3 right. */
    public void c(short alignment) {
        style.setAlignment(HorizontalAlignment.forInt(alignment));
    }

    public void d(f_2 font) {
        style.setFont(font.font);
    }
}
