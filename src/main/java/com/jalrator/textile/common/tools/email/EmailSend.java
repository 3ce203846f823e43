/*
 * send works out the server address, sets the SMTP properties and opens a session. It then builds
 * a message of UTF-8 text plus the optional file, and blocks in Transport.send until the server
 * accepts it or an exception is thrown.
 */
package com.jalrator.textile.common.tools.email;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 邮件发送: a mail with a text and one attached file, sent from the receiving mailbox to itself through
 * its domain's SMTP server (smtp.&lt;domain&gt;:25). The setting seller.smtp (host:port) points it at
 * another server, seller.smtp.password logs in to it.
 */
public class EmailSend {

    public static void send(String toAddress, String subject, String content, File attachment) throws Exception {
        String server = System.getProperty("seller.smtp", "smtp." + toAddress.substring(toAddress.indexOf('@') + 1) + ":25");
        String password = System.getProperty("seller.smtp.password");
        Properties props = new Properties();
        // Splits at the last colon, so the setting must include ":port"; without one, lastIndexOf
        // is -1 and substring(0, -1) throws.
        props.put("mail.smtp.host", server.substring(0, server.lastIndexOf(':')));
        props.put("mail.smtp.port", server.substring(server.lastIndexOf(':') + 1));
        // Setting the password turns on auth and requires STARTTLS; without it the mail goes out
        // unauthenticated and unencrypted.
        props.put("mail.smtp.auth", String.valueOf(password != null));
        props.put("mail.smtp.starttls.enable", String.valueOf(password != null));
        props.put("mail.smtp.starttls.required", String.valueOf(password != null));
        Session session = Session.getInstance(props, new MailAuthenticator(toAddress, password));

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(toAddress));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(toAddress));
        message.setSubject(subject, "UTF-8");
        message.setSentDate(new Date());
        Multipart multipart = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText(content, "UTF-8");
        multipart.addBodyPart(text);
        // A null or missing attachment leaves the text part alone; the mail is still sent.
        if (attachment != null && attachment.exists()) {
            MimeBodyPart file = new MimeBodyPart();
            // attachFile names the part after the file and takes its content type from the file
            // name.
            file.attachFile(attachment);
            multipart.addBodyPart(file);
        }
        message.setContent(multipart);
        Transport.send(message);
    }
}
