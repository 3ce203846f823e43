/*
 * Turns a string into a QR code Bitmap with ZXing. createQrBitmap sets the encoding hints (the
 * given quiet-zone margin and error-correction level H, the highest) and hands off to
 * encodeQrBitmap. That method encodes into a BitMatrix and copies it cell by cell into an
 * ARGB_8888 Bitmap.
 */
package com.pririvel.seller.user.newpay;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtil {

    public static Bitmap createQrBitmap(String content, int size, int minSize, int marginSize) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable();
        hints.put(EncodeHintType.MARGIN, Integer.valueOf(marginSize));
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        return encodeQrBitmap(content, size, minSize, hints);
    }

    public static Bitmap encodeQrBitmap(String content, int size, int minSize, Hashtable<EncodeHintType, Object> hints) throws WriterException {
        // minSize is passed as the height. The bitmap is sized from the returned matrix rather
        // than from the arguments, because the encoder can return a matrix larger than requested
        // when the content needs more modules.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, minSize, hints);
        int bitW = bitMatrix.getWidth();
        int bitH = bitMatrix.getHeight();
        // Entries left at 0 are fully transparent, so only dark modules are painted, as opaque
        // black, and the background shows through.
        int[] px = new int[(bitW * bitH)];
        for (int y = 0; y < bitH; y++) {
            for (int x = 0; x < bitW; x++) {
                if (bitMatrix.get(x, y)) {
                    // opaque black
                    px[(y * bitW) + x] = -16777216;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitW, bitH, Bitmap.Config.ARGB_8888);
        // The stride is bitW because the array is packed row by row at index y*bitW+x.
        bitmap.setPixels(px, 0, bitW, 0, 0, bitW, bitH);
        return bitmap;
    }
}
