package prefstore

import android.content.Context
import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel

/**
 * A model's SharedPreferences, named after the model's class as Kotpref names them.
 */
class PreferenceStore(val sharedPreferences: SharedPreferences) : SharedPreferences by sharedPreferences {

    constructor(model: KotprefModel) : this(
        StorageProvider.getApplicationContext().getSharedPreferences(model.javaClass.simpleName, Context.MODE_PRIVATE)
    )
}
