// Stand-in for Lottie's LottieFrameInfo (renamed frames.FrameInfo).
package frames;

public class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;

    /**
     * kind is ignored; Lottie's LottieFrameInfo takes no argument.
     */
    public FrameInfo(int kind) {
    }
}
