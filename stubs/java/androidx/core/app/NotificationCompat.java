// Stand-in for androidx's NotificationCompat (not served from Maven Central): the builder methods ReportExporter
// calls under their shrunk names, handed on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** Small icon. */
        public Builder r(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public Builder j(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder i(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** Auto-cancel. */
        public Builder e(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** Channel id. */
        public Builder f(String channelId) {
            setChannelId(channelId);
            return this;
        }

        /** Priority. */
        public Builder p(int priority) {
            setPriority(priority);
            return this;
        }

        /** Ongoing. */
        public Builder o(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        /** Content intent. */
        public Builder h(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** Builds the notification: a copy, as the system keeps, that later calls leave as it is. */
        public Notification b() {
            return build().clone();
        }
    }
}
