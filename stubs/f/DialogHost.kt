// Stand-in name for the dialog DialogClickListener dismisses (R8-renamed f.DialogHost).
package f

typealias DialogHost = android.content.DialogInterface
