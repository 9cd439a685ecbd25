package com.valvivel.eduplus.baselibrary.net.callback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns the reply body into the type the (anonymous) subclass names, e.g.
 * {@code new JsonCallback<EduResponse<List<Book>>>(){...}} parses into EduResponse&lt;List&lt;Book&gt;&gt;;
 * {@code JsonCallback<String>} hands the body over as it came. An object or array under a String
 * field (EduResponse&lt;String&gt;) is kept as its JSON text.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String text = body.string();
        Type type = bodyType();
        if (type == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, type);
    }

    /** The type argument given to JsonCallback by the subclass chain, Object when left raw. */
    private Type bodyType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }

    @Override
    public void onSuccess(Response<T> response) {
    }
}
