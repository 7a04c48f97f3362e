/*
 * Adds up file sizes in the internal cache and, when external storage is mounted, the external
 * cache. It deletes their contents but keeps the folders themselves.
 */
package com.xx.thy.service.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Measures and empties the app's cache folders: the internal cache and, when storage is mounted,
 * the external one.
 */
object DataCleanManager {

    fun getTotalCacheSize(context: Context): String? =
        formatSize(cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })

    fun clearAllCache(context: Context) {
        for (dir in cacheDirs(context)) dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(
        context.cacheDir,
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir else null
    )

    private fun formatSize(bytes: Long): String = when {
        bytes == 0L -> "0M"
        bytes < 1024 -> "${bytes}B"
        // Example: 1536 bytes gives 1536 / 1024 = 1.5, shown as 1.50K; zero bytes shows as 0M, and
        // String.format uses the default locale's decimal mark.
        bytes < 1024 * 1024 -> String.format("%.2fK", bytes / 1024.0)
        else -> String.format("%.2fM", bytes / 1024.0 / 1024.0)
    }
}
