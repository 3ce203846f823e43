/*
 * Decompresses a whole zlib stream into a growing buffer, 1024 bytes per step.
 */
package com.elbevik.kmapi.kmhelp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class ZLibUtils {

    /**
     * 使用zlib进行解压缩
     * @param data 压缩过的数据
     * @return 解压缩后的数据，失败时返回原数据
     */
    public static byte[] inflate(byte[] data){
        byte[] output = data;
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);

        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Without this check, a truncated stream or one that needs a preset dictionary
                // would keep inflate returning 0, and the loop would never end. Empty input also
                // takes this path and comes back unchanged.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("Incomplete zlib stream");
                }
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // end frees the Inflater's native memory. It runs after both success and failure, because
        // the catch swallows every exception.
        decompresser.end();
        return output;
    }

}
