// Stand-in for Material's obfuscated password-toggle end icon delegate (textfield.t): its edit text and icon refresh.
package com.google.android.material.textfield;

import android.widget.EditText;

public class t {
    public EditText f;

    public void q() {
    }
}
