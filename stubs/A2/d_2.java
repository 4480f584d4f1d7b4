// Stand-in for Lottie's R8-renamed network cache holder (A2.d_2): c = the context whose cache dir it uses.
package A2;

import android.content.Context;

public class d_2 {
    public Context c;
}
