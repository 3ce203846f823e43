/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, reading its bytes in the
 * platform default charset.
 */
package com.elbevik.kmapi.kmhelp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            //一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
            byte[] digest = md.digest();
            StringBuffer hexString = new StringBuffer("");
            //把数组每一字节换成16进制连成md5字符串
            int digestInt = 0;
            for (int i = 0; i < digest.length; i++) {
                // A byte of -1 becomes 255 and prints as ff, while 10 stays 10 and gets a leading
                // zero to print as 0a, so every byte yields exactly two characters.
                digestInt = digest[i];
                if (digestInt < 0) {
                    digestInt += 256;//+256是为了防止出现负数
                }
                if (digestInt < 16) {//小于十六进制的前面拼接0，比如00~F
                    hexString.append("0");
                }
                //将十进制数转化成16进制
                hexString.append(Integer.toHexString(digestInt));
            }
            str = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the input itself is returned in lowercase instead of a
            // digest.
            e.printStackTrace();
        }
        return str.toLowerCase();
    }

}
