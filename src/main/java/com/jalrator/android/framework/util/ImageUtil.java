/*
 * Shrinks photos to a size limit, applies their EXIF rotation and writes the result as a JPEG into
 * a public Documents photo folder. compressImageWithMaxSize first tries the given file path with
 * scaleImageFile; if that yields nothing, it copies the content Uri into the app cache and scales
 * the copy instead. Scaling reads the bounds, decodes with a power-of-two sample size, resizes to
 * the exact limit, rotates, then saves through saveBitmapToFile. Helpers sniff the image type from
 * leading bytes, pick unused file names, copy files and ask the media scanner to index them.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片处理的工具类
 */
public class ImageUtil {

    public static String compressImage(final Context context, String imagePath, Uri imageUri) {
        // 960 pixels is the default limit on the width the image shows at once rotated.
        return compressImageWithMaxSize(context, imagePath, imageUri, 960);
    }

    /**
     * Returns a new scaled JPEG path, the unchanged source path when no work is needed, or null;
     * the Uri fallback runs only when the path is null, empty or cannot be decoded and saved.
     */
    public static String compressImageWithMaxSize(final Context context, String imagePath, Uri imageUri, int maxSize) {
        String dest = scaleImageFile(imagePath, maxSize);
        if (dest != null) {
            return dest;
        }
        String cacheFile = copyUriToCacheFile(context, imageUri);
        if (cacheFile == null) {
            return null;
        }
        return scaleImageFile(cacheFile, maxSize);
    }

    public static String scaleImageFile(String sourceFile, int maxSize) {
        if (StringUtil.isEmpty(sourceFile)) {
            return null;
        }
        // The type comes from the file's first bytes, so a misnamed file is still judged by its
        // content.
        boolean isJpg = "jpg".equals(getImageType(sourceFile));
        File file = new File(sourceFile);
        // A JPEG of at most 307200 bytes is returned as is, whatever its pixel dimensions.
        if (file.exists() && file.length() <= 300 * 1024 && isJpg) {
            return sourceFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile, options);
        int orientation = getExifRotation(sourceFile);
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // At 0 or 180 degrees the stored width stays horizontal; at 90 or 270 the stored height
        // becomes the displayed width, so that branch limits the height instead.
        if (orientation == 0 || orientation == 180) {
            if (width <= maxSize && isJpg) {
                return sourceFile;
            }
            // Halves while the result stays at or above the limit, e.g. width 4000, limit 960:
            // 2000, then 1000, sample size 4, stopping because 500 is below 960.
            while ((width / 2 >= maxSize)) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
        } else if (orientation == 90 || orientation == 270) {
            if (height <= maxSize && isJpg) {
                return sourceFile;
            }
            while (height / 2 >= maxSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        // Sample sizes are always powers of two, so the decoded bitmap is roughly width/height as
        // tracked by the loop.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile, options);
        if (bitmap == null) {
            return null;
        }
        if (orientation == 0 || orientation == 180) {
            // Finishes with an exact resize, e.g. 1000x750 at limit 960: height 750*960/1000 = 720
            // in integer arithmetic, giving 960x720.
            if (width > maxSize) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxSize, (int) (0.5f + height * maxSize / width), true);
                bitmap.recycle();
                bitmap = scaledBitmap;
            }
        } else if (orientation == 90 || orientation == 270) {
            if (height > maxSize) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.5f + width * maxSize / height), maxSize, true);
                bitmap.recycle();
                bitmap = scaledBitmap;
            }
        }
        // Rotation runs after scaling, so the matrix works on the smaller bitmap and the output is
        // upright.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(orientation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }
        // Null here means external storage was not mounted or the JPEG write failed; the bitmap is
        // recycled either way.
        File saveFile = saveBitmapToFile(bitmap);
        bitmap.recycle();
        return saveFile == null ? null : saveFile.getAbsolutePath();
    }

    /**
     * Copies the Uri's bytes into cache/image_compress and returns the new absolute path, or null
     * on null arguments, an unopenable stream, a directory that cannot be made or any exception.
     */
    public static String copyUriToCacheFile(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            File cacheDir = new File(context.getCacheDir(), "image_compress");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }
            // The name ends in .jpg whatever the content; later callers sniff the real type from
            // the bytes.
            File outputFile = new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            return outputFile.getAbsolutePath();
        } catch (Exception ignored) {
            return null;
        } finally {
            // Both streams are closed on success and on failure alike.
            CloseableUtil.closeQuietly(inputStream);
            CloseableUtil.closeQuietly(outputStream);
        }
    }

    /**
     * 创建照片文件
     */
    public static File createPhotoFile() {
        // Returns null when external storage is not mounted, which makes every save and copy here
        // return null.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        // The folder is Documents/ExampleApp/photo; the mkdirs result is not checked.
        File picDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "ExampleApp" + "/" + "photo");
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        return createUniqueImageFile(picDir.getAbsolutePath());
    }

    /**
     * 创建唯一的图片文件
     */
    private static File createUniqueImageFile(String picDir) {
        // Only a name is chosen; the file itself is not created here.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyyMMdd_HHmmsss");
        int index = 1;
        String imageFileName = "IMG_" + dateFormat.format(new Date());
        File destFile = new File(picDir, imageFileName + ".jpg");
        if (!destFile.exists()) {
            return destFile;
        }
        // Adds a counter on collision: IMG_<time>.jpg, then IMG_<time>_1.jpg, IMG_<time>_2.jpg,
        // until a name is free.
        while (true) {
            destFile = new File(picDir, imageFileName + "_" + (index++) + ".jpg");
            if (!destFile.exists()) {
                return destFile;
            }
        }
    }

    /**
     * 根据 Uri 返回文件地址
     */
    public static String getImagePath(Context context, String uri, Uri mPhotoFileUri) {
        if (StringUtil.isNotEmpty(uri)) {
            String path = Uri.parse(uri).getPath();
            if (StringUtil.isEmpty(path)) {
                path = uri;
            }
            File file = new File(path);
            if (file.exists()) {
                return path;
            }
            file = new File(uri);
            if (file.exists()) {
                return uri;
            }
        }
        // When neither form names an existing file, the content Uri is copied into the cache
        // instead.
        return copyUriToCacheFile(context, mPhotoFileUri);
    }

    /**
     * 获取图片的类型
     */
    public static String getImageType(String fileId) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(fileId);
            // Three bytes are enough for the three compared signatures; the bmp check uses only
            // the first two.
            byte[] b = new byte[3];
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        if ("FFD8FF".equals(value)) {
            return "jpg";
        } else if ("89504E".equals(value)) {
            return "png";
        } else if ("474946".equals(value)) {
            return "gif";
        } else if (value != null && value.startsWith("424D")) {
            return "bmp";
        } else {
            // Unknown signatures return their uppercase hex; an unopenable file returns null.
            return value;
        }
    }

    private static String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives null instead of an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads single digits, so byte 0x0A becomes "0A" and every byte gives two characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 获得图片的旋转角度
     */
    private static int getExifRotation(String filepath) {
        ExifInterface exif = null;
        int rotation = 0;
        try {
            exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flip and transpose orientations, and a missing tag, fall to the default and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        } catch (IOException e) {
            // A file that cannot be read for EXIF data is treated as unrotated.
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 图片保存到文件
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File destFile = createPhotoFile();
        if (destFile == null) {
            return null;
        }
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(destFile));
            // Quality 100 JPEG; the caller still owns the bitmap and must recycle it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (IOException ignored) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(os);
        }
        return destFile;
    }

    /**
     * Copies the file byte for byte into a new photo-folder file, returning it, or null if storage
     * is missing or any read or write fails.
     */
    public static File copyFileToPhotoDir(File srcFile) {
        File destFile = createPhotoFile();
        if (destFile == null) {
            return null;
        }
        byte[] buffer = new byte[1024 * 4];
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(srcFile));
            outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return destFile;
        } catch (IOException ignored) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(inputStream);
            CloseableUtil.closeQuietly(outputStream);
        }
    }

    public static void scanMediaFile(Context context, File file) {
        if (file == null) {
            return;
        }
        // The broadcast asks the media scanner to index the file so galleries list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
