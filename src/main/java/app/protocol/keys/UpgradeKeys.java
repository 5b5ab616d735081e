package app.protocol.keys;

/**
 * @说明 : 版本升级相关函数
 * 
 */
public final class UpgradeKeys
{
    /** 版本升级 */
    public final static String upgradeFuncId = "205038";
}
