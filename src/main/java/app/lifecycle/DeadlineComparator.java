/*
 * Gives three orderings picked by mode, with deadlineOrder as a shared mode 0 instance. Each
 * compare casts both arguments to its mode's type, so passing objects of another type throws
 * ClassCastException.
 */
package app.lifecycle;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Comparator;

// mode 0 orders timed tasks by deadline, mode 1 puts IPv4 before IPv6 addresses,
// any other mode orders byte buffers by capacity
public final class DeadlineComparator implements Comparator {
   public static final DeadlineComparator deadlineOrder = new DeadlineComparator(0);
   public final int mode;

   public DeadlineComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object left, Object right) {
      int result;
      switch(this.mode) {
      case 0:
         TimedTask leftTask = (TimedTask)left;
         TimedTask rightTask = (TimedTask)right;
         long leftDeadline = leftTask.deadline;
         long rightDeadline = rightTask.deadline;
         // Compares instead of subtracting, so deadlines as far apart as Long.MIN_VALUE and
         // Long.MAX_VALUE still get the right sign.
         if(leftDeadline == rightDeadline) {
            result = 0;
         } else if(leftDeadline > rightDeadline) {
            result = 1;
         } else {
            result = -1;
         }
         break;
      case 1:
         InetAddress leftAddress = (InetAddress)left;
         InetAddress rightAddress = (InetAddress)right;
         // Same-family addresses tie, so a stable sort such as Collections.sort keeps their order:
         // [v6a, v4, v6b] becomes [v4, v6a, v6b]. Every other pairing, including IPv6 against
         // IPv4, returns 1.
         if(leftAddress instanceof Inet4Address && rightAddress instanceof Inet4Address || leftAddress instanceof Inet6Address && rightAddress instanceof Inet6Address) {
            result = 0;
         } else if(leftAddress instanceof Inet4Address && rightAddress instanceof Inet6Address) {
            result = -1;
         } else {
            result = 1;
         }
         break;
      default:
         ByteBuffer leftBuffer = (ByteBuffer)left;
         ByteBuffer rightBuffer = (ByteBuffer)right;
         int leftCapacity = leftBuffer.capacity();
         int rightCapacity = rightBuffer.capacity();
         // Only capacity counts; position, limit and contents are ignored.
         if(leftCapacity == rightCapacity) {
            result = 0;
         } else if(leftCapacity > rightCapacity) {
            result = 1;
         } else {
            result = -1;
         }
      }

      return result;
   }
}
