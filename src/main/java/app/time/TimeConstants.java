package app.time;

import durations.DurationSupport;

import kotlin.time.DurationUnit;

public abstract class TimeConstants {
    /**
     * Set once when the class loads, to the raw Duration value of five seconds.
     */
    public static final long FIVE_SECONDS;

    static {
        // The value is unused; the read initializes DurationSupport first.
        int ignored = DurationSupport.INIT_MARKER;
        FIVE_SECONDS = kotlin.time.DurationKt.toDuration(5, DurationUnit.SECONDS);
    }
}
