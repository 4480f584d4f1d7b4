/*
 * DialogFragment with a single confirm view whose click runs onConfirm through ClickListener
 * action 2. That listener does not dismiss the dialog itself. show sets the superclass's
 * mDismissed and mShownByMe flags by reflection and commits with state loss allowed. onStart gives
 * it a transparent window and makes it non-cancellable.
 */
package app.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.shared.RequestOptions
import app.ui.listeners2.ClickListener

class ReInstallDialog : DialogFragment() {




    lateinit var binding: RequestOptions

    /**
     * When null, confirm taps do nothing.
     */
    var onConfirm : (() -> Unit)? = null

    override fun show(fm: FragmentManager, tag: String?) {



        // Set the superclass's shown flags directly, then add the dialog allowing state loss
        javaClass.superclass.getDeclaredField("mDismissed").run {
            isAccessible = true
            setBoolean(this@ReInstallDialog, false)
        }
        javaClass.superclass.getDeclaredField("mShownByMe").run {
            isAccessible = true
            setBoolean(this@ReInstallDialog, true)
        }
        fm.beginTransaction().also { trans ->
            trans.add(this, "ReInstallDialog")
            trans.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RequestOptions.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.tvConfirm.setOnClickListener(ClickListener(this, 2))



    }



}
