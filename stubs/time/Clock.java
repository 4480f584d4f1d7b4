// Stand-in for an R8-renamed SDK clock (time.Clock).
package time;

public interface Clock {
    long getTime();
}
