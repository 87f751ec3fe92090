/*
 * Carries one row of a status report in final fields that are set once in the constructor and have
 * no setters. Being Serializable lets ReportExportActivity take an ArrayList of these from its
 * "reports" intent extra and pass it to the status-report export.
 */
package com.renlavel.gps.tracker.model;

import java.io.Serializable;

/**
 * One trip or stop of a vehicle's status report: where and when it started and ended, the points
 * of interest at both ends, the distance in kilometres and the duration in seconds.
 */
public class ReportData implements Serializable {

    private final String vehicleStatus;
    private final String startDateTime;
    private final String startAddress;
    private final String startLocation;
    private final String endDateTime;
    private final String endAddress;
    private final String endLocation;
    private final String sPoi;
    private final String ePoi;
    /**
     * Kept as a number because the Excel export writes it as a numeric cell, so 12.5 reads back as
     * 12.5 and not as text.
     */
    private final double distance;
    /**
     * Shown as hours, minutes and seconds, and the hours do not wrap at a day: 90061 becomes
     * 25:01:01.
     */
    private final long duration;

    /**
     * The parameters follow the exported table's column order, from Status to Duration; swapping
     * any two of the String parameters still compiles and silently swaps the columns they fill.
     */
    public ReportData(String vehicleStatus, String startDateTime, String startAddress,
                      String startLocation, String endDateTime, String endAddress,
                      String endLocation, String sPoi, String ePoi, double distance,
                      long duration) {
        this.vehicleStatus = vehicleStatus;
        this.startDateTime = startDateTime;
        this.startAddress = startAddress;
        this.startLocation = startLocation;
        this.endDateTime = endDateTime;
        this.endAddress = endAddress;
        this.endLocation = endLocation;
        this.sPoi = sPoi;
        this.ePoi = ePoi;
        this.distance = distance;
        this.duration = duration;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getsPoi() {
        return sPoi;
    }

    public String getePoi() {
        return ePoi;
    }

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
