/*
 * Holds a single integer flag used as the ordinary default value.
 */
package price.constants;

public class DefaultFlags {
    // 默认的普通标志
    public static final int DEFAULT_FLAG = 1;
}
