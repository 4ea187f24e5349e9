/*
 * Masks strings for display by replacing a middle run of characters with asterisks; the email and
 * mobile helpers choose how many leading and trailing characters to keep and then call
 * charProtection.
 */
package com.qualerel.utils.string;

import android.text.TextUtils;

public class PrivacyProtectionUtils {

	private static final char CHAR_ASTERISK = '*';

	private static final String STRING_AT = "@";

	/**
	 * @param originStr 字符串
	 * @param front 前面保留的位数
	 * @param back 后面保留的位数
	 * @return 保留指定字符个数, 其余用*代替, 如果 front + back >= originStr.length(), 返回字符内容不变
	 */
	public static String charProtection(String originStr, int front, int back) {
		if(TextUtils.isEmpty(originStr))
			return originStr;

		final char[] phoneChars = originStr.toCharArray();
		final int length = phoneChars.length;
		final int pointLength = front + back;
		// When the kept characters cover the whole string, nothing is masked and the input is
		// returned unchanged.
		if (pointLength >= length) return originStr;
		final int starLen = length - pointLength;
		for (int i = 0; i < starLen; i++) {
			// Stars fill the indexes from front up to length-back-1; e.g. mobile "13812345678"
			// with front 3 and back 4 becomes "138****5678".
			phoneChars[i + front] = CHAR_ASTERISK;
		}
		return String.valueOf(phoneChars);
	}

	/**
	 * [邮箱地址的处理] 截取"@"之前的字符串 1.大于三位，后三位用*号代替 2.两位或三位，保留第一位，剩下全部加*号
	 *
	 * @param email 邮箱地址
	 * @return 邮箱地址处理之后的字符串
	 */
	public static String emailCharProtection(String email) {

		if (TextUtils.isEmpty(email)) {
			return email;
		}

		if(email.contains(STRING_AT)) {
			String confine = email.substring(0, email.indexOf(STRING_AT));
			String format = email.substring(email.indexOf(STRING_AT), email.length());
			if (confine.length() > 3) {
				// Keeps all but the last three characters of the part before "@", e.g. "abcdef"
				// becomes "abc***".
				confine = charProtection(confine, confine.length() - 3, 0);
			} else if (confine.length() == 3 || confine.length() == 2) {
				confine = charProtection(confine, 1, 0);
			} else if (confine.length() == 1) {
			} else {
				// Reached only when "@" is the first character; a one-character local part falls
				// through unmasked.
				return email;
			}
			email = confine + format;
		}

		return email;
	}

	public static String mobileCharProtection(String mobile) {
		return charProtection(mobile, 3, 4);
	}
}
