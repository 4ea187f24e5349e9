/*
 * One IP entry: the address plus the fields r and t.
 */
package com.qualerel.dnsclient.entity.obj;

public class DnsIp {
    public String ip;   //ip 地址
    public String r;
    public String t;
}
