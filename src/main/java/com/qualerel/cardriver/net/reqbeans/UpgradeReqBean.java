/*
 * Describes the running client's version for an upgrade check. The three-argument constructor also
 * fixes the system code and version type to constant strings.
 */
package com.qualerel.cardriver.net.reqbeans;

public class UpgradeReqBean {

    private String systemCode;  //系统编码
    private String versionType; //版本类型
    private String versionNumber; //版本号用两位数表示以点号分隔，如个版 本类型的，如客户端可用 20,在客户端可用 40, 还有 30、50  19:客户端判断必须升,21:客户端判断可以升，20:与线上一致，可以更
    private String outVersionNumber; //版本号用三位数表示，末位为个人配置， 甚少使用，默认 0
    private String VersionCode;   //版本号用四位数表示，以点号分隔;该版本号 分别时前三位+1，或第二位+1，不完全代表 版本的更替，作为统计每年或每月用户使用情

    /**
     * Leaves all five fields null.
     */
    public UpgradeReqBean() {

    }

    public UpgradeReqBean(String versionNumber, String outVersionNumber, String versionCode) {
        this.systemCode = "madadriver";
        this.versionType = "android";
        this.versionNumber = versionNumber;
        this.outVersionNumber = outVersionNumber;
        // No this prefix is needed because the field VersionCode differs from the parameter
        // versionCode only in case.
        VersionCode = versionCode;
    }


}
