/*
 * Pairs a runnable with the deadline that DeadlineComparator's mode 0 orders by.
 */
package app.lifecycle;

public final class TimedTask {
   public Runnable task;
   public long deadline;
}
