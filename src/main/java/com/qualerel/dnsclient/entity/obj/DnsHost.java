/*
 * Pairs a domain with its IP entries; the list starts empty, not null.
 */
package com.qualerel.dnsclient.entity.obj;

import java.util.ArrayList;

public class DnsHost {
    public String domain;
    public ArrayList<DnsIp> ipList = new ArrayList<>();
}
