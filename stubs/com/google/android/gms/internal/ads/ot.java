// Stand-in for the Google Mobile Ads SDK internal class ot (R8 name): OM SDK friendly obstruction list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class ot {
    public ArrayList a = new ArrayList();
}
