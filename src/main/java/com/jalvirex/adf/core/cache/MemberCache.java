package com.jalvirex.adf.core.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内缓存：key → object。
 */
public class MemberCache {
  private ConcurrentHashMap<String, Object> items = new ConcurrentHashMap<String, Object>();

  MemberCache() {
  }

  /**
   * A null value removes the key.
   */
  public void addCacheItem(String key, Object value) {
    if (value == null) {
      items.remove(key);
    } else {
      items.put(key, value);
    }
  }

  public Object getCacheItem(String key) {
    return items.get(key);
  }

  /**
   * The cached item, or defaultValue when the key is absent.
   */
  public Object getCacheItem(String key, Object defaultValue) {
    Object value = items.get(key);
    return value == null ? defaultValue : value;
  }

  public String getStringCacheItem(String key) {
    Object value = items.get(key);
    return value == null ? null : value.toString();
  }

  /**
   * 0 when the key is absent.
   */
  public int getIntegerCacheItem(String key) {
    Object value = items.get(key);
    if (value == null) {
      return 0;
    }
    if (value instanceof Number) {
      return ((Number) value).intValue();
    }
    return Integer.parseInt(value.toString());
  }

  public void remove(String key) {
    items.remove(key);
  }
}
