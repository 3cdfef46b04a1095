/*
 * Mutable holder for a logged-in user's session id, name, user id and avatar URL. GamePlugin keeps
 * one in a static field and sends getSid with every rank request.
 */
package com.mireto.game.thirdpart;

public class LoginInfo {
	/**
	 * Session id. It is the only field GamePlugin reads, sending it as the first argument to the
	 * rank provider.
	 */
	private String sid;
	private String userName;
	private String uid;
	private String avatarUrl;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getSid() {
		return sid;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
