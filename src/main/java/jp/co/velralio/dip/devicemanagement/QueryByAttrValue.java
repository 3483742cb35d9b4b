/*
 * Bundles one attribute-value query: a property fixed at construction, plus a key string and an
 * option that setters can replace, with getPropName reading the name through the property.
 */
package jp.co.velralio.dip.devicemanagement;

public class QueryByAttrValue {
	private QueryByAttrValueOption option = null;
	private QueryByAttrValueProp prop = null;
	private String key = "";
	
	public QueryByAttrValue(QueryByAttrValueProp prop, String key,  QueryByAttrValueOption option) {
		this.prop = prop;
		setKey(key);
		setOption(option);
	}
	
	public void setOption(QueryByAttrValueOption option) {
		this.option = option;
	}
	
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Throws NullPointerException when the object was built with a null property.
	 */
	protected String getPropName() {
		return prop.getPropName(); 
	}

	public String getKey() {
		return key;
	}

	public QueryByAttrValueOption getOption() {
		return option;
	}
	
	public QueryByAttrValueProp getProp() {
		return prop;
	}
}
