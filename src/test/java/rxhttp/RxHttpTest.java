/*
 * Checks that RxHttp requests reach a local stub through the app's server setting and are unpacked
 * by an envelope parser. start() launches the stub, publishes its url as a system property and
 * installs an OkHttp client that carries ServerSetting's interceptor, and stop() undoes both. Each
 * test registers a stub handler, runs the request through toParser and blocks on the result with
 * await.
 */
package rxhttp;

import com.example.commonlibrary.base.LibBaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

import com.example.commonlibrary.net.ServerSetting;
import java.io.IOException;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.Converter;
import server.Resp;
import server.StubServer;

/** RxHttp requests (relative urls on the sports and BaseUrl domains) run through a parser against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibBaseApplication.class)
public class RxHttpTest {
    private StubServer server;

    static class Envelope<T> {
        String status, errorMessage;
        T result;
    }

    /** Reads the app's envelope the way sports' ResponseParser does. */
    static class EnvelopeParser<T> extends AbstractParser<T> {
        @Override
        public T onParse(Response response) throws IOException {
            // Builds the type Envelope<mType>, so the converter reads result as the parser's own
            // T, such as Map<String, Object> in the first test.
            Envelope<T> e = Converter.convert(response, ParameterizedTypeImpl.get(Envelope.class, mType));
            // Any status other than SUCCEED, null included, becomes a ParseException whose code is
            // the status and whose message is errorMessage.
            if (!"SUCCEED".equals(e.status)) throw new ParseException(e.status, e.errorMessage, response);
            return e.result;
        }
    }

    @Before
    public void start() {
        server = StubServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        RxHttpPlugins.init(new OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor()).build());
    }

    @After
    public void stop() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(IAwait<T> call) throws InterruptedException {
        // runBlocking runs the lambda as a suspend block, passes its continuation straight to the
        // suspending await, and blocks this thread until the parsed value or the parser's
        // exception comes back.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2<CoroutineScope, Continuation<? super T>, Object>) (scope, c) -> call.await(c));
    }

    @Test
    public void getReachesParsedResult() throws Exception {
        server.on("GET", "/sport/sportUser/info", r -> Map.of("userId", r.param("userId"), "name", "Li"));
        Map<String, Object> user = await(CallFactoryExtKt.toParser(RxHttp.get("sportUser/info").add("userId", 7),
                new EnvelopeParser<Map<String, Object>>() {}));
        // The stub echoes the query parameter, so the int 7 comes back as the text "7".
        assertEquals("7", user.get("userId"));
        assertEquals("Li", user.get("name"));
    }

    @Test
    public void errorEnvelopeRaisesParseException() {
        server.on("GET", "/apiAdmin/qiniu/token", r -> Resp.fail("40004", "no token for " + r.param("id")));
        try {
            await(CallFactoryExtKt.toParser(RxHttp.get("apiAdmin/qiniu/token").setDomainToBaseUrlIfAbsent().add("id", "k1"),
                    new EnvelopeParser<String>() {}));
            // fail throws an AssertionError, which the catch of Exception below does not take, so
            // a missing exception still fails the test.
            fail("no ParseException");
        } catch (Exception e) {
            assertTrue(e instanceof ParseException);
            // The code is the envelope's status, not the number passed to Resp.fail.
            assertEquals("FAILED", ((ParseException) e).getErrorCode());
            assertEquals("no token for k1", e.getMessage());
        }
    }
}
