// Stand-in for androidx.core's AccessibilityNodeInfoCompat (renamed accessibility.NodeInfo).
package accessibility;

public class NodeInfo {
}
