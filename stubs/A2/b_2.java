// Stand-in for Play Core's R8-renamed context module (A2.b_2): c = the application context.
package A2;

import android.content.Context;

public class b_2 {
    public Context c;
}
