// Stand-in for the shrunk PDF writer class ReportExporter calls: the output file that OpenPDF writes to.
package c.e.b.m;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class p0 extends FileOutputStream {

    public p0(String path) throws FileNotFoundException {
        super(path);
    }
}
