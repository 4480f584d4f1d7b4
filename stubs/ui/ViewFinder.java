// Stand-in for the R8-merged static holder (renamed ui.ViewFinder) whose value MultiTaskCallable kind 0 waits on
// before running its task: set by whoever provides it.
package ui;

public final class ViewFinder {
    public static volatile String value;

    private ViewFinder() {
    }

    public static String currentValue() {
        return value;
    }
}
