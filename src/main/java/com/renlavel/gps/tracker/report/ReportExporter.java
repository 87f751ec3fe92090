/*
 * Writes vehicle coordinate lists and trip report lists to .xls or PDF files, building and saving
 * each file on a new background thread while a system notification tracks the job. Each public
 * export method first posts an indeterminate progress notification on the calling thread under a
 * fixed id: 1 for coordinate PDF, 2 for coordinate Excel, 3 for report PDF and 4 for report Excel.
 * It then starts a thread that lays out a header row and one row per list element and writes the
 * file. When saving ends, the notification with the same id is replaced by a completed one that
 * opens the file through a FileProvider URI, or, if an exception reaches the catch around saving,
 * by a failed one. The calling thread and the workers share two pieces of state: the builders
 * stored per id in a concurrent map, and the notification manager set by the progress step.
 */
package com.renlavel.gps.tracker.report;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import c.e.b.m.p0;
import c.e.c.m.u;

import com.sragindiagps.gps.R;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance carries the context and vehicle number for any number of exports; because ids are
 * fixed per export kind, running the same kind again replaces the earlier notification of that
 * kind.
 */
public class ReportExporter {

    /**
     * These fields are set by showProgressNotification, and the builder is kept under its
     * notification id for showCompletedNotification and showFailedNotification. The final step
     * therefore depends on a progress notification having been shown first by this same instance.
     */
    NotificationManager notificationManager;
    /**
     * Overwritten by every showProgressNotification call; the completion and failure methods read
     * the map entry for their id instead, so a second export started while a first is still
     * running cannot redirect the first one's updates.
     */
    androidx.core.app.NotificationCompat.Builder notificationBuilder;
    /**
     * Written on the calling thread and read on the worker threads, hence the concurrent map;
     * since keys are the fixed ids 1 to 4, a second export of the same kind replaces the builder
     * stored by the first.
     */
    Map<Integer, androidx.core.app.NotificationCompat.Builder> notificationBuilders = new ConcurrentHashMap<>();
    /**
     * Used for the notification service, the color resource and the FileProvider authority, and is
     * held by the background threads until they finish.
     */
    Context context ;
    /**
     * Put in the first column of every coordinate row, in both Excel and PDF; the report exports
     * do not use it.
     */
    String vehicleNumber;
    /** The notification channel's id; its user-visible name is set in showProgressNotification. */
    String channelId = "234233";


    /**
     * Only stores its arguments; no notification or channel exists until an export method runs.
     */
    public ReportExporter(Context context, String vehicleNumber) {
        this.context = context;
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * The completion notification is posted only once the file is written and closed. On any
     * exception the notification says that the download failed.
     */
    private void saveWorkbook(File file,  HSSFWorkbook workbook, int id) {
        try {
            // Opening the stream creates the file or truncates an existing one; if this throws, no
            // bytes are written and the failed notification is shown.
            OutputStream os = new FileOutputStream(file);
            workbook.write(os);
            os.flush();
            os.close();
            // Only the MIME subtype is passed; showCompletedNotification prefixes it, giving
            // "application/vnd.ms-excel".
            showCompletedNotification(file, "vnd.ms-excel", id);
        } catch (Exception e) {
            e.printStackTrace();
            showFailedNotification(id);
        }
    }

    /**
     * Must run before showCompletedNotification or showFailedNotification for the same id, because
     * it both stores the builder they look up and assigns the notificationManager field they post
     * through.
     */
    private void showProgressNotification(String fileName, int id) {

        // Fetched again on each call; the worker threads later read this field, not a local copy.
        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A new builder per call gives each id its own builder, so updating one export's text does
        // not touch another's.
        notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, channelId);
        notificationBuilders.put(id, notificationBuilder);

        // Removes any notification this app posted under id 0; the exports use ids 1 to 4, so
        // their own notifications are not affected.
        notificationManager.cancel(0);

        notificationBuilder.setSmallIcon(R.mipmap.appicon);
        notificationBuilder.setContentTitle(fileName);
        notificationBuilder.setContentText( "Downloading in Progress");
        notificationBuilder.setAutoCancel(false);


        notificationBuilder.setChannelId(channelId);

        notificationBuilder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
        // A maximum of 0 with indeterminate set to true shows a moving bar with no percentage; the
        // later setProgress(0, 0, false) calls remove the bar.
        notificationBuilder.setProgress(0, 0, true);
        // Ongoing keeps the user from swiping the notification away while the file is being built.
        notificationBuilder.setOngoing(true);

        // Notification channels exist only from API 26; on older versions the channel id set on
        // the builder is ignored and no channel is created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = "Report Download";
            NotificationChannel channel =
                    new NotificationChannel(
                            this.channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                    );
            channel.enableLights(true);
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every export is harmless.
            notificationManager.createNotificationChannel(channel);
        }

        // Posting under an id that is already shown replaces that notification rather than adding
        // another.
        notificationManager.notify(id, notificationBuilder.build());


    }

    /**
     * Differs from createBoldStyle only in the value passed to font.setBold. Each call creates a new
     * style and font in the given workbook, so a style must be used only in the workbook that made
     * it.
     */
    private CellStyle createRegularStyle(HSSFWorkbook workbook) {
        CellStyle style = workbook.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        Font font = workbook.createFont();
        font.setBold(false);
        style.setFont(font);
        return style;
    }

    /**
     * Same as createRegularStyle except that the font is bold; the exports use it only for header
     * cells.
     */
    private CellStyle createBoldStyle(HSSFWorkbook workbook) {
        CellStyle style = workbook.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        Font font = workbook.createFont();
        font.setBold(true);
        style.setFont(font);
        return style;
    }

    /**
     * Example: extension "pdf" gives the MIME type "application/pdf" for the viewer intent.
     */
    private void showCompletedNotification(File file, String extension, int id) {
        androidx.core.app.NotificationCompat.Builder notificationBuilder = notificationBuilders.get(id);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText( "Downloading Completed");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a notification rather than from
        // within an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);


        // The authority must match a FileProvider declared by the app whose paths cover the file;
        // otherwise getUriForFile throws, and since every caller invokes this inside its try
        // block, the failed notification is shown instead.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                .getPackageName() + ".provider", file);

        intent.setDataAndType(uri, "application/" + extension);
        // Lets the app that handles the view intent read the content URI without storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // All completed notifications share request code 0, but intents with different data URIs
        // count as distinct, so each file keeps its own PendingIntent; exporting the same file
        // again updates the existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        // Reuses the export's id, so the completed notification replaces the progress one.
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * No content intent is set, so tapping the failed notification opens nothing.
     */
    private void showFailedNotification(int id) {
        androidx.core.app.NotificationCompat.Builder notificationBuilder = notificationBuilders.get(id);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText( "Downloading Failed");
        notificationManager.notify(id, notificationBuilder.build());
    }


    /**
     * Returns as soon as the thread is started; the list is read later on that thread, so the
     * caller should not change it until the notification shows the export has ended.
     */
    public void exportCoordinatesExcel(File file, ArrayList<VehicleCoordinate> vehicleCoordinates) {
        showProgressNotification(file.getName(), 2);
        new Thread() {

            @Override
            public void run() {

                // Workbook, sheet and styles are all created inside the worker thread, and nothing
                // else refers to them.
                HSSFWorkbook workbook = new HSSFWorkbook();
                HSSFSheet sheet = workbook.createSheet();

                // Two styles are made once and shared by every cell; making one per cell would add
                // a style to the workbook for each cell, and an .xls workbook allows only about
                // 4000 cell styles.
                CellStyle boldStyle = createBoldStyle(workbook);
                CellStyle regularStyle = createRegularStyle(workbook);

                // column widths in units of 1/256 of a character
                {
                    // Example: 20 * 256 makes column 0 about 20 characters wide, and column 4, the
                    // address, gets 50.
                    sheet.setColumnWidth(0, 20 * 256);
                    sheet.setColumnWidth(1, 13 * 256);
                    sheet.setColumnWidth(2, 6 * 256);
                    sheet.setColumnWidth(3, 14 * 256);
                    sheet.setColumnWidth(4, 50 * 256);
                    sheet.setColumnWidth(5, 14 * 256);
                    sheet.setColumnWidth(6, 14 * 256);
                    sheet.setColumnWidth(7, 19 * 256);
                    sheet.setColumnWidth(8, 19 * 256);
                }

                // Row 0 holds the nine bold headers, so data rows start at row 1.
                HSSFRow header = sheet.createRow(0);

                HSSFCell cellvnumber = header.createCell(0);
                cellvnumber.setCellValue("Vehicle No.");
                cellvnumber.setCellStyle(boldStyle);

                HSSFCell status = header.createCell(1);
                status.setCellValue("Status");
                status.setCellStyle(boldStyle);

                HSSFCell speed = header.createCell(2);
                speed.setCellValue("Speed");
                speed.setCellStyle(boldStyle);

                HSSFCell latLng = header.createCell(3);
                latLng.setCellValue("Lat Lng");
                latLng.setCellStyle(boldStyle);

                HSSFCell address = header.createCell(4);
                address.setCellValue("Address");
                address.setCellStyle(boldStyle);

                HSSFCell cumuDistance = header.createCell(5);
                cumuDistance.setCellValue("Cumulative Distance");
                cumuDistance.setCellStyle(boldStyle);

                HSSFCell cumuTime = header.createCell(6);
                cumuTime.setCellValue("Cumulative Time");
                cumuTime.setCellStyle(boldStyle);

                HSSFCell addedTime = header.createCell(7);
                addedTime.setCellValue("Packet Time");
                addedTime.setCellStyle(boldStyle);

                HSSFCell actualRecievedTime = header.createCell(8);
                actualRecievedTime.setCellValue("Actual Rec. Time");
                actualRecievedTime.setCellStyle(boldStyle);

                // rowIndex runs from 1 to size inclusive and reads element rowIndex - 1, so
                // element 0 lands in row 1; an empty list yields a sheet with only the header row.
                for (int rowIndex = 1; rowIndex <= vehicleCoordinates.size(); rowIndex++) {

                    VehicleCoordinate coordinate = vehicleCoordinates.get(rowIndex - 1);


                    HSSFRow row = sheet.createRow(rowIndex);

                    HSSFCell vNumberCell = row.createCell(0);
                    // The same vehicle number repeats on every row, since one exporter serves one
                    // vehicle.
                    vNumberCell.setCellValue(vehicleNumber);
                    vNumberCell.setCellStyle(regularStyle);

                    HSSFCell statusCell = row.createCell(1);
                    statusCell.setCellValue(coordinate.getStatus());
                    statusCell.setCellStyle(regularStyle);

                    HSSFCell speedCell = row.createCell(2);
                    // Written as a numeric cell through intValue, which drops any fraction toward
                    // zero, so a speed of 42.9 is stored as 42.
                    speedCell.setCellValue(coordinate.getSpeed().intValue());
                    speedCell.setCellStyle(regularStyle);

                    HSSFCell latLngCell = row.createCell(3);
                    // Each coordinate is rounded to four decimals, so 12.345678 becomes "12.3457".
                    // A decimal point is used in any locale.
                    latLngCell.setCellValue(String.format(Locale.US, "%.4f", coordinate.getLatitude()) + "," + String.format(Locale.US, "%.4f", coordinate.getLongitude()));
                    latLngCell.setCellStyle(regularStyle);

                    HSSFCell addressCell = row.createCell(4);
                    addressCell.setCellValue(coordinate.getAddress());
                    addressCell.setCellStyle(regularStyle);

                    HSSFCell distanceCell = row.createCell(5);
                    // Distance and duration are written as the text the helper methods return, not
                    // as numbers.
                    distanceCell.setCellValue(DistanceUtils.formatDistance(coordinate.getTotalDistance()));
                    distanceCell.setCellStyle(regularStyle);

                    HSSFCell durationCell = row.createCell(6);
                    durationCell.setCellValue(TimeUtils.formatDuration(coordinate.getTotalDuration()));
                    durationCell.setCellStyle(regularStyle);

                    HSSFCell addedTimeCell = row.createCell(7);
                    // Packet time and actual received time are copied as returned by the
                    // coordinate.
                    addedTimeCell.setCellValue(coordinate.getAdded());
                    addedTimeCell.setCellStyle(regularStyle);

                    HSSFCell actualCell = row.createCell(8);
                    actualCell.setCellValue(coordinate.getActualRecieved());
                    actualCell.setCellStyle(regularStyle);
                }

                // Id 2 matches the id passed to showProgressNotification above.
                saveWorkbook(file, workbook, 2);
            }
        }.start();
    }


    /**
     * The completion notification is posted only once the document is written and closed. On any
     * exception the notification says that the download failed.
     */
    public void exportCoordinatesPdf(File file, ArrayList<VehicleCoordinate> vehicleCoordinates) {
        // Id 1; the whole build and write are inside the try, so any exception there yields the
        // failed notification.
        showProgressNotification(file.getName(), 1);
        new Thread() {

            @Override
            public void run() {
                c.e.c.a_2 document = null;
                try {

                    // The three objects are built in order, each taking the previous one as its
                    // argument, with output going to the file's path.
                    p0 pdfWriter = new p0(file.getPath());
                    c.e.b.m.q pdfDocument = new c.e.b.m.q(pdfWriter);
                    document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());

                    // Nine widths, one per header cell and per value added for each coordinate;
                    // the address column gets the most room at 200.
                    float columnWidths[] = new float[]{90f, 70f, 45f, 50f, 200f, 70f, 80f, 80f, 90f};

                    c.e.c.g.k title = new c.e.c.g.k("Packet Report");
                    title.V(33);
                    title.W(c.e.c.m.q.CENTER);
                    title.h0(20);
                    // The title is added before the table, so it appears above it.
                    document.h0(title);

                    // The widths array, the nine header cells and the nine values per coordinate
                    // must stay in step; adding or removing a column means changing all three.
                    c.e.c.g.l table = new c.e.c.g.l(u.a(columnWidths));

                    // Built once from the color_accent string resource and reused for every header
                    // cell.
                    c.e.b.f.h_2 headerBackground = c.e.b.f.n.d(context.getResources().getString(R.string.color_accent));

                    c.e.c.g.d_2 vno = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Vehicle No").R(c.e.b.f.d_2.b));
                    table.p0(vno);


                    c.e.c.g.d_2 status = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Status").R(c.e.b.f.d_2.b));
                    table.p0(status);

                    c.e.c.g.d_2 speed = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Speed").R(c.e.b.f.d_2.b));
                    table.p0(speed);

                    c.e.c.g.d_2 latLng = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Lat Lng").R(c.e.b.f.d_2.b));
                    table.p0(latLng);

                    c.e.c.g.d_2 address = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Address").R(c.e.b.f.d_2.b));
                    table.p0(address);

                    c.e.c.g.d_2 cumuDistance = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Cumulative Distance").R(c.e.b.f.d_2.b));
                    table.p0(cumuDistance);

                    c.e.c.g.d_2 cumuTime = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Cumulative Time").R(c.e.b.f.d_2.b));
                    table.p0(cumuTime);

                    c.e.c.g.d_2 addedTime = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Packet Time").R(c.e.b.f.d_2.b));
                    table.p0(addedTime);

                    c.e.c.g.d_2 actualRec = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Actual Rec. Time").R(c.e.b.f.d_2.b));
                    table.p0(actualRec);


                    // Each coordinate adds exactly nine values, in the same order as the headers.
                    for (VehicleCoordinate coordinate : vehicleCoordinates
                    ) {
                        table.m0(vehicleNumber);
                        table.m0(coordinate.getStatus() + "");
                        // Unlike the Excel export, speed goes through string concatenation, so
                        // 42.9 appears as "42.9"; concatenating with "" also turns a null value
                        // into the text "null".
                        table.m0(coordinate.getSpeed() + "");
                        // Uses the same four-decimal, Locale.US formatting as the Excel export, so
                        // both files show identical coordinates.
                        table.m0(String.format(Locale.US, "%.4f", coordinate.getLatitude()) + "," + String.format(Locale.US, "%.4f", coordinate.getLongitude()));
                        table.m0(coordinate.getAddress() + "");
                        table.m0(DistanceUtils.formatDistance(coordinate.getTotalDistance()) + "");
                        table.m0(TimeUtils.formatDuration(coordinate.getTotalDuration()) + "");
                        table.m0(coordinate.getAdded() + "");
                        table.m0(coordinate.getActualRecieved() + "");
                    }

                    // The table is added only after all rows are added, and closing the document
                    // happens before the completed notification is posted.
                    document.h0(table);
                    document.close();

                    showCompletedNotification(file, "pdf", 1);

                } catch (Exception e) {
                    e.printStackTrace();
                    showFailedNotification(1);
                }

            }
        }.start();
    }

    /**
     * Id 4; the workbook, sheet and styles are fields of the anonymous thread, so they are created
     * on the calling thread when the thread object is built, and are filled only after start.
     */
    public void exportReportExcel(File file, List<ReportData> list) {

        showProgressNotification(file.getName(), 4);


        new Thread() {
            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet();
            CellStyle boldStyle = createBoldStyle(workbook);
            CellStyle regularStyle = createRegularStyle(workbook);

            @Override
            public void run() {

                // column widths in units of 1/256 of a character
                sheet.setColumnWidth(0, 12 * 256);
                // Eleven widths for eleven columns; the start and end address columns, 2 and 5,
                // get 50 characters each.
                sheet.setColumnWidth(1, 17 * 256);
                sheet.setColumnWidth(2, 50 * 256);
                sheet.setColumnWidth(3, 22 * 256);
                sheet.setColumnWidth(4, 17 * 256);
                sheet.setColumnWidth(5, 50 * 256);
                sheet.setColumnWidth(6, 22 * 256);
                sheet.setColumnWidth(7, 10 * 256);
                sheet.setColumnWidth(8, 10 * 256);
                sheet.setColumnWidth(9, 10 * 256);
                sheet.setColumnWidth(10, 10 * 256);

                // Row 0 holds the eleven bold headers, so data rows begin at row 1.
                HSSFRow header = sheet.createRow(0);

                HSSFCell status = header.createCell(0);
                status.setCellValue("Status");
                status.setCellStyle(boldStyle);

                HSSFCell sdate = header.createCell(1);
                sdate.setCellValue("Start Date Time");
                sdate.setCellStyle(boldStyle);

                HSSFCell saddress = header.createCell(2);
                saddress.setCellValue("Start Address");
                saddress.setCellStyle(boldStyle);

                HSSFCell scoordinate = header.createCell(3);
                scoordinate.setCellValue("Start Coordinates");
                scoordinate.setCellStyle(boldStyle);

                HSSFCell edate = header.createCell(4);
                edate.setCellValue("End Date Time");
                edate.setCellStyle(boldStyle);

                HSSFCell eaddress = header.createCell(5);
                eaddress.setCellValue("End Address");
                eaddress.setCellStyle(boldStyle);

                HSSFCell ecoordinate = header.createCell(6);
                ecoordinate.setCellValue("End Coordinates");
                ecoordinate.setCellStyle(boldStyle);

                HSSFCell spoi = header.createCell(7);
                spoi.setCellValue("Start POI");
                spoi.setCellStyle(boldStyle);

                HSSFCell epoi = header.createCell(8);
                epoi.setCellValue("End POI");
                epoi.setCellStyle(boldStyle);

                HSSFCell totalkm = header.createCell(9);
                totalkm.setCellValue("Total KM");
                totalkm.setCellStyle(boldStyle);

                HSSFCell duration = header.createCell(10);
                duration.setCellValue("Duration");
                duration.setCellStyle(boldStyle);


                // Same 1-based row loop as the coordinate export: element 0 goes to row 1, and an
                // empty list leaves only the header row.
                for (int rowIndex = 1; rowIndex <= list.size(); rowIndex++) {

                    ReportData report = list.get(rowIndex - 1);

                    HSSFRow row = sheet.createRow(rowIndex);

                    HSSFCell statusCell = row.createCell(0);
                    statusCell.setCellValue(report.getVehicleStatus());
                    statusCell.setCellStyle(regularStyle);

                    HSSFCell sdateCell = row.createCell(1);
                    sdateCell.setCellValue(report.getStartDateTime());
                    sdateCell.setCellStyle(regularStyle);

                    HSSFCell saddCell = row.createCell(2);
                    saddCell.setCellValue(report.getStartAddress());
                    saddCell.setCellStyle(regularStyle);

                    HSSFCell scoorCell = row.createCell(3);
                    scoorCell.setCellValue(report.getStartLocation());
                    scoorCell.setCellStyle(regularStyle);

                    HSSFCell edateCell = row.createCell(4);
                    edateCell.setCellValue(report.getEndDateTime());
                    edateCell.setCellStyle(regularStyle);

                    HSSFCell eaddCell = row.createCell(5);
                    eaddCell.setCellValue(report.getEndAddress());
                    eaddCell.setCellStyle(regularStyle);

                    HSSFCell ecoorCell = row.createCell(6);
                    ecoorCell.setCellValue(report.getEndLocation());
                    ecoorCell.setCellStyle(regularStyle);

                    HSSFCell spoiCell = row.createCell(7);
                    // Start and end POI are copied as returned by getsPoi and getePoi.
                    spoiCell.setCellValue(report.getsPoi());
                    spoiCell.setCellStyle(regularStyle);

                    HSSFCell epoiCell = row.createCell(8);
                    epoiCell.setCellValue(report.getePoi());
                    epoiCell.setCellStyle(regularStyle);

                    HSSFCell totalkmCell = row.createCell(9);
                    // Distance is written as a number, not as text like the other columns.
                    totalkmCell.setCellValue(report.getDistance());
                    totalkmCell.setCellStyle(regularStyle);

                    HSSFCell durationCell = row.createCell(10);
                    // Duration is the text from TimeUtils.formatDuration, while distance just
                    // above stays numeric.
                    durationCell.setCellValue(TimeUtils.formatDuration(report.getDuration()));
                    durationCell.setCellStyle(regularStyle);


                }

                // Id 4 matches the id used for the progress notification.
                saveWorkbook(file, workbook, 4);

            }
        }.start();

    }


    /**
     * Any exception is caught, and in that case the notification says that the download failed
     * instead of completed.
     */
    public void exportReportPdf(File file, List<ReportData> list) {
        // Id 3; everything from opening the writer to posting the completed notification runs
        // inside the try.
        showProgressNotification(file.getName(), 3);
        new Thread() {

            @Override
            public void run() {

                try {

                    p0 pdfWriter = new p0(file.getPath());
                    c.e.b.m.q pdfDocument = new c.e.b.m.q(pdfWriter);
                    // Declared inside the try here, unlike the coordinate PDF, so nothing outside
                    // the block can reach it.
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());

                    c.e.c.g.k title = new c.e.c.g.k("Status Report");
                    title.V(33);
                    title.W(c.e.c.m.q.CENTER);
                    title.h0(20);
                    document.h0(title);

                    // Eleven widths, one per header cell and per value added for each report row;
                    // both address columns get 200.
                    float columnWidths[] = new float[]{70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f};

                    c.e.c.g.l table = new c.e.c.g.l(u.a(columnWidths));

                    // Built once from the color_accent string resource and shared by all eleven
                    // header cells.
                    c.e.b.f.h_2 headerBackground = c.e.b.f.n.d(context.getResources().getString(R.string.color_accent));

                    c.e.c.g.d_2 status = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Status").R(c.e.b.f.d_2.b));
                    table.p0(status);

                    c.e.c.g.d_2 sdate = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Start Date Time").R(c.e.b.f.d_2.b));
                    table.p0(sdate);

                    c.e.c.g.d_2 saddress = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Start Address").R(c.e.b.f.d_2.b));
                    table.p0(saddress);

                    c.e.c.g.d_2 scoordinate = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Start Coordinates").R(c.e.b.f.d_2.b));
                    table.p0(scoordinate);

                    c.e.c.g.d_2 edate = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("End Date Time").R(c.e.b.f.d_2.b));
                    table.p0(edate);

                    c.e.c.g.d_2 eaddress = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("End Address").R(c.e.b.f.d_2.b));
                    table.p0(eaddress);

                    c.e.c.g.d_2 ecoordinate = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("End Coordinates").R(c.e.b.f.d_2.b));
                    table.p0(ecoordinate);

                    c.e.c.g.d_2 spoi = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Start POI").R(c.e.b.f.d_2.b));
                    table.p0(spoi);

                    c.e.c.g.d_2 epoi = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("End POI").R(c.e.b.f.d_2.b));
                    table.p0(epoi);

                    c.e.c.g.d_2 totalkm = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Total KM").R(c.e.b.f.d_2.b));
                    table.p0(totalkm);

                    c.e.c.g.d_2 duration = new c.e.c.g.d_2().K(headerBackground).k0(new c.e.c.g.k("Duration").R(c.e.b.f.d_2.b));
                    table.p0(duration);

                    // Each report adds exactly eleven values, in the same order as the headers.
                    for (ReportData reportData : list
                    ) {
                        table.m0(reportData.getVehicleStatus() + "");
                        table.m0(reportData.getStartDateTime() + "");
                        table.m0(reportData.getStartAddress() + "");
                        table.m0(reportData.getStartLocation() + "");
                        table.m0(reportData.getEndDateTime() + "");
                        table.m0(reportData.getEndAddress() + "");
                        table.m0(reportData.getEndLocation() + "");
                        table.m0(reportData.getsPoi() + "");
                        table.m0(reportData.getePoi() + "");
                        // Distance is added as its string form here, whereas the Excel export
                        // stores it as a number.
                        table.m0(reportData.getDistance() + "");
                        table.m0(TimeUtils.formatDuration(reportData.getDuration()) + "");
                    }

                    document.h0(table);
                    // Closed before the completed notification, so the file is complete when the
                    // user can open it.
                    document.close();

                    showCompletedNotification(file, "pdf", 3);


                } catch (Exception e) {

                    e.printStackTrace();
                    // Replaces the progress notification for id 3 with the failed text.
                    showFailedNotification(3);

                }
            }
        }.start();
    }


}
