// Stand-in for a Material text-field listener interface as R8 renamed it (textfield.x); its members are not called here.
package com.google.android.material.textfield;

public interface x {
}
