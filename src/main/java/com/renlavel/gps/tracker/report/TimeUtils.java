package com.renlavel.gps.tracker.report;

public class TimeUtils {

    /** Seconds as "HH:MM:SS"; the hours go on past 24, so 90061 gives "25:01:01". */
    public static String formatDuration(long seconds) {
        // Hours get no upper bound and no two-digit limit: 360000 gives "100:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
