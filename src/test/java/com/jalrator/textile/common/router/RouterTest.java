/*
 * Checks Router.resolveIntent on four kinds of URI and RouterActivity's hand-off of an incoming
 * deep link. The first test registers a name and an alias, then resolves a name, an alias, a
 * packagename URI and an https URL, checking each intent's target class and extras. The second
 * starts RouterActivity with a VIEW intent and reads the activity it launches.
 */
package com.jalrator.textile.common.router;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.pririvel.seller.activity.ContainerActivity;
import com.pririvel.seller.activity.IntroductoryPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void resolvesNamesAliasesPackageAndHttpUris() {
        Application app = RuntimeEnvironment.getApplication();
        // Maps the name TestPreview to PreviewImageActivity for the resolutions below.
        Router.registerByName("TestPreview", PreviewImageActivity.class);
        // The alias carries its own query, so can_save=0 becomes an extra whenever the alias is
        // resolved.
        Router.registerAlias("TestPreviewAlias", "TestPreview?can_save=0");

        // toAppUri builds the apphref form of the name; query parameters become string extras, so
        // startPosition arrives as "2".
        Intent byName = Router.resolveIntent(app, Router.toAppUri("TestPreview") + "?startPosition=2");
        assertEquals(PreviewImageActivity.class.getName(), byName.getComponent().getClassName());
        assertEquals("2", byName.getStringExtra("startPosition"));

        Intent byAlias = Router.resolveIntent(app, "apphref://TestPreviewAlias?x=1");
        assertEquals(PreviewImageActivity.class.getName(), byAlias.getComponent().getClassName());
        // The alias's query and the URI's own query are both merged into the extras.
        assertEquals("0", byAlias.getStringExtra("can_save"));
        assertEquals("1", byAlias.getStringExtra("x"));

        Intent byPackage = Router.resolveIntent(app, "apphref://packagename.activity.ContainerActivity?fragment=a.B");
        assertEquals(ContainerActivity.class.getName(), byPackage.getComponent().getClassName());
        assertEquals("a.B", byPackage.getStringExtra("fragment"));

        // An https URI goes to H5Activity with the whole URI, query included, in phtml5url.
        Intent byHttp = Router.resolveIntent(app, "https://m.example.test/page?id=7&t=x");
        assertEquals(H5Activity.class.getName(), byHttp.getComponent().getClassName());
        assertEquals("https://m.example.test/page?id=7&t=x", byHttp.getStringExtra("phtml5url"));
    }

    @Test
    public void deepLinkOfAnySchemeStartsTheLauncherWithTheLinkAsApphref() {
        // A custom scheme; the assertions show it is replaced with apphref and the rest of the
        // link kept.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("seller://GoodsDetailActivity?id=9"));
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, link).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroductoryPageActivity.class.getName(), started.getComponent().getClassName());
        // The link reaches the launcher as the chainUriForMain extra instead of opening its screen
        // directly.
        assertEquals("apphref://GoodsDetailActivity?id=9", started.getStringExtra("chainUriForMain"));
    }
}
