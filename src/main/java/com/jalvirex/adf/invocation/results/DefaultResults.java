package com.jalvirex.adf.invocation.results;

import com.jalvirex.adf.core.Results;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Results over the JSON envelope {"errorNo","errorInfo","results":[{...}]}; rows are objects read
 * by field name. The cursor starts on the first row; next() moves on and gives false past the last.
 */
public class DefaultResults implements Results {
  private JSONArray results = null;
  private int index = 0;
  private int errorNo;
  private String errorInfo;

  public DefaultResults(String response) {
    try {
      JSONObject all = new JSONObject(response);
      errorNo = all.getInt("errorNo");
      errorInfo = all.optString("errorInfo");
      results = all.optJSONArray("results");
    } catch (JSONException e) {
      errorNo = -1;
      errorInfo = e.getMessage();
    }
  }

  private JSONObject row() {
    return results == null || index < 0 ? null : results.optJSONObject(index);
  }

  @Override
  public int size() {
    return results == null ? 0 : results.length();
  }

  @Override
  public boolean next() {
    index++;
    if (index < size()) {
      return true;
    }
    index = -1;
    return false;
  }

  @Override
  public Map getResult(int i) {
    Map<String, Object> map = new HashMap<String, Object>();
    JSONObject row = results == null ? null : results.optJSONObject(i);
    if (row != null) {
      Iterator keys = row.keys();
      while (keys.hasNext()) {
        String key = (String) keys.next();
        map.put(key, row.opt(key));
      }
    }
    return map;
  }

  @Override
  public void reset() {
    index = 0;
  }

  /**
   * Null when the row or the field is missing or JSON null.
   */
  @Override
  public String getString(String fieldName) {
    JSONObject row = row();
    if (row == null || row.isNull(fieldName)) {
      return null;
    }
    return row.optString(fieldName);
  }

  @Override
  public Integer getInteger(String fieldName) {
    String value = getString(fieldName);
    return value == null || value.length() == 0 ? null : Integer.valueOf(value.trim());
  }

  @Override
  public Double getDouble(String fieldName) {
    String value = getString(fieldName);
    return value == null || value.length() == 0 ? null : Double.valueOf(value.trim());
  }

  @Override
  public boolean getBoolean(String fieldName) {
    JSONObject row = row();
    return row != null && row.optBoolean(fieldName);
  }

  @Override
  public Object getObject(String fieldName) {
    JSONObject row = row();
    return row == null ? null : row.opt(fieldName);
  }

  @Override
  @Deprecated
  public Iterator iterator() {
    return null;
  }

  @Override
  public int errorCode() {
    return errorNo;
  }

  @Override
  public String errorMessage() {
    return errorInfo;
  }
}
