// Stand-in for rxhttp's rxhttp.wrapper.parse.AbstractParser: a Parser whose mType is given, or read from the subclass's type argument.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    protected AbstractParser() {
        Type s = getClass().getGenericSuperclass();
        if (!(s instanceof ParameterizedType)) throw new RuntimeException("Missing type parameter.");
        mType = ((ParameterizedType) s).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }
}
