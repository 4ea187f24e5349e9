/*
 * Hashes strings to lowercase hexadecimal MD5. For encryptDigest, it also encrypts that hash with
 * RsaUtils under an embedded public key.
 */
package com.qualerel.cardriver.tools.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Returns an empty string instead of null when hashing or encryption throws.
     */
    public static String encryptDigest(String pwd) {
        String miwen = null;
        try {
            miwen = RsaUtils.encrypt(md5(pwd), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDBG7+5D+pVkMbifEQ6K1Q5jkXb24VZDJsh6VOTkiUxO3f3iRPokPam0hmdb2DvtlstPrZ295/DRifFxFo2mCX3lnE7jRP3yGe9cJvEFumIK9UZ9Da3rr9DorWQs2CmhXfmoPbreuwjeMnDmR64Jv8kiXVGMnzubeXGeqjzqPS7wIDAQAB");

        } catch (Exception e) {
            miwen = "";
            e.printStackTrace();
        }
        return miwen;
    }


    /**
     * Uses the platform default charset for the bytes. A null s throws NullPointerException
     * because only NoSuchAlgorithmException is caught, and that case returns an empty string.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns negative bytes into 0-255, and single digits get a
                // leading zero, e.g. 10 becomes "0a", so a digest gives 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


}
