package com.jalvirex.adf.core;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 请求参数。Keys keep the order they were added in.
 */
public class Parameter implements Serializable {
  private LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();

  public void addParameter(String name, Object value) {
    params.put(name, value);
  }

  public void removeParameter(String name) {
    params.remove(name);
  }

  public void clearParameter() {
    params.clear();
  }

  public boolean isExistKey(String name) {
    return params.containsKey(name);
  }

  public Object getObject(String name) {
    return params.get(name);
  }

  /**
   * A missing or null value gives null; any other value its toString().
   */
  public String getString(String name) {
    Object value = params.get(name);
    return value == null ? null : value.toString();
  }

  public String[] getParameterNames() {
    return params.keySet().toArray(new String[params.size()]);
  }

  @Override
  public String toString() {
    return params.toString();
  }
}
