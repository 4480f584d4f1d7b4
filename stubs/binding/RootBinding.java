// Stand-in for an SDK view-holder interface the merged holder implements (renamed binding.RootBinding).
package binding;

import android.view.View;

public interface RootBinding {
    View getView();
}
