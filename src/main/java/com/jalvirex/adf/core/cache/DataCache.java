package com.jalvirex.adf.core.cache;

/**
 * 缓存入口，全进程一个 MemberCache。
 */
public class DataCache {
  private static final DataCache instance = new DataCache();
  private final MemberCache cache = new MemberCache();

  private DataCache() {
  }

  public static DataCache getInstance() {
    return instance;
  }

  public MemberCache getCache() {
    return cache;
  }
}
