/*
 * Converts and saves media: it decodes Base64 strings to Bitmaps, downloads an image and
 * re-encodes it as Base64 JPEG, and writes Bitmaps or MP4 bytes into Pictures/Downloaded or
 * Movies/Downloaded. The save path depends on the SDK level. On Android 10 and above it inserts
 * through MediaStore and returns the content uri string. Below that it writes a file in the public
 * directory, asks the media scanner to index it and returns its absolute path. Failures come back
 * as null, or as an empty string from the download.
 */
package com.belrarex.xfzmsz.utlis

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtils {

    /**
     * 将Base64字符串转换为Bitmap
     */
    fun decodeBase64(base64Str: String): Bitmap? {
        return try {
            // Undoes JSON-style escaping of slashes.
            val cleanedStr = base64Str.replace("\\/", "/")
            // 若包含 "data:image/xxx;base64," 前缀，需分割去掉
            val pureBase64 = cleanedStr.substringAfter(",")

            // With no comma, substringAfter returns the whole string, so unprefixed Base64 is
            // decoded as is; malformed input throws IllegalArgumentException, caught below, and
            // non-image bytes make decodeByteArray return null.
            val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 下载图片并转换为Base64字符串
     */
    suspend fun downloadImageToBase64(url: String): String = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so callers may invoke it from the main thread.
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream: InputStream = connection.inputStream
            // decodeStream returns null for non-image data, and the compress call below then
            // throws inside the try, so the result is "".
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()

            // 转换为Base64（JPEG格式，质量80%）
            val outputStream = ByteArrayOutputStream()
            // JPEG keeps no alpha channel, so transparent areas do not survive the conversion.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            val byteArray = outputStream.toByteArray()
            Base64.encodeToString(byteArray, Base64.NO_WRAP) // 注意：移除换行符
        } catch (e: Exception) {
            e.printStackTrace()
            "" // 返回空字符串表示失败
        }
    }

    /**
     * Only the Android 9 and below path recycles the bitmap after saving, so callers must not draw
     * it afterwards there.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(context, bitmap)
        } else {
            saveToExternalStorage(context, bitmap)
        }
    }

    // Android 9及以下保存到公共目录
    private fun saveToExternalStorage(context: Context, bitmap: Bitmap): String? {
        // The file lands in Pictures/Downloaded; a failed mkdirs returns null before anything is
        // written.
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Downloaded/")
        if (!directory.exists()) {
            if (!directory.mkdirs()) return null
        }

        val fileName = "image_${System.currentTimeMillis()}.jpg"
        val file = File(directory, fileName)

        return try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                // 通知媒体库更新
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
                // The path is returned from inside use, after compress has written to the stream.
                file.absolutePath
            }
        } catch (e: IOException) {
            null
        } finally {
            // Runs on success and failure alike.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    // Android 10+ 使用MediaStore保存
    private fun saveToMediaStore(context: Context, bitmap: Bitmap): String? {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH puts the image in Pictures/Downloaded.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Downloaded")
        }

        // A failed insert yields null before any data is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return null

        return try {
            resolver.openOutputStream(uri).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                uri.toString()
            }
        } catch (e: IOException) {
            // Removes the row inserted above so no empty entry stays in the gallery.
            resolver.delete(uri, null, null)
            null
        }
    }

    /**
     * 保存视频到相册: Movies/Downloaded, through MediaStore on Android 10+ and as a public file
     * below. Returns the saved uri or path, or null when the save failed.
     */
    fun saveVideo(context: Context, bytes: ByteArray): String? {
        // One timestamped name is shared by both branches.
        val fileName = "video_${System.currentTimeMillis()}.mp4"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Downloaded")
            // An existing directory is reused; otherwise a failed mkdirs returns null.
            if (!directory.exists() && !directory.mkdirs()) return null
            val file = File(directory, fileName)
            return try {
                file.writeBytes(bytes)
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
                file.absolutePath
            } catch (e: IOException) {
                null
            }
        }
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/Downloaded")
        }
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return null
        return try {
            // An IOException here deletes the inserted row before null is returned.
            resolver.openOutputStream(uri).use { it!!.write(bytes) }
            uri.toString()
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            null
        }
    }
}
