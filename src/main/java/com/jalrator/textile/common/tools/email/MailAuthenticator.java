/*
 * Supplies a stored username and password to JavaMail when a session asks for authentication; both
 * values are given once at construction and checked again on each request.
 */
package com.jalrator.textile.common.tools.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 邮件验证类
 */
public class MailAuthenticator extends Authenticator {
	private String username;
	private String password;

	public MailAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		String username = this.username;
		String password = this.password;

		// Null is returned unless both values are non-empty, so a blank password yields no
		// credentials.
		if ((username != null) && (username.length() > 0) && (password != null) && (password.length() > 0)) {
			return new PasswordAuthentication(username, password);
		}
		return null;
	}
}
