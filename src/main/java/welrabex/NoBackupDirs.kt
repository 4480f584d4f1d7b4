/*
 * Returns the app's no-backup files directory from the given Context.
 */
package welrabex

import android.content.Context

import java.io.File

object NoBackupDirs {
    fun getNoBackupDir(context: Context): File {
        return context.getNoBackupFilesDir()
    }
}
