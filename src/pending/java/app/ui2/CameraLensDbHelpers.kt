/*
 * Holds two stateless helpers. One maps a requested lens facing to a camera id when the list holds
 * both ids "0" and "1", reading facing through characteristicsProvider.lookup. The other keeps a
 * SqliteDelegate in a MultiRoleHandler and rebuilds it whenever the database changes.
 */
package app.ui2

import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import app.bridge.MultiRoleHandler
import app.state2.CredentialStore
import sqlite.framework.SqliteDelegate

object CameraLensDbHelpers {
    // Only when both ids "0" and "1" exist: returns the other id if the checked camera already reports the requested facing
    fun findCameraIdByFacing(
        characteristicsProvider: CredentialStore,
        facing: Int?,
        cameraIds: List<String>
    ): String? {
        // A null facing, or a list missing either id, gives null before any lookup is made.
        if (facing == null) return null
        if (!cameraIds.contains("0") || !cameraIds.contains("1")) return null
        // For example, with facing BACK and id "0" reporting BACK, the result is "1". Any facing
        // other than BACK or FRONT gives null.
        return when (facing) {
            CameraCharacteristics.LENS_FACING_BACK -> {
                if (characteristicsProvider.lookup("0").get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    "1"
                } else null
            }
            CameraCharacteristics.LENS_FACING_FRONT -> {
                if (characteristicsProvider.lookup("1").get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    "0"
                } else null
            }
            else -> null
        }
    }

    fun getOrCreateHelper(refHolder: MultiRoleHandler, sqLiteDatabase: SQLiteDatabase): SqliteDelegate {
        // The cast accepts a null target but throws if target holds some other type.
        val existing = refHolder.target as SqliteDelegate?
        if (existing != null && existing.database == sqLiteDatabase) return existing
        // The new delegate replaces the stored one, so a later call with the same database reuses
        // it.
        return SqliteDelegate(sqLiteDatabase).also { refHolder.target = it }
    }
}
