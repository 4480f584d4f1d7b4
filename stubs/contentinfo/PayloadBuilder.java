// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (renamed contentinfo.PayloadBuilder).
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface PayloadBuilder {
    void setExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    ContentPayload build();
}
