// Stand-in for the Bmob SDK's BmobObject: save posts the object's fields to Bmob's REST address.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BmobObject {

    // The subclass's own fields go as one JSON object to /1/classes/<its simple name>, off the main
    // thread; listener.done gets the new objectId, or a BmobException, on the main looper.
    public void save(SaveListener<String> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String objectId = null;
            BmobException error = null;
            try {
                JSONObject body = new JSONObject();
                for (Field field : getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    body.put(field.getName(), field.get(this));
                }
                Request request = new Request.Builder()
                        .url("https://api2.bmob.cn/1/classes/" + getClass().getSimpleName())
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    String text = response.body().string();
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + text);
                    // The new objectId goes only to the listener; after a save, the Bmob SDK's
                    // BmobObject also sets its own objectId and createdAt, which this save leaves
                    // unset.
                    objectId = new JSONObject(text).getString("objectId");
                }
            } catch (Exception e) {
                error = new BmobException(e.getMessage());
            }
            String id = objectId;
            BmobException err = error;
            main.post(() -> listener.done(id, err));
        }).start();
    }
}
