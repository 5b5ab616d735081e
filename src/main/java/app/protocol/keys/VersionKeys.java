/*
 * Function id and field names for the version check; the id equals UpgradeKeys.upgradeFuncId, so
 * both constants hold the same function id.
 */
package app.protocol.keys;

/** 版本升级相关KEY */
public class VersionKeys
{
    // 版本升级函数ID
    public final static String versionFuncId = "205038";
    
    public final static String typeKey       = "type";
    
    public final static String versionNoKey   = "version_no";
    
    // 版本名
    public final static String versionNameKey   = "version_name";
    
    public final static String linkUrlKey     = "link_url";
    
    public final static String versionIntroKey    = "version_intro";
    
}
