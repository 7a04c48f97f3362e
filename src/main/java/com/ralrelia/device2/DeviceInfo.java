package com.ralrelia.device2;

import java.util.List;

/**
 * This is a plain value holder, separate from the DeviceInfo2 that the decoders fill. No field is
 * checked or derived.
 */
public class DeviceInfo {

	private long timestamp;
	private int sequence;
	private String code;
	private List items;
	private int limit;
	private long updateTime;
	private String label;
	private int offset;
	private List tags;
	private int total;
	private int type;
	private int category;
	private int subtype;
	private int status;
	private int flags;
	private int priority;
	private int count;
	private int mode;
	public long getTimestamp() {
		return timestamp;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public int getSequence() {
		return sequence;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * The given list is stored as is, so later changes the caller makes to it show through
	 * getTags.
	 */
	public void setTags(List tags) {
		this.tags = tags;
	}
	public int getLimit() {
		return limit;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * The given list is stored as is, so later changes the caller makes to it show through
	 * getItems.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getOffset() {
		return offset;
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
	public String getCode() {
		return code;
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
	public void setStatus(int status) {
		this.status = status;
	}
	public int getSubtype() {
		return subtype;
	}
	public void setFlags(int flags) {
		this.flags = flags;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getStatus() {
		return status;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getFlags() {
		return flags;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getPriority() {
		return priority;
	}
	public int getCount() {
		return count;
	}
	public List getItems() {
		return items;
	}
	public String getLabel() {
		return label;
	}
	public List getTags() {
		return tags;
	}
	public int getMode() {
		return mode;
	}
}
