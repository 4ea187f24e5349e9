/*
 * Carries the result of an upgrade check: dialog text and styling, the local and latest version
 * identifiers, and where to download a full or incremental package. It holds data only, with a
 * getter and setter for each field and no validation or parsing. Flags such as isNeedUpgrade,
 * isLateastVersion, useIncremental and skipVerifySha1 are kept as strings, so callers must compare
 * their text themselves. latestVersionCode is the only numeric field and reads as 0 when never
 * set.
 */
package com.qualerel.cardriver.net.resbeans;

public class UpgradeResBean {
    /**
     * 升级信息描述
     **/
    private String upgradeTips;
    /**
     * 升级标题信息
     **/
    private String upgradeTitle;
    /**
     * 本地版本号
     **/

    private String localtionVersionNum;
    /**
     * 是否需要强制更新
     **/
    private String isNeedUpgrade;

    /**
     * 跳过升级检查SHA1校验
     **/
    private String skipVerifySha1;

    /**
     * 是否是最新版本
     **/

    private String isLateastVersion;
    /**
     * 远端最新版本versionCode
     **/
    private int latestVersionCode;
    /**
     * 下载链接地址
     **/
    private String downloadUrl;

    /**
     * The field is declared further down. Java lets methods use a field regardless of where it is
     * declared, so getters and setters in this class are not tied to the position of their fields.
     */
    public String getContentEncryption() {
        return contentEncryption;
    }

    public void setContentEncryption(String contentEncryption) {
        this.contentEncryption = contentEncryption;
    }

    /**
     * 增量升级的下载url地址
     **/
    private String incrementalUrl;
    /**
     * 增量升级包的md5信息
     **/
    private String incrementalMD5;

    /**
     * Returned as stored; nothing in this class interprets or decodes the value.
     */
    private String contentEncryption;

    /**
     * Stored apart from incrementalUrl and incrementalMD5. Nothing here checks that those are set
     * when this value asks for an incremental upgrade.
     */
    private String useIncremental;

    public String getUpgradePicture() {
        return upgradePicture;
    }

    public String getUpgradeBtnText() {
        return upgradeBtnText;
    }

    public String getUpgradeBtnTextColor() {
        return upgradeBtnTextColor;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradePicture(String upgradePicture) {
        this.upgradePicture = upgradePicture;
    }

    public void setUpgradeBtnText(String upgradeBtnText) {
        this.upgradeBtnText = upgradeBtnText;
    }

    public void setUpgradeBtnTextColor(String upgradeBtnTextColor) {
        this.upgradeBtnTextColor = upgradeBtnTextColor;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * 升级文案中的图片配置
     **/
    private String upgradePicture;
    /**
     * 升级按钮文案
     **/
    private String upgradeBtnText;
    /**
     * 升级按钮文案颜色
     **/
    private String upgradeBtnTextColor;
    /**
     * 升级按钮文案配置
     **/
    private String upgradeType;

    /**
     * This display string is stored separately from the integer latestVersionCode, and nothing
     * here keeps the two consistent.
     */
    public String getLatestVersionNum() {
        return latestVersionNum;
    }

    public void setLatestVersionNum(String latestVersionNum) {
        this.latestVersionNum = latestVersionNum;
    }

    /**
     * 当前最新版本号
     **/
    private String latestVersionNum;

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    public String getIsNeedUpgrade() {
        return isNeedUpgrade;
    }

    public void setIsNeedUpgrade(String isNeedUpgrade) {
        this.isNeedUpgrade = isNeedUpgrade;
    }

    public String getIsLateastVersion() {
        return isLateastVersion;
    }

    public void setIsLateastVersion(String isLateastVersion) {
        this.isLateastVersion = isLateastVersion;
    }

    /**
     * A primitive int, so unlike the string fields it is never null. A missing value yields 0,
     * which is lower than any positive version code.
     */
    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public String getIncrementalUrl() {
        return incrementalUrl;
    }

    public void setIncrementalUrl(String incrementalUrl) {
        this.incrementalUrl = incrementalUrl;
    }

    /**
     * Returns the stored digest text unchanged; no hashing or comparison happens in this class.
     */
    public String getIncrementalMD5() {
        return incrementalMD5;
    }

    public void setIncrementalMD5(String incrementalMD5) {
        this.incrementalMD5 = incrementalMD5;
    }


    public String getUseIncremental() {
        return useIncremental;
    }

    public void setUseIncremental(String useIncremental) {
        this.useIncremental = useIncremental;
    }

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public void setUpgradeTitle(String upgradeTitle) {
        this.upgradeTitle = upgradeTitle;
    }

    public String getLocaltionVersionNum() {
        return localtionVersionNum;
    }

    public void setLocaltionVersionNum(String localtionVersionNum) {
        this.localtionVersionNum = localtionVersionNum;
    }

    /**
     * Held as text like the other flags: it is null when absent, and nothing here converts it to a
     * boolean.
     */
    public String getSkipVerifySha1() {
        return skipVerifySha1;
    }

    public void setSkipVerifySha1(String skipVerifySha1) {
        this.skipVerifySha1 = skipVerifySha1;
    }

}
