/*
 * Takes SMTP mail on a loopback port that the system picks, serving one connection at a time on a
 * daemon thread, and parses each message's DATA with JavaMail into a record in the shared data's
 * list mails.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Stands in for the mailbox's SMTP server that the app sends its device log to: takes mails on a loopback
 * port (plain SMTP, no login) and keeps each one in the data's list "mails" (from, to, subject, text, files).
 * The app's setting seller.smtp=address() points the mail at it.
 */
public class MailServer {
    private final ServerSocket socket;
    private final Data data;

    private MailServer(Data data) throws IOException {
        this.data = data;
        socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "stand-in smtp");
        thread.setDaemon(true);
        thread.start();
    }

    public static MailServer start(Data data) throws IOException {
        return new MailServer(data);
    }

    /** host:port, the value for the setting seller.smtp. */
    public String address() {
        return socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                talk(client);
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void talk(Socket client) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        PrintWriter out = new PrintWriter(client.getOutputStream(), true);
        out.print("220 stand-in ESMTP\r\n");
        out.flush();
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.toUpperCase();
            if (command.startsWith("EHLO") || command.startsWith("HELO")) {
                // EHLO gets one 250 line that names no extensions, unlike an ESMTP server that
                // lists the ones it supports, so a client is offered neither AUTH nor STARTTLS
                // here.
                out.print("250 stand-in\r\n");
            } else if (command.startsWith("MAIL") || command.startsWith("RCPT") || command.startsWith("RSET") || command.startsWith("NOOP")) {
                out.print("250 OK\r\n");
            } else if (command.startsWith("DATA")) {
                out.print("354 End data with <CR><LF>.<CR><LF>\r\n");
                out.flush();
                StringBuilder raw = new StringBuilder();
                for (String row; (row = in.readLine()) != null && !row.equals("."); ) {
                    raw.append(row.startsWith("..") ? row.substring(1) : row).append("\r\n");
                }
                keep(raw.toString());
                out.print("250 OK\r\n");
            } else if (command.startsWith("QUIT")) {
                out.print("221 Bye\r\n");
                out.flush();
                return;
            } else {
                out.print("502 Command not implemented\r\n");
            }
            out.flush();
        }
    }

    private void keep(String raw) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(raw.getBytes(StandardCharsets.ISO_8859_1)));
        JSONObject mail = new JSONObject();
        mail.put("from", message.getFrom()[0].toString());
        mail.put("to", message.getAllRecipients()[0].toString());
        mail.put("subject", message.getSubject());
        JSONArray files = new JSONArray();
        StringBuilder text = new StringBuilder();
        Object content = message.getContent();
        if (content instanceof Multipart) {
            for (int i = 0; i < ((Multipart) content).getCount(); i++) {
                BodyPart part = ((Multipart) content).getBodyPart(i);
                if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
                    files.add(part.getFileName());
                } else {
                    text.append(part.getContent());
                }
            }
        } else {
            text.append(content);
        }
        mail.put("text", text.toString());
        mail.put("files", files);
        data.list("mails").add(mail);
    }
}
