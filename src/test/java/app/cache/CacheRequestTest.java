/*
 * Robolectric checks of the app.cache request API. Values are written through one CacheRequest and
 * read through a newly built one with the same key and password. A life-limited entry is aged by
 * backdating its backing file.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J42: values written through app.cache read back; a timed entry expires. */
@RunWith(RobolectricTestRunner.class)
public class CacheRequestTest {

    /**
     * Builds a new request on every call, so reading through a second one shows the string went to
     * storage and was not only held by the first object.
     */
    private CacheRequest sessionRequest() {
        // As SessionInterceptor keeps the sxx session.
        CacheRequest request = new CacheManager(RuntimeEnvironment.getApplication()).newJsonRequest();
        request.useInternalStorage();
        request.setKeyAndPassword("config", "session");
        request.setNeverExpire();
        return request;
    }

    @Test
    public void stringAndObjectReadBack() {
        assertTrue(sessionRequest().putString("sxx-1"));
        assertEquals("sxx-1", sessionRequest().readString());

        Type type = new TypeToken<Map<String, String>>() { }.getType();
        CacheRequest objects = new CacheManager(RuntimeEnvironment.getApplication())
                .newRequest(false, true, CacheRequest.StorageFormat.OBJ_JSON)
                .setKeyAndPassword("config", "objects");
        // The map is written through the OBJ_JSON request but read through newJsonRequest with the
        // same key, password and type, so the two builders must agree on where and how objects are
        // stored.
        assertTrue(objects.putObject(Collections.singletonMap("driverId", "1000"), type));
        Map<String, String> back = new CacheManager(RuntimeEnvironment.getApplication()).newJsonRequest()
                .setKeyAndPassword("config", "objects").getObject(type);
        assertEquals("1000", back.get("driverId"));
    }

    @Test
    public void timedEntryExpires() {
        CacheRequest request = new CacheManager(RuntimeEnvironment.getApplication()).newJsonRequest()
                .setKeyAndPassword("config", "timed").setLifeMillis(60_000L);
        assertTrue(request.putString("fresh"));
        // Read at once, the entry is well inside its 60 000 ms life.
        assertEquals("fresh", request.readString());

        File file = new File(request.getFilePath());
        // Moving the modification time back 120 000 ms puts the file twice past its 60 000 ms
        // life, so the null read that follows shows expiry is judged from the file's time.
        assertTrue(file.setLastModified(System.currentTimeMillis() - 120_000L));
        assertNull(request.readString());
        // The same entry under the never-expiring life is another file, not written yet.
        assertNull(request.setNeverExpire().readString());
    }
}
