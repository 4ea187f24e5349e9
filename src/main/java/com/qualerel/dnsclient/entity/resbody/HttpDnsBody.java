/*
 * One host's response: the TTL kept as a string, and IPs in an initially empty list.
 */
package com.qualerel.dnsclient.entity.resbody;

import java.util.ArrayList;

public class HttpDnsBody {
    public String host;     //域名
    public String ttl;      //服务器返回的TTL
    public ArrayList<String> ips = new ArrayList<String>(); //ip队列
}
