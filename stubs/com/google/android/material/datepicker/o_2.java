// Stand-in for Material's obfuscated date picker class datepicker.o_2, named only for its click action m().
package com.google.android.material.datepicker;

public class o_2<S> {
    public void m() {
    }
}
