// Stand-in for the R8-merged runnable (renamed work.RunnableTask) MultiTaskCallable kind 0 runs once its value is set.
package work;

public abstract class RunnableTask implements Runnable {
}
