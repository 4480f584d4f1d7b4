// Stand-in for Material's obfuscated clear-text end icon delegate (textfield.d_2): its edit text and icon refresh.
package com.google.android.material.textfield;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
