// Stand-in for rxhttp's rxhttp.wrapper.parse.Parser: turns an okhttp3.Response into T.
package rxhttp.wrapper.parse;

import java.io.IOException;
import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
