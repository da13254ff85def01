/*
 * Decodes Base64 input, given either as bytes or as a string, back into raw bytes using Android's
 * decoder.
 */
package app.codec;

import android.util.Base64;

/**
 * The downloaded ovpn config travels Base64-encoded; line breaks in it are ignored.
 */
public class ByteCodec {
    public static byte[] decodeBytes(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    public static byte[] decodeString(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
