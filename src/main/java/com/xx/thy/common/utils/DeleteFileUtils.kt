package com.xx.thy.common.utils

import java.io.File

/**
 * Removes local files the app no longer needs, such as a photo once it is uploaded.
 */
object DeleteFileUtils {
    /** Deletes the file at the path; false when there was none to delete. */
    fun delete(path: String?): Boolean = path != null && File(path).delete()
}
