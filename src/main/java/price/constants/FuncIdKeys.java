/*
 * Three key spellings for a function number: funcid, funcno and funcNo.
 */
package price.constants;

public class FuncIdKeys {
    
    // 功能号key
    public static final String FUNC_ID_KEY = "funcid";
    public static final String FUNC_NO_KEY = "funcno";
    public static final String FUNC_NO_CAMEL_KEY = "funcNo";
}
