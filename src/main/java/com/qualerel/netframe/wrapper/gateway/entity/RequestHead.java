/*
 * Holds the gateway request header fields and computes their signature: sign builds four Key=value
 * strings, bubbleSort orders them in place, and getMD5ByArray joins them with & and hashes the
 * text through Md5Util.md5 with the secret key appended.
 */
package com.qualerel.netframe.wrapper.gateway.entity;

import com.qualerel.cardriver.tools.utils.Md5Util;

/**
 * 网关相关：请求报文请求头
 *
 */
public class RequestHead {

    public String version;

    public String accountID;

    public String serviceName;

    public String reqTime;

    public String digitalSign;

    public RequestHead() {
    }

    /**
     * 冒泡排序，按字典序升序排列
     */
    private static String[] bubbleSort(String... arr) {
        boolean isExchange;
        String temp;
        for (int i = 0; i < arr.length; i++) {
            isExchange = false;
            // Each pass carries the smallest remaining string down to index i; a pass with no swap
            // ends the sort early.
            for (int j = arr.length - 2; j >= i; j--) {
                if (arr[j + 1].compareTo(arr[j]) < 0) {
                    temp = arr[j + 1];
                    arr[j + 1] = arr[j];
                    arr[j] = temp;
                    isExchange = true;
                }
            }

            if (!isExchange) {
                break;
            }
        }
        return arr;
    }

    private static String getMD5ByArray(String[] arr, String secretKey) {
        StringBuilder sb = new StringBuilder();
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (i == len - 1) {
                sb.append(arr[i]);
            } else {
                sb.append(arr[i] + "&");
            }
        }
        // The key follows the last pair with no separator, as in ...&Version=1.0KEY.
        return Md5Util.md5(sb.append(secretKey).toString());
    }

    public String sign(String secretKey) {

        // Sorted, these become AccountID, ReqTime, ServiceName, Version; a null field is signed as
        // the text null.
        String[] tempStr = new String[]{"Version=" + version,
                "AccountID=" + accountID,
                "ServiceName=" + serviceName,
                "ReqTime=" + reqTime
        };

        bubbleSort(tempStr);

        return getMD5ByArray(tempStr, secretKey);
    }

}
