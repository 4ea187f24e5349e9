/*
 * Encodes byte arrays to Base64 text with the standard alphabet and '=' padding, and decodes such
 * text back, using two lookup tables filled once by the static initializer. Encoding turns each
 * whole 3-byte group into 4 characters, then pads a 1- or 2-byte tail. Decoding first compacts
 * whitespace out of the char array, then checks every quartet against the decode table. It handles
 * the final quartet separately because only that one may hold padding. Malformed input makes
 * decode return null, and null input gives null in both directions.
 */
package com.qualerel.cardriver.tools.utils;

public final class Base64Codec {
    /**
     * Indexed by character code 0-127; holds each alphabet character's 6-bit value and -1 for
     * every other code, including '=' and whitespace.
     */
    private static final byte[] decodeTable;
    /**
     * Maps a 6-bit value 0-63 to its alphabet character; the inverse of decodeTable.
     */
    private static final char[] encodeTable;

    public Base64Codec() {
    }

    private static boolean isBase64Char(char c) {
        // Testing c < 128 first keeps characters outside ASCII from indexing past the table, so
        // they count as invalid.
        return c < 128 && decodeTable[c] != -1;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // Works in bits: each 24-bit group becomes 4 characters and a partial group still
            // takes 4. For example, 5 bytes are 40 bits, which is one full group with 16 bits
            // left, so the output has 8 characters.
            int bitCount = 8 * data.length;
            if (bitCount == 0) {
                return "";
            } else {
                int remainderBits = bitCount % 24;
                int groupCount = bitCount / 24;
                char[] out = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * 4];
                int dataIndex = 0;
                int outIndex = 0;
                int group = 0;

                while (group < groupCount) {
                    byte b1 = data[dataIndex++];
                    byte b2 = data[dataIndex++];
                    byte b3 = data[dataIndex++];
                    // The low 4 bits of b2 and the low 2 bits of b1 are the parts of each byte
                    // that spill into the following sextet.
                    byte b2Low = (byte) (b2 & 15);
                    byte b1Low = (byte) (b1 & 3);
                    // right shifts of negative bytes are corrected so only the shifted-in bits are cleared
                    byte val1;
                    // Example: b1 = -1 (0xFF) shifts to -1, and XOR with 192 clears the two
                    // sign-filled top bits to give 63, the same as an unsigned shift.
                    if ((b1 & -128) == 0) {
                        val1 = (byte) (b1 >> 2);
                    } else {
                        val1 = (byte) (b1 >> 2 ^ 192);
                    }

                    byte val2;
                    // Likewise, b2 = -128 (0x80) shifts to -8, and XOR with 240 leaves 8.
                    if ((b2 & -128) == 0) {
                        val2 = (byte) (b2 >> 4);
                    } else {
                        val2 = (byte) (b2 >> 4 ^ 240);
                    }

                    byte val3;
                    if ((b3 & -128) == 0) {
                        val3 = (byte) (b3 >> 6);
                    } else {
                        val3 = (byte) (b3 >> 6 ^ 252);
                    }

                    int pos1 = outIndex + 1;
                    out[outIndex] = encodeTable[val1];
                    int pos2 = pos1 + 1;
                    // Two bits of b1 placed above four bits of b2 form the second sextet.
                    out[pos1] = encodeTable[b1Low << 4 | val2];
                    int pos3 = pos2 + 1;
                    out[pos2] = encodeTable[b2Low << 2 | val3];
                    // Masking yields a non-negative index even when b3 is negative.
                    out[pos3] = encodeTable[b3 & 63];
                    ++group;
                    outIndex = pos3 + 1;
                }

                // One leftover byte: its 8 bits make two characters, the second carrying 4 zero
                // bits, followed by two '=' (char 61). A zero byte encodes as "AA==".
                if (remainderBits == 8) {
                    byte b1 = data[dataIndex];
                    byte b1Low = (byte) (b1 & 3);
                    byte val1;
                    if ((b1 & -128) == 0) {
                        val1 = (byte) (b1 >> 2);
                    } else {
                        val1 = (byte) (b1 >> 2 ^ 192);
                    }

                    int pos1 = outIndex + 1;
                    out[outIndex] = encodeTable[val1];
                    int pos2 = pos1 + 1;
                    out[pos1] = encodeTable[b1Low << 4];
                    out[pos2] = 61;
                    out[pos2 + 1] = 61;
                } else if (remainderBits == 16) {
                    byte b1 = data[dataIndex];
                    byte b2 = data[dataIndex + 1];
                    byte b2Low = (byte) (b2 & 15);
                    byte b1Low = (byte) (b1 & 3);
                    byte val1;
                    if ((b1 & -128) == 0) {
                        val1 = (byte) (b1 >> 2);
                    } else {
                        val1 = (byte) (b1 >> 2 ^ 192);
                    }

                    byte val2;
                    if ((b2 & -128) == 0) {
                        val2 = (byte) (b2 >> 4);
                    } else {
                        val2 = (byte) (b2 >> 4 ^ 240);
                    }

                    int pos1 = outIndex + 1;
                    out[outIndex] = encodeTable[val1];
                    int pos2 = pos1 + 1;
                    out[pos1] = encodeTable[b1Low << 4 | val2];
                    out[pos2] = encodeTable[b2Low << 2];
                    out[pos2 + 1] = 61;
                }

                return new String(out);
            }
        }
    }

    /**
     * Returns null for null input, for a length that is not a multiple of 4 after whitespace
     * removal, for any non-alphabet character, and for misplaced padding or padding with nonzero
     * leftover bits. Empty or whitespace-only input gives an empty array.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            char[] chars = encoded.toCharArray();
            // Compacts chars in place; only the first length entries are valid afterwards.
            int length = removeWhitespace(chars);
            if (length % 4 != 0) {
                return null;
            } else {
                int quadCount = length / 4;
                if (quadCount == 0) {
                    return new byte[0];
                } else {
                    // Sized for full quartets; a trimmed copy is made later when the last quartet
                    // is padded.
                    byte[] decoded = new byte[quadCount * 3];
                    int outIndex = 0;
                    int charIndex = 0;

                    int quad;
                    // Every quartet but the last must be four alphabet characters, so an '='
                    // anywhere before the final quartet is rejected.
                    for (quad = 0; quad < quadCount - 1; ++quad) {
                        int next1 = charIndex + 1;
                        char c1 = chars[charIndex];
                        if (!isBase64Char(c1)) {
                            return null;
                        }

                        int next2 = next1 + 1;
                        char c2 = chars[next1];
                        if (!isBase64Char(c2)) {
                            return null;
                        }

                        int next3 = next2 + 1;
                        char c3 = chars[next2];
                        if (!isBase64Char(c3)) {
                            return null;
                        }

                        charIndex = next3 + 1;
                        char c4 = chars[next3];
                        if (!isBase64Char(c4)) {
                            return null;
                        }

                        byte v1 = decodeTable[c1];
                        byte v2 = decodeTable[c2];
                        byte v3 = decodeTable[c3];
                        byte v4 = decodeTable[c4];
                        int pos1 = outIndex + 1;
                        // Reassembles 24 bits. Byte 1 is v1's 6 bits over v2's top 2, byte 2 is
                        // v2's low 4 over v3's top 4, and byte 3 is v3's low 2 over v4. The byte
                        // casts drop any bits shifted past 8.
                        decoded[outIndex] = (byte) (v1 << 2 | v2 >> 4);
                        int pos2 = pos1 + 1;
                        decoded[pos1] = (byte) ((v2 & 15) << 4 | v3 >> 2 & 15);
                        outIndex = pos2 + 1;
                        decoded[pos2] = (byte) (v3 << 6 | v4);
                    }

                    // The last quartet is decoded separately because it alone may end in one or
                    // two '='.
                    int lastNext1 = charIndex + 1;
                    char last1 = chars[charIndex];
                    if (isBase64Char(last1)) {
                        int lastNext2 = lastNext1 + 1;
                        char last2 = chars[lastNext1];
                        if (isBase64Char(last2)) {
                            byte v1 = decodeTable[last1];
                            byte v2 = decodeTable[last2];
                            char last3 = chars[lastNext2];
                            char last4 = chars[lastNext2 + 1];
                            if (isBase64Char(last3) && isBase64Char(last4)) {
                                byte v3 = decodeTable[last3];
                                byte v4 = decodeTable[last4];
                                int pos1 = outIndex + 1;
                                decoded[outIndex] = (byte) (v1 << 2 | v2 >> 4);
                                decoded[pos1] = (byte) ((v2 & 15) << 4 | v3 >> 2 & 15);
                                decoded[pos1 + 1] = (byte) (v4 | v3 << 6);
                                return decoded;
                            } else if (!isPadding(last3) || !isPadding(last4)) {
                                if (!isPadding(last3) && isPadding(last4)) {
                                    byte v3 = decodeTable[last3];
                                    // With one '=' the quartet carries 16 bits, so v3's low 2 bits
                                    // must be zero, or the text is not what encode would produce.
                                    if ((v3 & 3) != 0) {
                                        return null;
                                    } else {
                                        // quad * 3 equals outIndex here: it covers the bytes from
                                        // all earlier quartets, and two more follow.
                                        int copyLength = quad * 3;
                                        byte[] result = new byte[copyLength + 2];
                                        System.arraycopy(decoded, 0, result, 0, copyLength);
                                        result[outIndex] = (byte) (v1 << 2 | v2 >> 4);
                                        result[outIndex + 1] = (byte) ((v3 >> 2 & 15) | (v2 & 15) << 4);
                                        return result;
                                    }
                                } else {
                                    return null;
                                }
                            } else if ((v2 & 15) != 0) {
                                return null;
                            } else {
                                int copyLength = quad * 3;
                                byte[] result = new byte[copyLength + 1];
                                System.arraycopy(decoded, 0, result, 0, copyLength);
                                result[outIndex] = (byte) (v1 << 2 | v2 >> 4);
                                return result;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Shifts non-whitespace characters to the front, keeping their order, and returns how many
     * there are; null gives 0.
     */
    private static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        } else {
            int count = 0;
            int length = chars.length;

            for (int i = 0; i < length; ++i) {
                if (!isWhitespace(chars[i])) {
                    chars[count++] = chars[i];
                }
            }

            return count;
        }
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isWhitespace(char c) {
        // Only space, CR, LF and tab count as whitespace; any other control character makes decode
        // return null.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    static {
        // Fills decodeTable with -1, then maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51, '0'-'9' to
        // 52-61, '+' to 62 and '/' to 63. encodeTable is built as the same mapping in reverse.
        decodeTable = new byte[128];
        encodeTable = new char[64];

        int i;
        for (i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for (i = 90; i >= 65; --i) {
            decodeTable[i] = (byte) (i - 65);
        }

        for (i = 122; i >= 97; --i) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }

        for (i = 57; i >= 48; --i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        int digit;
        for (i = 0; i <= 25; ++i) {
            encodeTable[i] = (char) (65 + i);
        }

        for (i = 26; i <= 51; ++i) {
            encodeTable[i] = (char) (97 + (i - 26));
        }

        for (i = 52; i <= 61; ++i) {
            digit = 48 + (i - 52);
            encodeTable[i] = (char) digit;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
