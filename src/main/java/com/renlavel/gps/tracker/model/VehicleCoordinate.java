/*
 * Carries one position packet in final fields that have getters only. Being Serializable lets
 * ReportExportActivity take an ArrayList of these from its "coordinates" intent extra. Each packet
 * becomes one table row, with the vehicle number, which is not stored here, put in front of it.
 */
package com.renlavel.gps.tracker.model;

import java.io.Serializable;

/**
 * One position packet of a vehicle, as exported row by row by ReportExporter. Distance and
 * duration are cumulative from the start of the report: metres and seconds.
 */
public class VehicleCoordinate implements Serializable {

    private final String status;
    /**
     * The only boxed number here, so unlike the primitive fields it can hold null.
     */
    private final Double speed;
    /**
     * The Excel sheet joins latitude and longitude into one cell with four decimals, so 12.345678
     * and 77.5 show as 12.3457,77.5000.
     */
    private final double latitude;
    private final double longitude;
    private final String address;
    /**
     * Shown in metres below 1000 and in kilometres from 1000 up: 850 gives 850 m and 12345 gives
     * 12.35 km.
     */
    private final double totalDistance;
    private final long totalDuration;
    private final String added;
    private final String actualRecieved;

    public VehicleCoordinate(String status, Double speed, double latitude, double longitude,
                             String address, double totalDistance, long totalDuration,
                             String added, String actualRecieved) {
        this.status = status;
        this.speed = speed;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.totalDistance = totalDistance;
        this.totalDuration = totalDuration;
        this.added = added;
        this.actualRecieved = actualRecieved;
    }

    public String getStatus() {
        return status;
    }

    public Double getSpeed() {
        return speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getAdded() {
        return added;
    }

    public String getActualRecieved() {
        return actualRecieved;
    }
}
