package app.ui.dialogs

import android.view.View
import android.widget.AdapterView

/**
 * The manual connect dialog's brand spinner: the picked position indexes the dialog's brands.
 */
class BrandSelectedListener(private val dialog: ManualConnectDialog, private val action: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.selectedBrandIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
