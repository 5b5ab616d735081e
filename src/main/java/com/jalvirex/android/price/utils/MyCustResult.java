package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSON response of the form errorNo, errorInfo and results. Each result row is itself a
 * JSON array read by column position.
 */
public class MyCustResult implements Results {
    private JSONArray resultArray = null;
    private int rowIndex = 0;
    private int errorNo; // 错误号
    private String errorInfo; // 错误信息

    /**
     * 方法描述：构造函数<BR>
     * 初始化服务器约定的字段名称和值
     */
    public MyCustResult(String response) {
        // Keys are read in order and the first missing key stops parsing. After that errorNo stays
        // 0, errorInfo stays null and resultArray stays null.
        try {
            JSONObject obj = new JSONObject(response);
            errorNo = obj.getInt("errorNo");
            errorInfo = obj.getString("errorInfo");
            resultArray = obj.getJSONArray("results");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 方法描述：根据索引在jsonarray中获取相应的jsonojbect
     *
     * @param index 索引号
     * @return jsonobject
     */
    private JSONObject getJsonObject(int index){
        JSONObject jsonObject = null;
        // A negative index returns an empty object. A missing results array or a bad index returns
        // null.
        if (index < 0) {
            jsonObject = new JSONObject();
        } else {
            if (resultArray != null) {
                try {
                    jsonObject = resultArray.getJSONObject(index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * 方法描述：Returns the current value of the field named as a String.
     *
     * @param fieldIndex 字段索引
     * @return the current String value
     */
    @Override
    public String getString(String fieldIndex) {
        // All getters read the row under the cursor. fieldIndex must be an integer string such as
        // "2", otherwise they return null or false.
        Map map = getResult(rowIndex);
        String value = null;
        if(fieldIndex != null && Utilities.isInteger(fieldIndex))
            value = map.get(fieldIndex).toString();
        return value;
    }

    /**
     * 方法描述：Returns the current value of the field named as a Integer.
     *
     * @param fieldIndex 字段索引
     * @return the current Integer value
     */
    @Override
    public Integer getInteger(String fieldIndex) {
        Map map = getResult(rowIndex);
        Integer value = null;
        if(Utilities.isInteger(fieldIndex) && fieldIndex != null)
            value = Integer.parseInt(map.get(fieldIndex).toString());
        return value;
    }

    /**
     * 方法描述：Returns the current value of the field named as a Double.
     *
     * @param fieldIndex 字段索引
     * @return the current Double value
     */
    @Override
    public Double getDouble(String fieldIndex) {
        Map map = getResult(rowIndex);
        Double value = null;
        if(Utilities.isInteger(fieldIndex) && fieldIndex != null)
            value = Double.parseDouble(map.get(fieldIndex).toString());
        return value;
    }

    /**
     * 方法描述：Returns the current value of the field named as a boolean.
     *
     * @param fieldIndex 字段索引
     * @return the current boolean value
     */
    @Override
    public boolean getBoolean(String fieldIndex) {
        boolean result = false;
        Map map = getResult(rowIndex);
        if(Utilities.isInteger(fieldIndex) && fieldIndex != null)
            result = ((Boolean) map.get(fieldIndex)).booleanValue();
        return result;
    }

    /**
     * 方法描述：Returns the current value of the field named as a Object.
     *
     * @param fieldIndex 字段索引
     * @return the current Object value
     */
    @Override
    public Object getObject(String fieldIndex) {
        Map map = getResult(rowIndex);
        Object value = null;
        if(Utilities.isInteger(fieldIndex) && fieldIndex != null)
            value = map.get(fieldIndex);
        return value;
    }

    /**
     * 方法描述：Moves the cursor down one row from its current position.
     * <p>
     * When there are no more rows the cursor is set to -1.
     *
     * @return true if the new current row is valid; false if there are no more rows
     */
    @Override
    public boolean next() {
        boolean result = true;
        // The cursor starts on row 0, so row 0 is read without calling next. After the last row
        // the cursor becomes -1.
        rowIndex++;
        if (rowIndex >= size()) {
            rowIndex = -1;
            result = false;
        }
        return result;
    }

    /**
     * 方法描述：返回结果集行数
     *
     * @return 结果集行数
     */
    @Override
    public int size() {
        // Returns 0 when the response had no results array.
        return resultArray == null ? 0 : resultArray.length();
    }

    /**
     * 方法描述：取结果数据行
     *
     * @return 结果数据行
     */
    @Override
    public Map getResult(int rowIndex) {
        Map map = new HashMap();
        JSONArray jsonArray = null;
        try {
            if (resultArray != null)
                jsonArray = resultArray.getJSONArray(rowIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Keys are column positions as strings, for example "0", "1", "2". Values that are empty
        // as text are stored as "".
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            String key = "" + i;
            if (Utilities.isEmptyAsString(jsonArray.opt(i).toString())) {
                map.put(key, "");
            } else {
                map.put(key, jsonArray.opt(i));
            }
        }
        return map;
    }

    /**
     * 方法描述：未实现的接口
     *
     * @return null
     */
    @Override
    @Deprecated
    public Iterator iterator() {
        return null;
    }

    /**
     * 方法描述：得到错误信息
     *
     * @return error information String
     */
    @Override
    public String errorMessage() {
        return errorInfo;
    }

    /**
     * 方法描述：得到错误号
     *
     * @return error no integer
     */
    @Override
    public int errorCode() {
        return errorNo;
    }

    @Override
    public void reset() {
        // Puts the cursor back on row 0, which is also the starting row.
        rowIndex = 0;
    }

}
