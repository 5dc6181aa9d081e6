package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a chat message time (epoch ms) as e.g. "03:07 PM". */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(timestamp));
    }
}
