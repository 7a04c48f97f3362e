/*
 * Mutable data holder of eighteen private fields, each with a plain getter and setter and no
 * validation or derived values. Numeric fields start at 0 and references at null until set. The
 * two List fields are raw types, so their element types are not checked at compile time. The class
 * keeps Object's identity-based equals and hashCode.
 */
package com.ralrelia.device2;

import java.util.List;

public class DeviceInfo {

	private long timestamp;
	private int qrType;
	private String llId;
	private List items;
	private int limit;
	/**
	 * beginTime and timestamp are long, while the other numeric fields are int.
	 */
	private long beginTime;
	private String encryptStr;
	private int version;
	private List authFloorList;
	private int total;
	private int type;
	private int category;
	private int subtype;
	private int validTime;
	private int validCount;
	private int authFloor;
	private int count;
	private int baseFloor;
	public long getTimestamp() {
		return timestamp;
	}
	public void setQrType(int qrType) {
		this.qrType = qrType;
	}
	public int getQrType() {
		return qrType;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}
	public void setEncryptStr(String encryptStr) {
		this.encryptStr = encryptStr;
	}
	/**
	 * The given list is stored as is, so later changes the caller makes to it show through
	 * getAuthFloorList.
	 */
	public void setAuthFloorList(List authFloorList) {
		this.authFloorList = authFloorList;
	}
	public int getLimit() {
		return limit;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setLlId(String llId) {
		this.llId = llId;
	}
	/**
	 * Like setAuthFloorList, this keeps the caller's list object itself.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public int getVersion() {
		return version;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public int getTotal() {
		return total;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getLlId() {
		return llId;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getType() {
		return type;
	}
	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}
	public int getCategory() {
		return category;
	}
	public void setValidTime(int validTime) {
		this.validTime = validTime;
	}
	public int getSubtype() {
		return subtype;
	}
	public void setValidCount(int validCount) {
		this.validCount = validCount;
	}
	public long getBeginTime() {
		return beginTime;
	}
	public void setAuthFloor(int authFloor) {
		this.authFloor = authFloor;
	}
	public int getValidTime() {
		return validTime;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getValidCount() {
		return validCount;
	}
	public void setBaseFloor(int baseFloor) {
		this.baseFloor = baseFloor;
	}
	public int getAuthFloor() {
		return authFloor;
	}
	public int getCount() {
		return count;
	}
	/**
	 * Returns the stored list itself, or null if none was set, so changes made through it alter
	 * this record.
	 */
	public List getItems() {
		return items;
	}
	public String getEncryptStr() {
		return encryptStr;
	}
	/**
	 * Null when setAuthFloorList was never called or was given null.
	 */
	public List getAuthFloorList() {
		return authFloorList;
	}
	public int getBaseFloor() {
		return baseFloor;
	}
}
