/*
 * Checks ReportExporter's four exports end to end. Most tests export to a file under the external
 * storage root, wait for the completion notification, then read the file back with Apache POI for
 * Excel or OpenPDF's text extractor for PDF. Notification ids tell the exports apart: 1 is the
 * coordinates PDF, 2 the coordinates Excel, 3 the status report PDF and 4 its Excel. The fixtures
 * and helpers are static so ReportExportActivityTest can reuse them.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportExporterTest {

    /**
     * The vehicle number given to every exporter; the coordinates exports print it in each row,
     * and the activity test sends it as the vehicleNumber extra.
     */
    static final String VEHICLE = "KA01AB1234";

    final Context context = RuntimeEnvironment.getApplication();
    final ReportExporter exporter = new ReportExporter(context, VEHICLE);

    /**
     * FileProvider keeps each authority's roots for the life of the process, as the storage folder
     * never moves on a device; Robolectric gives each test a new one.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads a private static field of androidx FileProvider by name; if the library renames
        // that field, this throws and every test fails in its setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void storageIsNew() throws ReflectiveOperationException {
        forgetFileProviderRoots();
    }

    /**
     * Two packets chosen to hit both formats. 850 m stays in metres and 12345 m becomes 12.35 km;
     * 3725 s is 1 h 2 min 5 s, shown as 01:02:05, and 90061 s is 25 h 1 min 1 s, shown as
     * 25:01:01. A java.util.ArrayList is returned because the activity casts its extra to one.
     */
    static ArrayList<VehicleCoordinate> coordinates() {
        return new ArrayList<>(Arrays.asList(
                new VehicleCoordinate("Running", 45.9, 12.345678, 77.5, "MG Road", 850, 3725,
                        "2026-12-01 10:00:00", "2026-12-01 10:00:05"),
                new VehicleCoordinate("Stopped", 0.0, 12.35, 77.51, "Brigade Road", 12345, 90061,
                        "2026-12-01 11:00:00", "2026-12-01 11:00:09")));
    }

    /**
     * Two report rows; the second is a stop with zero distance lasting 90061 s, more than a day,
     * so the duration column must show hours above 24.
     */
    static ArrayList<ReportData> reports() {
        return new ArrayList<>(Arrays.asList(
                new ReportData("Running", "2026-12-01 10:00", "MG Road", "12.9,77.5",
                        "2026-12-01 11:00", "Brigade Road", "12.8,77.6", "Depot", "Mall", 12.5, 3725),
                new ReportData("Stopped", "2026-12-01 11:00", "Brigade Road", "12.8,77.6",
                        "2026-12-02 12:01", "Brigade Road", "12.8,77.6", "Mall", "Mall", 0, 90061)));
    }

    static File file(String name) {
        // Outputs go straight under the external storage root, which FileProvider serves as
        // external_files, so the tap intent's URI ends in external_files/ followed by the file
        // name.
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Waits, bounded, for the notification under this id to say the download is completed. */
    static Notification completed(Context context, int id) throws InterruptedException {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // At most 300 polls of 100 ms, about 30 s in all; a missing notification, or one with
        // other text, just means keep waiting.
        for (int i = 0; i < 300; i++) {
            Notification notification = shadowOf(manager).getNotification(id);
            if (notification != null && "Downloading Completed".equals(
                    notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) {
                return notification;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no completed notification under id " + id);
    }

    static List<String> rowTexts(Row row) {
        List<String> texts = new ArrayList<>();
        // Cell.toString gives strings as they are and numbers in double form, which is why numeric
        // cells compare as "12.5" or "45.0".
        row.forEach(cell -> texts.add(cell.toString()));
        return texts;
    }

    /** The text of every page, without white space: the table wraps words in its narrow cells. */
    static String pdfText(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        // Callers strip spaces from their expected strings as well, so the two sides match.
        return text.toString().replaceAll("\\s", "");
    }

    @Test
    public void coordinatesExcel() throws Exception {
        File file = file("packets.xls");
        exporter.exportCoordinatesExcel(file, coordinates());
        completed(context, 2);

        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals(Arrays.asList("Vehicle No.", "Status", "Speed", "Lat Lng", "Address",
                    "Cumulative Distance", "Cumulative Time", "Packet Time", "Actual Rec. Time"),
                    rowTexts(sheet.getRow(0)));
            // The header style is checked only on its first cell.
            assertTrue(workbook.getFontAt(sheet.getRow(0).getCell(0).getCellStyle().getFontIndex()).getBold());
            // The vehicle number leads the row although VehicleCoordinate does not hold it;
            // latitude and longitude are joined with four decimals.
            assertEquals(Arrays.asList(VEHICLE, "Running", "45.0", "12.3457,77.5000", "MG Road", "850 m",
                    "01:02:05", "2026-12-01 10:00:00", "2026-12-01 10:00:05"), rowTexts(sheet.getRow(1)));
            assertEquals(Arrays.asList(VEHICLE, "Stopped", "0.0", "12.3500,77.5100", "Brigade Road",
                    "12.35 km", "25:01:01", "2026-12-01 11:00:00", "2026-12-01 11:00:09"), rowTexts(sheet.getRow(2)));
            // getLastRowNum is zero-based, so 2 means the header plus exactly the two packets.
            assertEquals(2, sheet.getLastRowNum());
        }
    }

    @Test
    public void coordinatesPdfAndItsTapIntent() throws Exception {
        File file = file("packets.pdf");
        exporter.exportCoordinatesPdf(file, coordinates());
        Notification notification = completed(context, 1);

        String text = pdfText(file);
        for (String expected : new String[]{"Packet Report", "Vehicle No", "Actual Rec. Time", VEHICLE,
                "Running", "45.9", "MG Road", "850 m", "01:02:05", "Brigade Road", "12.35 km", "25:01:01"}) {
            assertTrue(expected + " in " + text, text.contains(expected.replace(" ", "")));
        }

        // Robolectric's PendingIntent shadow gives back the intent the notification would fire
        // when tapped.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.sragindiagps.gps.provider/external_files/packets.pdf",
                intent.getData().toString());
        assertEquals("application/pdf", intent.getType());
        // Without the read grant, the app that opens the content URI could not read the file.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver shows that the URI maps back to the very file
        // written; this holds only while FileProvider's roots match this test's storage.
        try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void reportExcel() throws Exception {
        File file = file("status.xls");
        exporter.exportReportExcel(file, reports());
        Notification notification = completed(context, 4);
        // The status report's Excel export posts under id 4, and its tap intent carries the Excel
        // MIME type.
        assertEquals("application/vnd.ms-excel", shadowOf(notification.contentIntent).getSavedIntent().getType());

        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals(Arrays.asList("Status", "Start Date Time", "Start Address", "Start Coordinates",
                    "End Date Time", "End Address", "End Coordinates", "Start POI", "End POI", "Total KM",
                    "Duration"), rowTexts(sheet.getRow(0)));
            assertEquals(Arrays.asList("Running", "2026-12-01 10:00", "MG Road", "12.9,77.5", "2026-12-01 11:00",
                    "Brigade Road", "12.8,77.6", "Depot", "Mall", "12.5", "01:02:05"), rowTexts(sheet.getRow(1)));
            // Total KM stays a numeric cell, compared with zero tolerance.
            assertEquals(12.5, sheet.getRow(1).getCell(9).getNumericCellValue(), 0);
            // Duration is a string cell, and 90061 s shows as 25:01:01 rather than wrapping.
            assertEquals("25:01:01", sheet.getRow(2).getCell(10).getStringCellValue());
        }
    }

    @Test
    public void reportPdf() throws Exception {
        File file = file("status.pdf");
        exporter.exportReportPdf(file, reports());
        // Id 3 is the status report PDF export.
        completed(context, 3);

        String text = pdfText(file);
        for (String expected : new String[]{"Status Report", "Start Coordinates", "End POI", "Total KM",
                "Duration", "MG Road", "Depot", "12.5", "01:02:05", "2026-12-02 12:01", "25:01:01"}) {
            assertTrue(expected + " in " + text, text.contains(expected.replace(" ", "")));
        }
    }

    @Test
    public void failureIsShownWhenTheFileCannotBeWritten() throws Exception {
        // This folder does not exist, and the test expects writing inside it to fail.
        File missing = file("missing/folder");
        exporter.exportCoordinatesExcel(new File(missing, "packets.xls"), coordinates());
        exporter.exportCoordinatesPdf(new File(missing, "packets.pdf"), coordinates());
        // A fixed wait rather than polling, since completed waits only for the success text.
        Thread.sleep(3000);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Ids 1 and 2 are the coordinates PDF and Excel exports; both must post the failure text
        // on the same channel.
        for (int id : new int[]{1, 2}) {
            Notification notification = shadowOf(manager).getNotification(id);
            assertEquals("Downloading Failed",
                    notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("234233", notification.getChannelId());
        }
        assertEquals("Report Download", manager.getNotificationChannel("234233").getName().toString());
    }

    @Test
    public void emptyListGivesAHeaderOnlySheet() throws Exception {
        File file = file("empty.xls");
        exporter.exportReportExcel(file, Collections.emptyList());
        completed(context, 4);

        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            // A last row number of 0 means only the header row exists.
            assertEquals(0, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("Status", workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }
    }

    @Test
    public void formatsDistanceAndDuration() {
        // 999 and 1000 sit on either side of the switch from metres to kilometres: 1000 is not
        // below 1000, so it gives 1.00 km.
        assertEquals("999 m", DistanceUtils.formatDistance(999));
        assertEquals("1.00 km", DistanceUtils.formatDistance(1000));
        assertEquals("12.35 km", DistanceUtils.formatDistance(12345));
        assertEquals("01:02:05", TimeUtils.formatDuration(3725));
        assertEquals("25:01:01", TimeUtils.formatDuration(90061));
    }
}
