// Stand-in for androidx.core ContentInfoCompat.Compat (R8-renamed N0.c_2).
package N0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface c_2 {
    ContentInfo k();

    int l();

    ClipData n();

    int x();
}
