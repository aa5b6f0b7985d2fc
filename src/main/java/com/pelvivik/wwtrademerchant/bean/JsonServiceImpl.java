/*
 * Serialization service registered with ARouter under the path /service/json. The router calls it
 * to turn objects into JSON and back, for example for object extras. All conversions go through
 * one shared Gson instance.
 */
package com.pelvivik.wwtrademerchant.bean;

import android.content.Context;

import com.google.gson.Gson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

/**
 * JSON接口实现
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson mGson;

    /**
     * Creates the Gson lazily, so conversions still work if init has not been called first.
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }
}
