// Stand-in for GMS Dynamite's IObjectWrapper (renamed wrapper.ObjectWrapper).
package wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
