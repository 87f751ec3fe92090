// Stand-in for the shrunk workbook class ReportExporter calls; hands the work on to Apache POI's HSSFWorkbook.
package i.a.a.c.c;

import i.a.a.e.c.c_2;
import i.a.a.e.c.f_2;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.IOException;
import java.io.OutputStream;

public class j_2 {

    private final HSSFWorkbook workbook = new HSSFWorkbook();

    /** A new sheet. */
    public i_2 r() {
        return new i_2(workbook.createSheet());
    }

    /** A new cell style. */
    public c_2 o() {
        return new c_2(workbook.createCellStyle());
    }

    /** A new font. */
    public f_2 q() {
        return new f_2(workbook.createFont());
    }

    /** Writes the workbook as .xls. */
    public void E(OutputStream os) throws IOException {
        workbook.write(os);
    }
}
