/*
 * Drives ReportExportActivity through Robolectric with intents for two of the four exports. For
 * each one it checks that the activity finishes, that a completed notification appears and that
 * the file is not empty.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReportExportActivityTest {

    @Before
    public void externalStorageHoldsTheAppsFiles() throws ReflectiveOperationException {
        // Cleared before storage is moved, so FileProvider works out its roots again against this
        // test's folders.
        ReportExporterTest.forgetFileProviderRoots();
        // As on a device, where the app's external files lie under the external storage root.
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
    }

    /**
     * Builds the intent the activity reads, runs the activity through setup, and returns the path
     * where the activity saves fileName.
     */
    static File start(String fileName, String rowsExtra, java.io.Serializable rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportExportActivity.class)
                .putExtra("vehicleNumber", ReportExporterTest.VEHICLE)
                .putExtra("fileName", fileName)
                .putExtra(rowsExtra, rows);
        Activity activity = Robolectric.buildActivity(ReportExportActivity.class, intent).setup().get();
        // onCreate calls finish() as its last step, so a finishing activity shows that onCreate
        // ran all the way through.
        assertTrue(activity.isFinishing());
        return new File(activity.getExternalFilesDir(null), fileName);
    }

    @Test
    public void startsTheExportThatTheIntentNames() throws Exception {
        File pdf = start("packets.pdf", "coordinates", ReportExporterTest.coordinates());
        // Id 1 belongs to the coordinates PDF export, so a completed notice under it shows that
        // the .pdf name picked that export.
        ReportExporterTest.completed(RuntimeEnvironment.getApplication(), 1);
        assertTrue(pdf.length() > 0);

        // A name without .pdf takes the Excel path, and "reports" picks the status report, whose
        // Excel export posts under id 4.
        File xls = start("status.xls", "reports", ReportExporterTest.reports());
        ReportExporterTest.completed(RuntimeEnvironment.getApplication(), 4);
        assertTrue(xls.length() > 0);
    }
}
