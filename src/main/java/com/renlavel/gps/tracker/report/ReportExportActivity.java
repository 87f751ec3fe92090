package com.renlavel.gps.tracker.report;

import android.app.Activity;
import android.os.Bundle;

import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import java.io.File;
import java.util.ArrayList;

/**
 * The start: hands the rows in its intent to ReportExporter. Extras: "vehicleNumber", "fileName"
 * (saved in getExternalFilesDir(null); a name ending in ".pdf" gives a PDF, any other an Excel
 * file), and either "coordinates" (ArrayList of VehicleCoordinate) or "reports" (ArrayList of
 * ReportData).
 */
public class ReportExportActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportExporter exporter = new ReportExporter(this, getIntent().getStringExtra("vehicleNumber"));
        String fileName = getIntent().getStringExtra("fileName");
        // The fileName extra is required. With null, this line throws NullPointerException.
        File file = new File(getExternalFilesDir(null), fileName);
        // The ending is case-sensitive: "REPORT.PDF" gives an Excel file.
        boolean pdf = fileName.endsWith(".pdf");
        ArrayList<VehicleCoordinate> coordinates =
                (ArrayList<VehicleCoordinate>) getIntent().getSerializableExtra("coordinates");
        // When both lists are given, coordinates wins. The reports extra is read only when
        // coordinates is absent.
        if (coordinates != null) {
            if (pdf) {
                exporter.exportCoordinatesPdf(file, coordinates);
            } else {
                exporter.exportCoordinatesExcel(file, coordinates);
            }
        } else {
            ArrayList<ReportData> reports =
                    (ArrayList<ReportData>) getIntent().getSerializableExtra("reports");
            if (pdf) {
                exporter.exportReportPdf(file, reports);
            } else {
                exporter.exportReportExcel(file, reports);
            }
        }
        // Finishing at once leaves no screen. The export goes on after this, and its notification
        // reports the result.
        finish();
    }
}
