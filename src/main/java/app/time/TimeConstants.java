package app.time;

import durations.DurationSupport;

import kotlin.time.DurationUnit;

public abstract class TimeConstants {
    /**
     * Set once when the class loads, to the value w returns for five seconds.
     */
    public static final long FIVE_SECONDS;

    static {
        // The value is unused; the read initializes DurationSupport first.
        int ignored = DurationSupport.INIT_MARKER;
        FIVE_SECONDS = com.bumptech.glide.c_2.w(5, DurationUnit.SECONDS);
    }
}
