/*
 * Serves one PNG from a JDK HttpServer on a loopback port picked by the system. It checks that a
 * ZImageView placed in an activity ends up holding a decoded image. start sets the Robolectric
 * property, encodes the image and registers its handler before starting the server. stop shuts the
 * server down and clears the property so that later tests see the default.
 */
package com.jalrator.android.framework.image;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * ZImageView loads an http url from a loopback server through ZImage's Fresco pipeline and sets
 * the decoded image. Fresco's drawee starts a request only in a visible window, which
 * Robolectric reports for windows only when asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class ZImageViewTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Set before the test builds its activity, so that activity's window is the one reported
        // visible.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8×8 RGB image, encoded once; its byte count is the length sent in the response
        // headers below.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which the test reads back through getAddress;
        // backlog 0 means the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/goods/1.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // A known length means the body is sent with a Content-Length, and closing the stream
            // ends the exchange.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // Restores the default so that windows in other tests are not marked visible.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    @Test
    public void showsImageGivenByUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZImageView view = new ZImageView(activity);
        // A fixed 40×40 size gives the drawee non-zero bounds.
        activity.setContentView(view, new FrameLayout.LayoutParams(40, 40));
        view.setImageUri("http://127.0.0.1:" + server.getAddress().getPort() + "/goods/1.png");
        // Up to 300 rounds of idling the main looper and sleeping 10 ms, about 3 s, so the
        // background fetch and decode can post their result.
        for (int i = 0; i < 300 && !view.getHierarchy().hasImage(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the decoded image is set", view.getHierarchy().hasImage());
    }
}
