/*
 * DialogFragment where the user types a TV's IP address and name and picks a brand from a spinner.
 * The connect and cancel buttons use ManualConnectClickListener with actions 0 and 1, which report
 * a GeneralDevice through onConnect and dismiss. show skips the usual path by setting
 * DialogFragment's private mDismissed and mShownByMe flags through reflection. It then commits the
 * add while allowing state loss. binding is assigned in onCreateView, so it can be read only from
 * then on.
 */
package app.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fxc.dev.app.databinding.DialogManualConnectBinding
import fxc.dev.app.R
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.utils.remote.TvBrand

class ManualConnectDialog : DialogFragment() {

    lateinit var binding: DialogManualConnectBinding
    /**
     * Spinner entries are built from this list in the same order, so a spinner position indexes it
     * directly.
     */
    val brands = arrayListOf(TvBrand.VIZIO, TvBrand.SONY, TvBrand.FIRE)
    var selectedBrandIndex = 0

    /**
     * If left null, a valid entry still dismisses the dialog but reports no device.
     */
    var onConnect : ((GeneralDevice) -> Unit)? = null
    override fun show(fm: FragmentManager, tag: String?) {



        // Set the superclass's shown flags directly, then add the dialog allowing state loss
        DialogFragment::class.java.getDeclaredField("mDismissed").run {
            isAccessible = true
            setBoolean(this@ManualConnectDialog, false)
        }
        DialogFragment::class.java.getDeclaredField("mShownByMe").run {
            isAccessible = true
            setBoolean(this@ManualConnectDialog, true)
        }
        fm.beginTransaction().also { trans ->
            trans.add(this, "ManualConnectDialog")
            // Allowing state loss lets this commit after the host has saved its state, but then
            // the dialog is not restored with that state.
            trans.commitAllowingStateLoss()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogManualConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside taps and back presses are ignored, so the connect and cancel buttons drive
            // dismissal.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create an ArrayAdapter to populate the Spinner (dropdown)
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, brands.map { it.displayName })
        binding.brandSpinner.adapter = adapter
        binding.brandSpinner.onItemSelectedListener = BrandSelectedListener(this, 0)
        binding.connectButton.setOnClickListener(ManualConnectClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ManualConnectClickListener(this, 1))

    }


}
