// Stand-in for Material's obfuscated end icon delegate textfield.j_2, named only for its click action u().
package com.google.android.material.textfield;

public class j_2 {
    public void u() {
    }
}
