// Stand-in for Firebase Performance's frame-metrics listener (renamed metrics.FrameMetricsListener).
package metrics;

import android.view.Window;

public interface FrameMetricsListener extends Window.OnFrameMetricsAvailableListener {
}
