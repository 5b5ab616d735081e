/*
 * Declares a serializable, cursor-style view of result rows: next and reset move through rows,
 * typed getters read a named field, and errorCode with errorMessage report failure.
 */
package com.jalvirex.adf.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public interface Results extends Serializable {

  public int size();

  public boolean next();

  public Map getResult(int index);

  public void reset();

  public String getString(String fieldName);

  public Integer getInteger(String fieldName);

  public Double getDouble(String fieldName);

  public boolean getBoolean(String fieldName);

  public Object getObject(String fieldName);

  public Iterator iterator();

  public int errorCode();

  public String errorMessage();
}
