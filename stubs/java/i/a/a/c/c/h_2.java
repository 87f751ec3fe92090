// Stand-in for the shrunk row class ReportExporter calls; hands the work on to Apache POI's HSSFRow.
package i.a.a.c.c;

import org.apache.poi.hssf.usermodel.HSSFRow;

public class h_2 {

    private final HSSFRow row;

    h_2(HSSFRow row) {
        this.row = row;
    }

    /** Creates cell n. */
    public a_2 d(int column) {
        return new a_2(row.createCell(column));
    }
}
