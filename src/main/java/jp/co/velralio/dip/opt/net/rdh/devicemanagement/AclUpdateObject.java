/*
 * Serializable result holder made of six independent String fields, each with a plain getter and
 * setter that store and return the reference unchanged. There is no constructor logic or
 * validation, so every field is null until its setter runs, and a partly filled object is
 * possible.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;

public class AclUpdateObject implements Serializable {
	private String returnValue;
	private String objectId;
	private String postProcess;
	private String truncatedParameter;
	/**
	 * This field and failedCode are each held as one String, even though their getters' notes
	 * speak of a list and an array, so any multiple values must be packed into the string by the
	 * code that sets it.
	 */
	private String failedPropertyIndex;
	private String failedCode;

	/**
	 * 処理結果が０以外の場合に返す失敗配列<br>
	 * @return failedCode
	 */
	public String getFailedCode(){
		return failedCode;
	}

	public void setFailedCode(String failedCode){
		this.failedCode = failedCode;
	}

	/**
	 * 処理結果を反映しなかったプロパティの一覧<br>
	 * @return failedPropertyIndex
	 */
	public String getFailedPropertyIndex(){
		return failedPropertyIndex;
	}

	public void setFailedPropertyIndex(String failedPropertyIndex){
		this.failedPropertyIndex = failedPropertyIndex;
	}

	/**
	 * パラメータ指定したオブジェクトのオブジェクト識別子<br>
	 * @return objectId
	 */
	public String getObjectId(){
		return objectId;
	}

	public void setObjectId(String objectId){
		this.objectId = objectId;
	}

	/**
	 * 処理要求後に実行して、必要な後処理<br>
	 * @return postProcess
	 */
	public String getPostProcess(){
		return postProcess;
	}

	public void setPostProcess(String postProcess){
		this.postProcess = postProcess;
	}

	/**
	 * 実行結果を保持する<br>
	 * @return returnValue
	 */
	public String getReturnValue(){
		return returnValue;
	}

	public void setReturnValue(String returnValue){
		this.returnValue = returnValue;
	}

	/**
	 * パラメータが許容範囲を超えていた場合に、許容範囲内に切り取った後の情報<br>
	 * @return truncatedParameter
	 */
	public String getTruncatedParameter(){
		return truncatedParameter;
	}

	public void setTruncatedParameter(String truncatedParameter){
		this.truncatedParameter = truncatedParameter;
	}

}
