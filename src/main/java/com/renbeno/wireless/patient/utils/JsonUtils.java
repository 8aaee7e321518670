/*
 * Wraps Gson to convert between objects and JSON text, and reads JSON files from the app's assets.
 * Every conversion creates a new Gson for the call. Only jsonToArray catches failures; the other
 * methods let Gson's unchecked exceptions pass to the caller.
 */
package com.renbeno.wireless.patient.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Lines are appended with no separators, so the text loses its line breaks; on an IOException
     * the stack trace is printed and whatever was read so far, possibly an empty string, is
     * returned.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Checked exception carrying a message; it starts as a fixed default text, which the
     * constructor replaces.
     */
    public class JsonException extends Exception {
        private String msg = "json转化异常";

        public JsonException(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Java转化为Json
     */
    public static <T> String objectToJson(T object) throws JsonException {
        String jsonstr = "";
        Gson gson = new Gson();
        jsonstr = gson.toJson(object);
        return jsonstr;
    }

    /**
     * Java转化为Json
     */
    public static <T> String arrayToJson(List<T> list) throws JsonException {
        String jsonstr = "";
        Gson gson = new Gson();
        jsonstr = gson.toJson(list);
        return jsonstr;
    }

    /**
     * Json转化为对象
     */
    public static <T> T jsonToObject(String json, Class<T> type) throws JsonException {
        T obj = null;
        Gson gson = new Gson();
        obj = gson.fromJson(json, type);
        return obj;
    }

    /**
     * Json转化为数组，解析失败时返回已解析的部分
     */
    public static <T> List<T> jsonToArray(String json, Class<T> type) throws JsonException {
        // Elements are converted one at a time into this list, so a failure keeps those already
        // added: parsing "[1,\"x\"]" as Integer returns [1].
        List<T> list = new ArrayList<T>();
        try {
            JsonParser parser = new JsonParser();
            // Throws inside the try when the text is not a JSON array, which leaves the list
            // empty.
            JsonArray array = parser.parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                Gson gson = new Gson();
                T object = gson.fromJson(element, type);
                list.add(object);
            }
        } catch (Exception e) {
            e.toString();
        }
        return list;
    }
}
