/*
 * Sends HTTP requests with the Apache HttpClient and turns the replies into JSON or log output.
 * makeHttpRequest form-encodes the given name-value pairs into a POST body or a GET query string,
 * reads the reply as UTF-8 text and parses it into a JSONObject. The response stream, raw text and
 * result live in static fields shared by every instance and reset at the start of each call.
 * makeHttp posts a fixed JSON body and only logs the reply, draining it through
 * convertStreamToString and copyStream.
 */
package social.mediabanner.designer.online;

import android.util.Log;

import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	/**
	 * Static, so shared by all JSONParser instances and overwritten by each makeHttpRequest call.
	 */
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";
	/**
	 * Builds request params holding the one pair of key and value.
	 */
	public static RequestParams putParams(String key,String value)
	{
		RequestParams params = new RequestParams();
		params.put(key,value);
		return params;
	}
	public JSONParser() {
	
	}
	
	/**
	 * method must be exactly "POST" or "GET", case-sensitive. Any other value sends nothing and
	 * leaves the stream null, so the reader step logs an error, parsing "" fails, and null is
	 * returned.
	 */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		// A call that fails or gets no JSON returns null, not what an earlier call left here.
		is = null;
		json = "";
		jObj = null;
		try {
			if("POST".equals(method)){
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();			

			}else if("GET".equals(method)){
				DefaultHttpClient httpClient = new DefaultHttpClient();
				// Pairs are percent-encoded as UTF-8 and joined as k1=v1&k2=v2, then appended
				// after a '?'. The given url must not already carry a query, or the result holds
				// two '?'.
				String paramString = URLEncodedUtils.format(params, "utf-8");
				url += "?" + paramString;
				Log.e("GET url",""+url);
				HttpGet httpGet = new HttpGet(url);
				
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();	
				Log.e("xffg",""+is);
			}
			
		} catch (UnsupportedEncodingException e) {
			// Request failures are only printed; the stream stays null, and the read and parse
			// steps below turn that into logged errors and a null result.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The body is read as UTF-8; the 8 is the reader's buffer size in chars. Lines are rejoined
		// with "\n". Closing the reader closes the stream, on a read error too.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"), 8)) {
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			json = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}

		
		try {
			// Parse failures are only logged and leave jObj null.
			jObj = new JSONObject(json);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			}
		Log.e("JSON Parser",""+jObj);	
		return jObj;

	}
	/**
	 * Posts {"name":"sample"} both as a header named json and as the request body, with a
	 * 10-second connect timeout, and logs the reply text. Any exception is printed and swallowed,
	 * and nothing is returned.
	 */
	public void makeHttp()
	{
		HttpClient httpClient = new DefaultHttpClient( );
		
		HttpConnectionParams.setConnectionTimeout( httpClient.getParams( ), 10000 );
		JSONObject jsonObject = new JSONObject( );
		try {
			final HttpPost request = new HttpPost("http://203.0.113.10/sample/webservice/webservice.php");
			jsonObject.put("name", "sample");
			Log.e("jason Object",jsonObject.toString());
			request.setHeader( "json", jsonObject.toString() );
			StringEntity entity = new StringEntity( jsonObject.toString() );
			entity.setContentType( new BasicHeader( HTTP.CONTENT_TYPE,"application/json" ) );
			request.setEntity( entity );
			final HttpResponse response = httpClient.execute( request );
			Log.e("response",response.toString());
			if ( response != null ) {
				Log.e("Read from Server",convertStreamToString( response.getEntity().getContent()));
			}
		
		}
		catch ( Exception e ) {
			e.printStackTrace( );
		}
	}
	/**
	 * Reads the whole stream into memory and decodes the bytes with the platform default charset.
	 */
	private String convertStreamToString(InputStream is) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		copyStream(is,baos);
		final String temp = baos.toString();

		try {
			baos.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. A read or write error ends the copy
	 * quietly, leaving whatever bytes arrived before it. Neither stream is closed here.
	 */
	private void copyStream(InputStream input, OutputStream output) {
		try {
			final byte[] buffer = new byte[1024];

			while (true) {
				final int count = input.read(buffer, 0, buffer.length);
				if (count == -1) {
					break;
				} else {
					output.write(buffer, 0, count);
				}
			}
		} catch (final Exception e) {

		}

	}

}
