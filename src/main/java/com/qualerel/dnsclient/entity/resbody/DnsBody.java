/*
 * Response body listing DnsHost entries; the list starts empty, not null.
 */
package com.qualerel.dnsclient.entity.resbody;

import com.qualerel.dnsclient.entity.obj.DnsHost;

import java.util.ArrayList;

public class DnsBody {
    public ArrayList<DnsHost> hostList = new ArrayList<>();
}
