package com.renlavel.gps.tracker.report;

public class DistanceUtils {

    /**
     * Metres below one kilometre as whole metres ("850 m"), otherwise kilometres with two
     * decimals ("12.35 km").
     */
    public static String formatDistance(double metres) {
        // Exactly 1000 already shows as "1.00 km". 999.6 rounds up and shows as "1000 m".
        if (metres < 1000) {
            return String.format("%.0f m", metres);
        }
        return String.format("%.2f km", metres / 1000);
    }
}
