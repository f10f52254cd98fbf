package uk.co.quadarix.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServerConnection {
    /**
     * Returns the response body, its lines joined by "\n", or null on any failure, including a
     * non-200 status.
     */
    public static String sendRequestToServer(String url) {
        String output = null;
        HttpURLConnection conn = null;
        BufferedReader br = null;

        try {
            Log.d("URL", url);
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj.openConnection();
            // Waits up to 10 s to connect and up to 90 s for data.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(90000);
            conn.setRequestMethod("GET");
            // getResponseCode sends the request. The exception thrown here is caught below, so
            // callers only ever see null.
            if (conn.getResponseCode() != 200) {
                throw new RuntimeException("Failed : HTTP error code : " + conn.getResponseCode());
            } else {
                // Decodes with the platform default charset.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                // Every line is kept, so a multi-line (pretty-printed) body stays whole
                while ((line = br.readLine()) != null) {
                    Log.i("Response from server: ", line);
                    output = output == null ? line : output + "\n" + line;
                }
            }
            return output;
        } catch (Exception exception) {
            Log.e("ERROR", exception.toString(), exception);
            return null;
        } finally {
            // Cleanup errors are only logged and never change the returned value.
            try {
                if (conn != null)
                    conn.disconnect();
                if (br != null) {
                    br.close();
                }
            } catch (Exception exception) {
                Log.e("ERROR", exception.toString(), exception);
            }
        }
    }
}
