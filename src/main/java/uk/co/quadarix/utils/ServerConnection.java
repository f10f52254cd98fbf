package uk.co.quadarix.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.quadarix.managedbeans.News;

/**
 * This class is used to Send Http Requests and gather the JSON array Object
 */
public class ServerConnection {

    /**
     * Sends Http Requests to the server
     *
     * @param url Url of the server Api
     * @return the body returned from the API, its lines joined by "\n", or null on any failure,
     * including a non-200 status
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
            // getResponseCode sends the request. The exception thrown here is caught below and
            // turned into a null result, so callers only ever see null.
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

    /**
     * Returns one description per article, not titles. Returns null if the request or the
     * top-level parse fails. The shared news list is emptied first, so a failed call leaves it
     * empty or partly filled.
     */
    public static String[] sendNewsRequestToApi(String url) throws UnsupportedEncodingException {
        String[] newsTitle = null;
        GsonHandler.listOfNews.clear();
        try {
            String jsonResult = ServerConnection.sendRequestToServer(url);
            JSONObject jObj = new JSONObject(jsonResult);
            JSONArray resultArray = jObj.getJSONArray("articles");
            // Sized to the article count. If an article lacks a key, getString throws and the
            // remaining slots stay null.
            newsTitle = new String[resultArray.length()];
            for (int x = 0; x < resultArray.length(); ++x) {
                JSONObject jsonObject = resultArray.getJSONObject(x);
                News news = new News();
                news.setTitle(jsonObject.getString("title"));
                news.setUrlToImage(jsonObject.getString("urlToImage"));
                news.setPublishedAt(jsonObject.getString("publishedAt"));
                news.setDescription(jsonObject.getString("description"));
                news.setUrl(jsonObject.getString("url"));
                GsonHandler.listOfNews.add(news);
                // Reads back index x, which matches only because the list was cleared at the
                // start.
                newsTitle[x] = (GsonHandler.listOfNews.get(x).getDescription());
            }
        } catch (Exception ex) {
            // Parse errors are ignored; whatever was filled so far is returned
        }
        return newsTitle;
    }
}
