package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the platform, whose base address is the baseUrl setting.
 */
public class HttpUtil {

    /** Gets the platform's JSON answer, or, when the request failed, a message. */
    public interface Callback {
        void onAnswer(JSONObject answer, String error);
    }

    /** The address of one act of the platform, for this app's subsite. */
    public static String url(String act) {
        return AppContext.getInstance().settings.optString("baseUrl") + "mobile.do?act=" + act
                + "&subsiteCode=" + encode(AppContext.getInstance().subsiteCode);
    }

    public static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Sends the request off the main thread: a GET, or a POST of the form when there is one. The
     * callback runs on the main thread.
     */
    public static void request(final String url, final String form, final Callback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject answer = null;
            String error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (form != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (in == null) {
                        throw new IOException("HTTP " + status);
                    }
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                error = status < 400 ? null : answer.optString("error", "HTTP " + status);
            } catch (IOException | JSONException e) {
                error = "网络错误：" + e.getMessage();
            }
            final JSONObject result = error == null ? answer : null;
            final String message = error;
            mainHandler.post(() -> callback.onAnswer(result, message));
        }).start();
    }
}
