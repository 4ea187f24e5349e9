/*
 * Builds styled text for Android views: prefixing a yuan sign, coloring consecutive segments from
 * color resource ids, coloring regex matches, and applying color and size spans to substrings
 * listed as FormatObject items. thinMoneyStr formats numeric text to at most two decimals. The
 * span methods return SpannableStringBuilder instances ready to set on a text view.
 */
package com.qualerel.utils.string.style;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {
	/**
	 * 默认高亮色值
	 */
	private static final int DEF_COLOR = 0xFFFF6633;
	private static final String MONEY_SYMBOL_CN = "¥";

	/**
	 * 在字符串前面添加人民币符号
	 *
	 */
	public static String addCNMoneySymbol(String str) {

		if (!TextUtils.isEmpty(str)) {
			// Both the full-width and the plain yuan sign count as already present, so neither
			// gets a second prefix.
			if (!str.startsWith("￥") && !str.startsWith(MONEY_SYMBOL_CN)) {
				str = MONEY_SYMBOL_CN + str;
			}
		}

		return str;
	}

	/**
	 * 设置多文字的颜色变化
	 * 
	 */
	 public static Spanned formatColorStyle(Context context, String[] smsArrs, int[] colorId) {
		// colorId needs at least as many entries as smsArrs, since segment i takes colorId[i].
		int length = smsArrs.length;
		SpannableStringBuilder sBuilder = new SpannableStringBuilder();
		int start = 0;
		int end = 0;
		for (int i = 0; i < length; i++) {
			if (i == 0) {
				sBuilder.append(smsArrs[i]);
				start = 0;
			} else {
				sBuilder.append(smsArrs[i]);
				start = end;
			}
			// end accumulates segment lengths, so each segment starts at the previous end; e.g.
			// {"ab","cde"} gives spans 0-2 and 2-5.
			end = end + smsArrs[i].length();
			sBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId[i])), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sBuilder;
	}

	/**
	 * 给特定字体加不同颜色
	 *
	 * @param text        原始字符串
	 * @param regx        查找模板
	 * @param color        颜色
	 */

	public static CharSequence formatString(CharSequence text, String regx, int color) {

		try {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			Pattern pattern = Pattern.compile(regx);
			Matcher matcher = pattern.matcher(text);
			int start = 0;
			int end = 0;
			while (matcher.find()) {
				// Adjacent matches merge into one span: a match starting where the last run ended
				// extends it, otherwise the previous run is flushed and a new one begins.
				if (matcher.start() == end) {
					end = matcher.end();
				} else {
					if (start != end) {
						builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					start = matcher.start();
					end = matcher.end();
				}
			}

			// Flushes the final run, which the loop leaves pending.
			if (start != end) {
				builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			return builder;
		} catch (Exception e) {

			// An invalid regex throws here, and the unstyled text is returned.
			return text;
		}
	}


	/**
	 * @desc 高亮显示文字
	 *
	 * @param fullText 全文本数据
	 * @param textHighObjectList 高亮数组
	 */
	public static SpannableStringBuilder highlightText(Context context,String fullText, ArrayList<FormatObject> textHighObjectList) {
		SpannableStringBuilder builder=new SpannableStringBuilder(fullText);

		if (!TextUtils.isEmpty(fullText) && textHighObjectList != null) {

			int textStart = 0;
			int textEnd = 0;

			for (FormatObject formatObject:textHighObjectList){
				// Uses the default highlight color when the item gives no color resource id.
				int colorValue = DEF_COLOR;

				if (formatObject.textColorId != 0) {
					colorValue = context.getApplicationContext().getResources().getColor(formatObject.textColorId);
				}

				if(!TextUtils.isEmpty(formatObject.highlightText)&&fullText.contains(formatObject.highlightText)) {
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorValue);
					// Only the first occurrence of the text is colored.
					textStart = fullText.indexOf(formatObject.highlightText);
					textEnd = formatObject.highlightText.length() + textStart;
					builder.setSpan(foregroundColorSpan, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				// textSize is read as a dimension resource id; the size span reuses the last found
				// range, so when this item's text is absent it lands on the previous item's range,
				// or 0..0 for the first item.
				if (formatObject.textSize > 0) {
					int dimension= context.getApplicationContext().getResources().getDimensionPixelSize(formatObject.textSize);
					builder.setSpan(new AbsoluteSizeSpan(dimension), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

		}

		return builder;
	}

	/**
	 * One highlight request: the text to find plus optional color and dimension resource ids,
	 * where 0 means unset.
	 */
	public static class FormatObject implements Serializable {
		/**
		 * 要高亮的文本
		 */
		public String highlightText;

		/**
		 * 要高亮文本的颜色
		 */
		public int textColorId = 0;

		/**
		 * 要高亮文本的字号
		 */
		public int textSize = 0;

	}

	/**
	 * 把数字格式化成最多两位小数的纯数字样式，无法解析时原样返回。
	 */
	public static String thinMoneyStr(String moneyStr) {
		// Empty or null input yields an empty string.
		if (TextUtils.isEmpty(moneyStr)) {
			return "";
		}
		try {
			BigDecimal bd = new BigDecimal(moneyStr);
			// "#.##" drops trailing zeros and rounds to two decimals, e.g. "3.456" becomes "3.46"
			// and "5.00" becomes "5".
			DecimalFormat df = new DecimalFormat("#.##");
			return df.format(bd.doubleValue());
		} catch (NumberFormatException e) {
		}
		return moneyStr;
	}
}
