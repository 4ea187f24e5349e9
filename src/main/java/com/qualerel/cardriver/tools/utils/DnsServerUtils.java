/*
 * Collects the device's DNS server addresses into one display string. It first runs getprop and
 * keeps properties whose names end in .dns or .dns1 to .dns4. Only when that yields nothing does
 * it ask ConnectivityManager for the DNS servers of networks matching the active network's type.
 * Both sources return an empty array rather than null on failure. Nothing is cached, so each call
 * repeats the work.
 */
package com.qualerel.cardriver.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

public class DnsServerUtils {

    /**
     * Each address is followed by " / ", so two servers give "a / b / " with a trailing separator,
     * and no servers give an empty string.
     */
    public static String getDnsServers2(Context context) {
        String[] dnsListFromProps = getDnsServersFromProps();
        String[] dnsListFromConnectivity =
                dnsListFromProps == null || dnsListFromProps.length == 0 ? getDnsServersFromConnectivity(context) : dnsListFromProps;
        StringBuffer dnsBuffer = new StringBuffer();
        if (null != dnsListFromConnectivity) {
            for (int i = 0; i < dnsListFromConnectivity.length; i++) {
                dnsBuffer.append(dnsListFromConnectivity[i]).append(" / ");
            }
        }
        return dnsBuffer.toString();
    }

    private static String[] getDnsServersFromConnectivity(Context context) {
        LinkedList<String> dnsList = new LinkedList<String>();
        // LinkProperties needs API 21, so older devices or a null context yield an empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    for (Network net : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(net);
                        if (networkInfo == null) continue;
                        // Matches on network type rather than identity, so every network sharing
                        // the active type contributes, and an address listed by two of them
                        // appears twice.
                        if (networkInfo.getType() == activeNetworkInfo.getType()) {
                            LinkProperties linkProperties = connectivityManager.getLinkProperties(net);
                            List<InetAddress> dnsServers = linkProperties.getDnsServers();
                            for (InetAddress dnsAddress : dnsServers) {
                                dnsList.add(dnsAddress.getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        return dnsList.isEmpty() ? new String[]{} : dnsList.toArray(new String[dnsList.size()]);
    }


    private static String[] getDnsServersFromProps() {
        LinkedList<String> dnsList = new LinkedList<String>();
        try {
            // getprop prints one property per line in the form [name]: [value]; lines without the
            // "]: [" separator are skipped.
            Process p = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = p.getInputStream();
            LineNumberReader lnr = new LineNumberReader(
                    new InputStreamReader(inputStream));
            String line;
            while ((line = lnr.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) continue;
                // substring(1, split) drops the leading '[' and the value loses its trailing ']',
                // e.g. "[x.dns1]: [v]" gives the name x.dns1 and the value v.
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                if (property.endsWith(".dns") || property.endsWith(".dns1") || property.endsWith(".dns2") ||
                        property.endsWith(".dns3") || property.endsWith(".dns4")) {
                    // Normalises the value to a textual address. If getByName throws, the outer
                    // catch ends the scan, but the entries found so far are still returned.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip == null) continue;

                    value = ip.getHostAddress();
                    if (value == null) continue;
                    if (value.length() == 0) continue;
                    dnsList.add(value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dnsList.isEmpty() ? new String[]{} : dnsList.toArray(new String[dnsList.size()]);
    }
}
