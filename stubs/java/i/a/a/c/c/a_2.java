// Stand-in for the shrunk cell class ReportExporter calls; hands the work on to Apache POI's HSSFCell.
package i.a.a.c.c;

import i.a.a.e.c.c_2;

import org.apache.poi.hssf.usermodel.HSSFCell;

public class a_2 {

    private final HSSFCell cell;

    a_2(HSSFCell cell) {
        this.cell = cell;
    }

    /** Text value. */
    public void x(String value) {
        cell.setCellValue(value);
    }

    /** Numeric value. */
    public void w(double value) {
        cell.setCellValue(value);
    }

    /** Cell style. */
    public void u(c_2 style) {
        cell.setCellStyle(style.style);
    }
}
