/*
 * Holds six string properties describing one node in a parent-linked tree: id, name, kps, level,
 * parent id and parent path. Unlike the other beans alongside it, it is neither Serializable nor
 * Parcelable.
 */
package com.tellelin.eduplus.beans;

public class Chapter {

	private String kpId;
	private String kpName;
	private String kps;
	private String level;
	private String parentId;
	private String parentPath;

	public void setKpId(String kpId) {
		this.kpId = kpId;
	}

	public String getKpId() {
		return this.kpId;
	}

	public void setKpName(String kpName) {
		this.kpName = kpName;
	}

	public String getKpName() {
		return this.kpName;
	}

	public void setKps(String kps) {
		this.kps = kps;
	}

	public String getKps() {
		return this.kps;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel() {
		return this.level;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return this.parentId;
	}

	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}

	public String getParentPath() {
		return this.parentPath;
	}

}
