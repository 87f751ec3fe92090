// Stand-in for the shrunk sheet class ReportExporter calls; hands the work on to Apache POI's HSSFSheet.
package i.a.a.c.c;

import org.apache.poi.hssf.usermodel.HSSFSheet;

public class i_2 {

    private final HSSFSheet sheet;

    i_2(HSSFSheet sheet) {
        this.sheet = sheet;
    }

    /** Sets a column's width in 1/256 of a character. */
    public void k(int column, int width) {
        sheet.setColumnWidth(column, width);
    }

    /** Creates row n. */
    public h_2 b(int row) {
        return new h_2(sheet.createRow(row));
    }
}
