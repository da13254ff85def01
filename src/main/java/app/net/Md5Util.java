/*
 * Computes the MD5 digest of a string's default-charset bytes as 32 lowercase hex digits, and
 * returns "" on any exception, including null input.
 */
package app.net;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // toHexString drops leading zeros, so byte 0x0A gives "a", which is padded to
                // "0a". The 0xFF mask turns byte -1 into "ff" rather than "ffffffff".
                if (h.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
