/*
 * Wraps a JSON response holding errorNo, errorInfo and results as a cursor-style Results. results
 * is an array of rows, and each row is itself a JSON array whose cells are read by position, given
 * as a numeric string. A cursor index starts at 0; next advances it and sets it to -1 past the
 * end, and reset puts it back to 0. The typed getters read the row at the current index through
 * getResult. A parse error in the constructor is printed and leaves the later fields unset, so
 * size then reports 0.
 */
package com.jalvirex.garlalin.tools;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定Results
 */
public class MyCustResult implements Results {

	private JSONArray results = null;

	/**
	 * next increments before it checks, so row 0 can be read only before the first call to next.
	 */
	private int index = 0;// 集合下标
	
	private int errorCodeValue;//错误代码

	private String errorInfoText;// 错误内容
	/**
	 * 构造器
	 * 
	 * @param results
	 *            http请求返回结果，json格式
	 * 
	 */
	public MyCustResult(String results) {

		try {
			JSONObject allResultObj = new JSONObject(results);
			this.errorCodeValue = allResultObj.getInt("errorNo");
			errorInfoText  = allResultObj.getString("errorInfo");
			this.results =  allResultObj.getJSONArray("results");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * 取指定下标的JSONObject，下标小于0时返回一个空对象
	 * @param index
	 * @return
	 */
	private JSONObject getJsonObject(int index){
		// A null results array, or an index out of range, yields null after the exception is
		// printed.
		JSONObject value = null;
		
		if( index < 0 ){		
			value = new JSONObject();	// 配置一个空集合		
		}else{

			if( results!= null){
				try {
					value = results.getJSONObject(index);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		
		return value;
	}


	@Override
	public String getString(String columnName) {

		// When Utilities.isInteger accepts the text, the parse and valueOf round trip turn a
		// position such as "02" into the key "2".
		Map<String,Object> result = getResult(this.index);

		//如果参数是Integer型，用索引取值
		if( columnName == null || !Utilities.isInteger( columnName ) ){
			return null;
		}

		int index = Integer.parseInt( columnName );
		return result.get( String.valueOf( index ) ).toString();
	}

	@Override
	public Integer getInteger(String columnName) {

		Map<String,Object> result = getResult(this.index);

		//如果参数是Integer型，用索引取值
		if(Utilities.isInteger( columnName ) &&  columnName != null){
			// The cell's text is parsed, so a numeric string such as "15" works. An empty cell,
			// stored as "", makes the parse throw.
			return Integer.valueOf( Integer.parseInt(result.get(columnName).toString())  );
		}
		return null;
	}
	

	@Override
	public Double getDouble(String columnName) {

		Map<String,Object> result = getResult(this.index);

		//如果参数是Integer型，用索引取值
		if(Utilities.isInteger( columnName ) &&  columnName != null){
			return Double.valueOf( Double.parseDouble(result.get(columnName).toString())  );
		}
		return null;
	}

	@Override
	public boolean getBoolean(String columnName) {

		Map<String,Object> result = getResult(this.index);

		//如果参数是Integer型，用索引取值
		if( !Utilities.isInteger( columnName ) || columnName == null ){
			return false;
		}

		// The cell is cast directly, so it must hold a JSON boolean, not text.
		return ((Boolean)result.get(columnName)).booleanValue();
	}

	@Override
	public Object getObject( String columnName ){

		Map<String,Object> result = getResult( this.index );

		//如果参数是Integer型，用索引取值
		if( !Utilities.isInteger(columnName) || columnName == null ){
			return null;
		}

		return result.get(columnName);
	}

	/**
	 * 结果集是否移动到下一个记录
	 * 
	 * @return boolean
	 */
	@Override
	public boolean next() {
		boolean isNext = false;
		// 记录向下移动一位
		this.index++;
		if (this.index < this.size()) {
			isNext = true;
		} else {
			// 重置
			this.index = -1;
		}
		return isNext;
	}

	@Override
	public int size() {
		int size = this.results == null ? 0 : this.results.length();
		return size;
	}

	/**
	 * 结果集存储是一个HashMap格式
	 * 
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map getResult(int index) {

		JSONArray jArray = null;
		
		Map<String,Object> result = new HashMap<String, Object>();
		
		try {
			// A row that is missing or is not an array leaves jArray null and yields an empty map.
			if (results != null)
				jArray = results.getJSONArray(index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Cells are keyed "0", "1" and so on by position. Cells whose text Utilities treats as
		// empty are stored as "", and the rest keep their JSON value.
		for(int i=0; jArray != null && i<jArray.length(); i++){
			String key = ""+i;
			if( Utilities.isEmptyAsString(jArray.opt(i).toString()))
				result.put(key, "");
			else
				result.put(key, jArray.opt(i));
		}

		return result;
	}
	
	/**
	 * 方法作废
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Deprecated
	public Iterator iterator() {		
		Iterator iterator = null;
		return iterator;
	}

	/**
	 * 错误代码
	 * 
	 * @return
	 */
	@Override
	public int errorCode() {
		return errorCodeValue;
	}

	/**
	 * 错误信息
	 * @return
	 */
	@Override
	public String errorMessage() {
		return errorInfoText;
	}

	/**
	 * 重置
	 */
	@Override
	public void reset() {
		this.index = 0;
	}
}
