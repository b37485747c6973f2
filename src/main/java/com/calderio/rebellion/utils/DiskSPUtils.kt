/*
 * Reads, writes and removes string values in one private SharedPreferences file, which is opened
 * lazily from RebellionUtils.appContext on first use.
 */
package com.calderio.rebellion.utils

import android.content.Context
import android.content.SharedPreferences

object DiskSPUtils {

    private const val PREFS_DISK_DATA = "prefs_disk_data"
    private var diskPrefs: SharedPreferences? = null

    /**
     * Opens the file once and reuses it; while appContext is null, diskPrefs stays null and the
     * calling method's !! throws.
     */
    private fun initPrefs(){
        if (diskPrefs == null) {
            diskPrefs = RebellionUtils.appContext?.getSharedPreferences(PREFS_DISK_DATA, Context.MODE_PRIVATE)
        }
    }

    fun getDiskValue(key: String): String? {
        initPrefs()
        return diskPrefs!!.getString(key, null)
    }

    fun moveDiskValue(key: String) {
        initPrefs()
        return diskPrefs!!.edit().remove(key).apply()
    }

    fun saveDiskValue(key: String, value: String) {
        initPrefs()
        return diskPrefs!!.edit().putString(key, value).apply()
    }
}
